/*
 * Reuses the dialog_base layout as a yes-or-no prompt for the lock screen, filling in its title,
 * message and button texts in code. Both buttons finish the activity. Only yes stores the
 * lock-screen preference and logs the turn-on event, so leaving by no or by back leaves the
 * setting as it was.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.DialogBaseBinding;
import com.renvetor.miss.keeper.AppPrefs;
import com.sydetec.suandroidbase.statics.Analytics;

/**
 * Dialog that asks to turn the smart lock screen on. Yes turns it on and closes, no just closes.
 */
public class ActivateNowActivity extends BaseToolbarActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ActivateNowActivity.class));
    }

    /**
     * Returns true, as the other screens here that set a data-bound layout of their own do.
     */
    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout carries its own title.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // Comes after the window feature request, because Android requires window features to be
        // requested before the content view is set.
        DialogBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_base);
        binding.titleText.setText(R.string.activate_title);
        binding.messageText.setText(R.string.activate_message);
        binding.negativeButton.setText(R.string.activate_no);
        binding.positiveButton.setText(R.string.activate_yes);
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pref and event as the settings switch turned on.
                AppPrefs.setLockServiceOpened(true);
                Analytics.logEvent("smart_locker", "turn_on", null);
                finish();
            }
        });
    }
}
