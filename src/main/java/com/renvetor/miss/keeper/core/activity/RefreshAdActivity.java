/*
 * Shows an ad from the home right placement, with close and refresh buttons. onCreate wires both
 * buttons and starts the first load. Each refresh puts the screen back into its loading state,
 * logs an analytics event and loads again.
 */
package com.renvetor.miss.keeper.core.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.RefreshAdBinding;
import com.renvetor.miss.keeper.core.ad.AdLoader;
import com.sydetec.suandroidbase.statics.Analytics;

public class RefreshAdActivity extends BaseToolbarActivity {
    private RefreshAdBinding binding;

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_ad);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                Analytics.logEvent("gift_box", "refresh" , null);
                // AdLoader receives the whole binding, so it can reach the loading layout, refresh
                // button and ad layout that showLoading resets.
                AdLoader.loadAd(binding, "ad_place_home_right");
            }
        });
        showLoading();
        AdLoader.loadAd(binding, "ad_place_home_right");
    }

    private void showLoading() {
        // Shows the loading layout, hides the refresh button, and hides the ad shrunk to 10% of
        // its size.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.refreshButton.setVisibility(View.INVISIBLE);
        binding.layoutAd.setVisibility(View.GONE);
        binding.layoutAd.setScaleX(0.1f);
        binding.layoutAd.setScaleY(0.1f);
    }
}
