/*
 * Loads a native ad into a data-binding layout. The placement name is looked up in Firebase Remote
 * Config to get the Facebook NativeAd placement id. If the Facebook ad fails, a DuNativeAd
 * pre-registered in the static placements map is loaded instead, so initPlacements must run first
 * for that fallback to do anything. Every loaded ad is wrapped in an SUAdModel and bound through
 * bindAdModel, except "ad_place_home_right", which has its own binding and animation path.
 * Clicking a loaded Facebook ad starts a fresh load for the same placement.
 */
package com.renvetor.miss.keeper.core.ad;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvetor.miss.binding.FragmentHomeBinding;
import com.renvetor.miss.binding.FullscreenAdBinding;
import com.renvetor.miss.binding.RefreshAdBinding;
import com.renvetor.miss.binding.ResultBinding;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.core.ad.model.SUAdModel;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {

    /**
     * Maps a placement name to the fallback ad object loaded by loadDuNativeAd. The same instance
     * is reused on every fallback for that name.
     */
    public static final Map<String, DuNativeAd> placements = new HashMap<>();

    public static void initPlacements(Context context) {
        placements.put("ad_place_lock_screen", new DuNativeAd(context, 137081, 1));
        placements.put("ad_place_result_auto", new DuNativeAd(context, 137080, 1));
        placements.put("ad_place_result", new DuNativeAd(context, 137025, 1));
    }

    public static String getRemoteString(String key) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        AppPrefs.getAdPlaceStage();
        // The placement name is used as the Remote Config key, and the value returned is used as
        // the Facebook placement id.
        return remoteConfig.getString(key);
    }

    public static void loadAd(final ViewDataBinding binding, String key) {
        // A null binding is ignored, so callers may pass a binding that is not yet available.
        if (binding != null) {
            loadNativeAd(binding, key);
        }
    }

    private static void loadNativeAd(final ViewDataBinding binding, final String placementID) {
        String key = getRemoteString(placementID);

        final NativeAd nativeAd = new NativeAd(binding.getRoot().getContext(), key);
        // This branch casts the binding to RefreshAdBinding, so this placement name must only be
        // loaded into that layout, or onAdLoaded throws ClassCastException.
        if (TextUtils.equals(placementID, "ad_place_home_right")) {
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    // A click triggers a new load so the slot shows a fresh ad. Home fragment
                    // bindings are excluded and keep the ad that was clicked.
                    if (!(binding instanceof FragmentHomeBinding)) {
                        AdLoader.loadAd(binding, placementID);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The fallback does nothing when placements has no DuNativeAd under this name.
                    AdLoader.loadDuNativeAd(binding, placementID);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (binding == null) {
                        return;
                    }

                    final RefreshAdBinding refreshAdBinding = (RefreshAdBinding) binding;
                    if (nativeAd != null) {
                        // Clears any earlier view registration before the ad is registered to
                        // layoutAd below.
                        nativeAd.unregisterView();
                    }

                    // The existing AdViewModel is reused once it exists, so observers of adData
                    // get the new ad without the variable being replaced.
                    if (refreshAdBinding.getAdData() == null) {
                        refreshAdBinding.setAdData(new AdViewModel(new SUAdModel(nativeAd)));
                    } else {
                        refreshAdBinding.getAdData().setAd(new SUAdModel(nativeAd));
                    }

                    refreshAdBinding.commonAdImageLayout.setVisibility(View.GONE);
                    refreshAdBinding.facebookAdImageLayout.setVisibility(View.VISIBLE);

                    refreshAdBinding.mediaView.setNativeAd(nativeAd);
                    refreshAdBinding.adChoicesContainer.removeAllViews();
                    refreshAdBinding.adChoicesContainer.addView(new AdChoicesView(refreshAdBinding.getRoot().getContext(), nativeAd, true));

                    nativeAd.registerViewForInteraction(refreshAdBinding.layoutAd);

                    // Scales layoutAd to full size over 600 ms. The loading view is swapped for
                    // the ad as the animation starts, and the refresh button appears only when it
                    // ends.
                    refreshAdBinding.layoutAd.animate().scaleX(1f).scaleY(1f).setDuration(600).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            refreshAdBinding.loadingLayout.setVisibility(View.GONE);
                            refreshAdBinding.layoutAd.setVisibility(View.VISIBLE);
                        }
                    }).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            refreshAdBinding.refreshButton.setVisibility(View.VISIBLE);
                        }
                    }).start();
                }
            });
        } else {
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    if (!(binding instanceof FragmentHomeBinding)) {
                        AdLoader.loadAd(binding, placementID);
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    AdLoader.loadDuNativeAd(binding, placementID);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (binding != null && nativeAd != null) {
                        nativeAd.unregisterView();

                        // Binding types other than ResultBinding and FullscreenAdBinding are
                        // ignored by bindAdModel.
                        bindAdModel(binding, new SUAdModel(nativeAd));
                    }
                }
            });
        }

        nativeAd.loadAd();
    }

    private static void loadDuNativeAd(final ViewDataBinding binding, String placementID) {
        final DuNativeAd duAd = placements.get(placementID);
        if (duAd == null || binding == null) {
            return;
        }

        // The listener is replaced on each call, so when the shared instance loads, only the most
        // recent binding for this placement receives the ad.
        duAd.setMobulaAdListener(new DuAdListener() {
            @Override
            public void onAdLoaded(DuNativeAd nativeAd) {
                if (binding == null || nativeAd == null) {
                    return;
                }

                nativeAd.unregisterView();

                bindAdModel(binding, new SUAdModel(nativeAd));
            }

            // A failed fallback leaves the binding as it was, and clicks on the fallback ad do not
            // start a reload.
            @Override
            public void onError(DuNativeAd nativeAd, com.duapps.ad.AdError error) {
            }

            @Override
            public void onClick(DuNativeAd nativeAd) {
            }
        });
        duAd.load();
    }

    private static void bindAdModel(ViewDataBinding binding, SUAdModel model) {
        // Result layouts register the whole layoutAd for clicks. Full-screen layouts register
        // cardView but limit clicks to the six views listed below.
        if (binding instanceof ResultBinding) {
            ResultBinding resultBinding = (ResultBinding) binding;
            if (resultBinding.getAdData() == null) {
                resultBinding.setAdData(new AdViewModel(model));
            } else {
                resultBinding.getAdData().setAd(model);
            }

            model.bindMediaViewAndAdChoices(resultBinding.facebookAdImageLayout, resultBinding.commonAdImageLayout);

            model.bindView(resultBinding.layoutAd);
        } else if (binding instanceof FullscreenAdBinding) {
            FullscreenAdBinding fullscreenBinding = (FullscreenAdBinding) binding;
            if (fullscreenBinding.getItem() == null) {
                fullscreenBinding.setItem(new AdViewModel(model));
            } else {
                fullscreenBinding.getItem().setAd(model);
            }

            model.bindMediaViewAndAdChoices(fullscreenBinding.facebookAdImageLayout, fullscreenBinding.commonAdImageLayout);

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(fullscreenBinding.adIconImage);
            clickableViews.add(fullscreenBinding.adCoverImage);
            clickableViews.add(fullscreenBinding.adSocialContext);
            clickableViews.add(fullscreenBinding.adTitleText);
            clickableViews.add(fullscreenBinding.adBodyText);
            clickableViews.add(fullscreenBinding.adMediaView);

            model.bindView(fullscreenBinding.cardView, clickableViews);
        }
    }
}
