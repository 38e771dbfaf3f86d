/*
 * Hosts a WebFragment for a URL and title passed as extras, with a smooth progress bar above it.
 * Each launch or new intent builds a new fragment from the intent's extras and replaces the one in
 * the content view. The bar is driven through the public showProgress and updateProgress, and the
 * fragment gets the first say on back presses.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.fragment.WebFragment;
import com.renvetor.miss.keeper.core.view.HorizontalSmoothProgressBar;
import com.renvetor.miss.keeper.core.view.SmoothProgressBar;

public class WebActivity extends BaseToolbarActivity {
    private HorizontalSmoothProgressBar progressBar;

    @Override
    protected boolean isCustomLayout() {
        return false;
    }

    /**
     * The param_url and param_title keys reach the fragment as its arguments, since loadFragment
     * passes the intent's whole extras bundle.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("param_url", url);
        bundle.putString("param_title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        progressBar = (HorizontalSmoothProgressBar) findViewById(R.id.progress_bar);
        progressBar.setOnAnimationEndListener(new SmoothProgressBar.OnAnimationEnd() {
            @Override
            public void onProgressFinished() {
                // When the bar reaches its end, it fades out over 220 ms and only then resets to
                // 0, so the reset is not visible.
                ViewCompat.animate(progressBar).alpha(0).setDuration(220).
                    setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        progressBar.startProgress(0);
                    }
                });
            }
        });
        loadFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent replaces the WebFragment with one for its URL.
        loadFragment(intent);
    }

    /**
     * With no fragment, default handling runs. Otherwise the fragment gets the press first, and
     * default handling runs only when it returns false.
     */
    @Override
    protected void handleBackPress(boolean isHardware) {
        // Looked up by the same tag that loadFragment uses.
        WebFragment webFragment = (WebFragment) getSupportFragmentManager().findFragmentByTag("fragment_web");
        if (webFragment == null) {
            super.handleBackPress(isHardware);
        } else if (!webFragment.goBackOrFinish(isHardware)) {
            super.handleBackPress(isHardware);
        }
    }

    private void loadFragment(Intent intent) {
        String title = intent.getStringExtra("param_title");
        // A missing title keeps the current toolbar title.
        if (title != null) {
            this.setTitle(title);
        }

        WebFragment fragment = new WebFragment();
        fragment.setArguments(intent.getExtras());
        // Replaces the fragment that a recreated activity gets back, so one page stays.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment, "fragment_web").commit();
    }

    public void updateProgress(int percent) {
        // Unlike showProgress, this leaves the bar's alpha unchanged.
        progressBar.setProgress(percent);
    }

    public void showProgress(int percent) {
        // Restores full opacity first, because the finish handler leaves the bar faded to 0.
        ViewCompat.setAlpha(progressBar, 1);
        progressBar.startProgress(percent);
    }
}
