/*
 * Binds an AdViewModel into the refresh ad screen, which also carries a loading area and close and
 * refresh buttons left to the caller. Six views take values. The model's icon URL goes to two
 * image views and its image URL to a third, and its title, description and action text go to three
 * text views. setAdData() and notifications from the registered model set bit 0, and
 * invalidateAll() sets bit 1. executeBindings() writes all six views whenever either bit was
 * pending. bind() rejects any root not tagged for this layout.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.renvetor.miss.BR;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.image.ImageLoader;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.utils.TextViewPlus;
import com.sydetec.suandroidbase.image.view.SUReSizeImageVIew;
import com.wang.avi.AVLoadingIndicatorView;

public class RefreshAdBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 16 are filled by id and given no values; slots 1 to 6 are the bound views and
     * come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.layout_loading, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.loading_text, 10);
        sViewsWithIds.put(R.id.layout_ad, 11);
        sViewsWithIds.put(R.id.facebook_ad_image_layout, 12);
        sViewsWithIds.put(R.id.ad_media_view, 13);
        sViewsWithIds.put(R.id.ad_choices_container, 14);
        sViewsWithIds.put(R.id.common_ad_image_layout, 15);
        sViewsWithIds.put(R.id.refresh, 16);
    }
    public final LinearLayout adChoicesContainer;
    public final MediaView mediaView;
    public final ImageView closeButton;
    public final FrameLayout commonAdImageLayout;
    public final FrameLayout facebookAdImageLayout;
    public final LinearLayout layoutAd;
    public final LinearLayout loadingLayout;
    public final TextView loadingText;
    public final AVLoadingIndicatorView loadingView;
    private final LinearLayout mboundView0;
    private final SUReSizeImageVIew mboundView1;
    private final SUReSizeImageVIew mboundView2;
    private final SUReSizeImageVIew mboundView3;
    private final TextViewPlus mboundView4;
    private final TextViewPlus mboundView5;
    private final TextView mboundView6;
    public final ImageView refreshButton;
    private AdViewModel adData;

    // bit 0: adData changed, bit 1: invalidate all
    private long mDirtyFlags = -1;
    public RefreshAdBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: local field 0, the ad model registered in setAdData().
        super(bindingComponent, root, 1);
        // 17 slots: the root at 0, six bound views at 1 to 6 and ten id-mapped views at 7 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.adChoicesContainer = (LinearLayout) bindings[14];
        this.mediaView = (MediaView) bindings[13];
        this.closeButton = (ImageView) bindings[7];
        this.commonAdImageLayout = (FrameLayout) bindings[15];
        this.facebookAdImageLayout = (FrameLayout) bindings[12];
        this.layoutAd = (LinearLayout) bindings[11];
        this.loadingLayout = (LinearLayout) bindings[8];
        this.loadingText = (TextView) bindings[10];
        this.loadingView = (AVLoadingIndicatorView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SUReSizeImageVIew) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SUReSizeImageVIew) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SUReSizeImageVIew) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewPlus) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextViewPlus) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshButton = (ImageView) bindings[16];
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass writes all six views, with nulls if
        // no model is set yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onAdDataChanged((AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAdDataChanged(AdViewModel AdDataObj, int fieldId) {
        switch (fieldId) {
            // A notification with field id 0 marks bit 0 and returns true; changes reported under
            // any other id return false and leave the views alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 1 alone already satisfies the 0x3 mask in executeBindings(),
                // so every view is rebound whatever else was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while changes are not yet bound
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.adData:
                setAdData((AdViewModel) variable);
                return true;
        }
        return false;
    }

    public void setAdData(AdViewModel AdData) {
        // Moves the observer to the new model, dropping the old one, so only this model's
        // notifications mark bit 0.
        updateRegistration(0, AdData);
        this.adData = AdData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After bit 0 is marked, listeners on this binding hear of the change and a rebind is
        // requested.
        notifyPropertyChanged(BR.adData);
        super.requestRebind();
    }
    public AdViewModel getAdData() {
        return adData;
    }

    // copies the pending ad values into the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String iconUrl = null;
        String title = null;
        String description = null;
        String imageUrl = null;
        String actionButtonText = null;
        synchronized(this) {
            // Zeroing inside the lock means a bit set by setAdData() during the view updates
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdViewModel adData = this.adData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With bits pending and adData null, for example right after setAdData(null)
                // leaves 0x1, all five strings stay null and every bound view is written with
                // null.
                if (adData != null) {
                    iconUrl = adData.getIconUrl();
                    title = adData.getTitle();
                    description = adData.getDescription();
                    imageUrl = adData.getImageUrl();
                    actionButtonText = adData.getActionButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // iconUrl is used twice, for slots 1 and 3, and imageUrl for slot 2 between them.
                ImageLoader.loadImage(this.mboundView1, iconUrl);
                ImageLoader.loadImage(this.mboundView2, imageUrl);
                ImageLoader.loadImage(this.mboundView3, iconUrl);
                TextViewBindingAdapter.setText(this.mboundView4, title);
                TextViewBindingAdapter.setText(this.mboundView5, description);
                TextViewBindingAdapter.setText(this.mboundView6, actionButtonText);
        }
    }

    public static RefreshAdBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, a null one included, ends in a RuntimeException naming it.
        if (!"layout/activity_refresh_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshAdBinding(bindingComponent, view);
    }
}
