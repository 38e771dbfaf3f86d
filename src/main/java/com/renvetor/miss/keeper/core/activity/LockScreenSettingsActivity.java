/*
 * Lets the user turn the lock-screen feature on or off with one switch. onCreate inflates the
 * layout and then wires the switch, whose checked state mirrors AppPrefs; each change writes back
 * to AppPrefs and logs an analytics event.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.AppPrefs;
import com.sydetec.suandroidbase.statics.Analytics;

public class LockScreenSettingsActivity extends BaseToolbarActivity {
    private static final String TAG = LockScreenSettingsActivity.class.getSimpleName();

    /**
     * Opens the screen from any Context with no extras, since all of its state comes from
     * AppPrefs.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LockScreenSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isCustomLayout() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.toolbar_title_settings);
        setContentView(R.layout.activity_lock_screen_settings);
        initSwitch();
    }

    private void initSwitch() {
        // lock screen settings
        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switch_notification);
        // The stored value is set before the listener is attached, so loading it neither rewrites
        // the preference nor logs an event.
        switchCompat.setChecked(AppPrefs.isLockServiceOpened());
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.setLockServiceOpened(isChecked);
                Analytics.logEvent("smart_locker",
                    isChecked ? "turn_on" : "turn_off", null);
            }
        });
    }

}
