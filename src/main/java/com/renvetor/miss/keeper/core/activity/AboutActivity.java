/*
 * Displays the app name and its version name as two lines of one TextView, below the standard
 * toolbar.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renvetor.miss.R;

/**
 * Shows the app's name and version under the toolbar.
 */
public class AboutActivity extends BaseToolbarActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected boolean isCustomLayout() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.drawer_about);
        setContentView(R.layout.activity_about);

        String version;
        // The checked exception has to be caught here. If it is thrown, the second line still
        // shows, but with an empty version.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.about_text)).setText(
            getString(R.string.app_name) + "\n" + getString(R.string.about_version, version));
    }
}
