/*
 * Wraps one loaded native ad, either a Facebook NativeAd or a DuNativeAd. Each constructor sets
 * just one field. The getters read from the Facebook ad when it is present, otherwise from the
 * fallback ad, and return null when neither is set. Binding code uses bindMediaViewAndAdChoices to
 * choose which image layout is visible, then bindView to attach the ad's click handling to a view.
 */
package com.renvetor.miss.keeper.core.ad.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.duapps.ad.DuNativeAd;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.model.IModel;

import java.util.List;

public class SUAdModel extends IModel {

    private static final String TAG = SUAdModel.class.getName();

    /**
     * Public so callers can check which SDK supplied the ad. At most one of the two fields is set
     * by the constructors.
     */
    public NativeAd facebookNativeAd;
    public DuNativeAd duNativeAd;

    public SUAdModel(DuNativeAd nativeAd) {
        this.duNativeAd = nativeAd;
    }

    public SUAdModel(NativeAd nativeAd) {
        this.facebookNativeAd = nativeAd;
    }

    public String getTitle() {
        if (facebookNativeAd != null) {
            return facebookNativeAd.getAdTitle();
        }

        if (duNativeAd != null) {
            return duNativeAd.getTitle();
        }

        return null;
    }

    public String getDescription() {
        if (facebookNativeAd != null) {
            return facebookNativeAd.getAdBody();
        }

        if (duNativeAd != null) {
            return duNativeAd.getShortDesc();
        }

        return null;
    }

    public String getActionText() {
        if (facebookNativeAd != null) {
            return facebookNativeAd.getAdCallToAction();
        }

        if (duNativeAd != null) {
            return duNativeAd.getCallToAction();
        }

        return null;
    }

    public String getImageUrl() {
        if (facebookNativeAd != null) {
            // For the Facebook ad the cover image is used, while getIconUrl returns its separate
            // icon image.
            return facebookNativeAd.getAdCoverImage().getUrl();
        }

        if (duNativeAd != null) {
            // For the fallback ad, its image URL is preferred when non-empty. Otherwise the result is
            // its icon URL, the same value getIconUrl returns.
            if (!TextUtils.isEmpty(duNativeAd.getImageUrl())) {
                return duNativeAd.getImageUrl();
            }

            return duNativeAd.getIconUrl();
        }

        return null;
    }

    public String getIconUrl() {
        if (facebookNativeAd != null) {
            return facebookNativeAd.getAdIcon().getUrl();
        }

        if (duNativeAd != null) {
            return duNativeAd.getIconUrl();
        }

        return null;
    }

    /**
     * Only the Facebook ad carries an AdChoices icon, so a fallback ad always yields null here.
     */
    public String getAdChoiceIcon() {
        if (facebookNativeAd != null) {
            return facebookNativeAd.getAdChoicesIcon().getUrl();
        }

        return null;
    }

    public void bindMediaViewAndAdChoices(View facebookAdImageLayout, View commonAdImageLayout) {
        // The Facebook path needs both the Facebook ad and its layout. Otherwise the common layout
        // is shown, and on that path commonAdImageLayout must not be null.
        if (facebookNativeAd != null && facebookAdImageLayout != null) {
            facebookAdImageLayout.setVisibility(View.VISIBLE);
            if (commonAdImageLayout != null) {
                commonAdImageLayout.setVisibility(View.GONE);
            }

            // facebookAdImageLayout must contain views with ids ad_media_view and
            // ad_choices_container.
            MediaView mediaView = (MediaView) facebookAdImageLayout.findViewById(R.id.ad_media_view);
            LinearLayout adChoiceContainer = (LinearLayout) facebookAdImageLayout.findViewById(R.id.ad_choices_container);
            // Clearing the container first keeps repeated binds from adding a second
            // AdChoicesView.
            adChoiceContainer.removeAllViews();
            mediaView.setNativeAd(facebookNativeAd);
            adChoiceContainer.addView(new AdChoicesView(facebookAdImageLayout.getContext(), facebookNativeAd, true));
        } else {
            if (facebookAdImageLayout != null) {
                facebookAdImageLayout.setVisibility(View.GONE);
            }

            commonAdImageLayout.setVisibility(View.VISIBLE);
        }
    }

    public void bindView(View view) {
        if (facebookNativeAd != null) {
            // Unregistering first releases any view the ad was attached to before, so one model
            // can be rebound to a new view.
            facebookNativeAd.unregisterView();
            facebookNativeAd.registerViewForInteraction(view);
        } else if (duNativeAd != null) {
            duNativeAd.unregisterView();
            duNativeAd.registerViewForInteraction(view);
        }
    }

    public void bindView(View view, List<View> clickableViews) {
        if (facebookNativeAd != null) {
            facebookNativeAd.unregisterView();
            // Only the listed views respond to clicks, not every child of view.
            facebookNativeAd.registerViewForInteraction(view, clickableViews);
        } else if (duNativeAd != null) {
            duNativeAd.unregisterView();
            duNativeAd.registerViewForInteraction(view, clickableViews);
        }
    }
}
