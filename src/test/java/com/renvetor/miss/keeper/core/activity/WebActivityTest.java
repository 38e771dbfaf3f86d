/*
 * Drives WebActivity through Robolectric. WebActivity.start records an intent on the application,
 * and each test takes that intent back with getNextStartedActivity to build the real screen. The
 * first test checks the title and the loaded URL, asks the page's WebViewClient about three kinds
 * of link while watching which activities get started, and presses back once the web fragment is
 * gone. The second checks that recreating the screen leaves a single page in its content view.
 */
package com.renvetor.miss.keeper.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void theFeedbackPageLoadsWithTheAppsParametersKeepsOnlyWebLinksAndBackLeavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.start(app, UrlConfig.appendCommonParams(UrlConfig.FEEDBACK_URL), "Feedback");
        // getNextStartedActivity returns the intent and also removes it, so the later null checks
        // only see activities started after this point.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("Feedback", web.getTitle().toString());
        WebView page = (WebView) web.findViewById(R.id.web_view);
        assertEquals("http://localhost:8080/feedback?pkg=com.renvetor.miss&versionCode=1",
                shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // False means the WebView loads the https link itself, and no activity is started for it.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://localhost/faq"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The partner app's links go to the store while it isn't installed.
        assertTrue(client.shouldOverrideUrlLoading(page, "lifelyus://open"));
        // The store link carries the package name and a referrer that is URL-encoded as a single
        // query value.
        assertEquals("market://details?id=com.renvetor.miss&referrer=utm_medium%3Ddraw%26utm_source%3Dkeeper",
                shadowOf(app).getNextStartedActivity().getDataString());
        // A link that no installed app opens keeps the page.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, Robolectric checks that some activity resolves each started
        // intent, and none resolves the tel: link. True keeps the link out of the WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:123"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without its web page, a back press still just closes the screen.
        Fragment fragment = web.getSupportFragmentManager().findFragmentByTag("fragment_web");
        // commitNow removes the fragment at once, so the back press below finds no fragment tagged
        // "fragment_web".
        web.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsOnePage() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity.start(app, "http://localhost/faq", "FAQ");
        ActivityController<WebActivity> controller =
                Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        controller.recreate();
        ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.content_view);
        // One child after recreate means the screen adds no second page on top of the one restored
        // with its state.
        assertEquals(1, content.getChildCount());
    }
}
