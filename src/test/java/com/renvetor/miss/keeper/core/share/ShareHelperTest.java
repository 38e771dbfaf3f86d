/*
 * Shows ShareDialog over AboutActivity, clicks each of its four buttons in turn, and reads back
 * the intent each click starts. A fake com.facebook.katana activity that accepts ACTION_SEND
 * text/plain is registered, so that one target resolves while the messenger button's target does
 * not. described flattens an intent into one comparable string, unwrapping a chooser.
 */
package com.renvetor.miss.keeper.core.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.activity.AboutActivity;
import com.renvetor.miss.keeper.core.model.CleanerShareModel;
import com.renvetor.miss.keeper.core.view.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    /**
     * Builds a fresh dialog on each call. Returns the activity started by the click, or null when
     * the click starts none.
     */
    private static Intent share(Activity host, int button) {
        ShareDialog dialog = new ShareDialog(host, new CleanerShareModel());
        dialog.show();
        dialog.findViewById(button).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String described(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // Recurses into the wrapped intent, so a chooser reads as "chooser " followed by the
            // inner intent.
            return "chooser " + described((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        // A missing package prints as "null", which is why the chooser expectations contain "null
        // ".
        return intent.getAction() + " " + intent.getType() + " " + intent.getPackage() + " "
                + intent.getStringExtra(Intent.EXTRA_SUBJECT) + "|" + intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theFourShareButtonsShareTheAppsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Facebook is installed, Messenger is not.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(facebook);
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND);
        sendText.addCategory(Intent.CATEGORY_DEFAULT);
        sendText.addDataType("text/plain");
        // The activity and its filter are registered together so that a send text/plain intent
        // resolves to it.
        packages.addIntentFilterForActivity(facebook, sendText);
        Activity host = Robolectric.setupActivity(AboutActivity.class);
        String title = "Cleaner-Clean junk, boost memory, cool the CPU";
        // Subject and text both carry the title, so each expectation ends with the title, a bar,
        // and the title again.
        String send = Intent.ACTION_SEND + " text/plain ";

        assertEquals("chooser " + send + "null " + title + "|" + title, described(share(host, R.id.btn_more)));
        assertEquals(send + "com.facebook.katana " + title + "|" + title, described(share(host, R.id.btn_facebook)));
        // With no activity for its package, the messenger button gives the same chooser as the
        // more button.
        assertEquals("chooser " + send + "null " + title + "|" + title, described(share(host, R.id.btn_messenger)));
        assertEquals(null, share(host, R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
