/*
 * Binds two sources into the result screen: an AdViewModel for the ad block and a
 * ResultControlModel for the heading and its description. Each source owns a dirty bit, bit 0 for
 * the ad and bit 1 for the model, and invalidateAll() sets bit 2, which both update masks include.
 * executeBindings() snapshots and clears the bits under the lock, then updates only the groups
 * whose masks match. A change to one source therefore leaves the other group's views untouched.
 * The close and like buttons and the ad containers are only looked up by id and exposed for the
 * caller.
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
import com.renvetor.miss.keeper.core.model.ResultControlModel;
import com.renvetor.miss.keeper.core.utils.TextViewPlus;
import com.like.LikeButton;
import com.sydetec.suandroidbase.image.view.SUReSizeImageVIew;

public class ResultBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 17 are id-mapped views that get no values here; slots 1 to 8 are the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.like_button_2, 10);
        sViewsWithIds.put(R.id.like_button_1, 11);
        sViewsWithIds.put(R.id.like_button_3, 12);
        sViewsWithIds.put(R.id.layout_ad, 13);
        sViewsWithIds.put(R.id.facebook_ad_image_layout, 14);
        sViewsWithIds.put(R.id.ad_media_view, 15);
        sViewsWithIds.put(R.id.ad_choices_container, 16);
        sViewsWithIds.put(R.id.common_ad_image_layout, 17);
    }
    public final LinearLayout adChoicesContainer;
    public final SUReSizeImageVIew adImage;
    public final MediaView mediaView;
    public final ImageView closeButton;
    public final FrameLayout commonAdImageLayout;
    public final TextView descText;
    public final FrameLayout facebookAdImageLayout;
    public final ImageView adIcon;
    public final LinearLayout layoutAd;
    public final LikeButton likeButton1;
    public final LikeButton likeButton2;
    public final LikeButton likeButton3;
    private final FrameLayout mboundView0;
    private final ImageView mboundView5;
    private final TextView mboundView7;
    public final TextView mboundView8;
    public final TextViewPlus adTitleText;
    public final TextViewPlus titleText;
    private AdViewModel adData;
    /**
     * Not registered with updateRegistration(), so changes inside the model do not mark the
     * binding dirty; only setModel() sets bit 1.
     */
    private ResultControlModel model;

    // bit 0: adData changed, bit 1: model changed, bit 2: invalidate all
    private long mDirtyFlags = -1;
    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 18 slots: the root at 0, bound views at 1 to 8 and id-mapped views at 9 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.adChoicesContainer = (LinearLayout) bindings[16];
        this.adImage = (SUReSizeImageVIew) bindings[4];
        this.adImage.setTag(null);
        this.mediaView = (MediaView) bindings[15];
        this.closeButton = (ImageView) bindings[9];
        this.commonAdImageLayout = (FrameLayout) bindings[17];
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.facebookAdImageLayout = (FrameLayout) bindings[14];
        this.adIcon = (ImageView) bindings[3];
        this.adIcon.setTag(null);
        this.layoutAd = (LinearLayout) bindings[13];
        this.likeButton1 = (LikeButton) bindings[11];
        this.likeButton2 = (LikeButton) bindings[10];
        this.likeButton3 = (LikeButton) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.adTitleText = (TextViewPlus) bindings[6];
        this.adTitleText.setTag(null);
        this.titleText = (TextViewPlus) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass fills both groups. With neither
        // source set, the ad views get null, and descText gets null text and visibility 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the ad model, is registered; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onAdDataChanged((AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAdDataChanged(AdViewModel AdDataObj, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0; changes under any other id return false and leave the
            // ad views as they are.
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
                // Bit 2 alone is enough, because both masks in executeBindings(), 0x5 and 0x6, include it, so
                // both view groups are rebound.
                mDirtyFlags = 0x4L;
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
            case BR.model:
                setModel((ResultControlModel) variable);
                return true;
        }
        return false;
    }

    public void setAdData(AdViewModel AdData) {
        // Moves the local field 0 observer onto the new ad model, so later notifications come from
        // it.
        updateRegistration(0, AdData);
        this.adData = AdData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adData);
        super.requestRebind();
    }
    public AdViewModel getAdData() {
        return adData;
    }
    public void setModel(ResultControlModel Model) {
        this.model = Model;
        synchronized(this) {
            // Example: after setModel(m) alone the flags are 0x2, which passes the 0x6 tests and
            // fails the 0x5 tests, so only titleText and descText are updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // copies the pending ad and model values into the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imageUrl = null;
        String adTitle = null;
        String actionButtonText = null;
        // This stays 0 when the model is null or not pending. 0 equals View.VISIBLE, so descText
        // is then shown.
        int desVisibility = 0;
        String iconUrl = null;
        String des = null;
        String modelTitle = null;
        String description = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps a bit set by a setter during the update
            // for the following pass.
            mDirtyFlags = 0;
        }
        AdViewModel adData = this.adData;
        ResultControlModel model = this.model;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null adData with bit 0 pending, as after setAdData(null), leaves these strings
                // null, and the ad views are then written with null.
                if (adData != null) {
                    imageUrl = adData.getImageUrl();
                    adTitle = adData.getTitle();
                    actionButtonText = adData.getActionButtonText();
                    iconUrl = adData.getIconUrl();
                    description = adData.getDescription();
                }
        }
        // The model group is read only when bit 1 or bit 2 is set; bit 0 alone skips it, so an ad
        // change never resets the title or description.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    modelTitle = model.getTitle();
                    des = model.getDes();
                    desVisibility = model.getDesVisibility();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                ImageLoader.loadImage(this.adImage, imageUrl);
                // The icon URL feeds two views, adIcon and mboundView5, while the image URL goes
                // to adImage.
                ImageLoader.loadImage(this.adIcon, iconUrl);
                ImageLoader.loadImage(this.mboundView5, iconUrl);
                TextViewBindingAdapter.setText(this.mboundView7, description);
                TextViewBindingAdapter.setText(this.mboundView8, actionButtonText);
                TextViewBindingAdapter.setText(this.adTitleText, adTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.descText, des);

                // The int from getDesVisibility() goes straight to setVisibility(), so it is read
                // as a View visibility value such as VISIBLE, INVISIBLE or GONE.
                this.descText.setVisibility(desVisibility);
                TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    public static ResultBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, raises a RuntimeException that shows it.
        if (!"layout/activity_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultBinding(bindingComponent, view);
    }
}
