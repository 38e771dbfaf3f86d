/*
 * Fills a large ad card from an AdViewModel: a cover image, a title, a description and an action
 * text. Each change sets a bit in mDirtyFlags under the object lock and asks for a rebind:
 * setAdData(), a notification from the observed model, or invalidateAll(). executeBindings() then
 * takes and clears those bits in one locked step and writes the model's four values into the bound
 * views. Instances come from bind(), which accepts only a root tagged for this layout.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.renvetor.miss.BR;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.image.ImageLoader;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.image.ReSizeCleanerImageView;

public class CardAdBigBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are views found by id that receive no values here. Slots 1 to 4 are the bound
     * views, found by the binding tags that the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.facebook_ad_image_layout, 5);
        sViewsWithIds.put(R.id.ad_media_view, 6);
        sViewsWithIds.put(R.id.ad_choices_container, 7);
        sViewsWithIds.put(R.id.common_ad_image_layout, 8);
    }

    public final LinearLayout adChoicesContainer;
    public final MediaView mediaView;
    private final ReSizeCleanerImageView coverImage;
    public final LinearLayout rootView;

    public final FrameLayout commonAdImageLayout;
    public final FrameLayout facebookAdImageLayout;
    private final TextView titleText;
    private final TextView descText;
    private final TextView actionText;

    private AdViewModel adData;
    // bit 0: adData changed, bit 1: invalidate all
    private long mDirtyFlags = -1;

    public CardAdBigBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field, local field 0, which setAdData() fills with the
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adChoicesContainer = (LinearLayout) bindings[7];

        this.mediaView = (MediaView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        this.commonAdImageLayout = (FrameLayout) bindings[8];
        this.facebookAdImageLayout = (FrameLayout) bindings[5];
        this.coverImage = (ReSizeCleanerImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with bit 1, so the first executeBindings() writes every bound
        // view even if no model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone satisfies the 0x3 mask in executeBindings(), so all four views are rebound.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // true while changes are not yet bound
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is registered, so any other id returns false and no rebind
                // follows.
                return onAdDataChanged((AdViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onAdDataChanged(AdViewModel adData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // copies the pending ad values into the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String imageUrl = null;
        String description = null;
        String actionButtonText = null;
        synchronized (this) {
            // The flags are read and zeroed together, so a setAdData() that arrives while the
            // views update sets a fresh bit and is bound on the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdViewModel adData = this.adData;
        // With flags pending but adData null, for example after setAdData(null) leaves 0x1, the
        // strings stay null and the next block writes null into all four views.
        if ((dirtyFlags & 0x3L) == 0 || (adData == null)) {
        } else {
            title = adData.getTitle();

            actionButtonText = adData.getActionButtonText();

            description = adData.getDescription();

            imageUrl = adData.getImageUrl();

        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.coverImage, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descText, description);
            TextViewBindingAdapter.setText(this.actionText, actionButtonText);
        }
    }

    public void setAdData(AdViewModel adData) {
        // Moves local field 0 to the new model, so its change notifications now reach
        // onFieldChange() with id 0.
        updateRegistration(0, adData);
        this.adData = adData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adData);
        super.requestRebind();
    }

    public static CardAdBigBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any other string fails equals() and ends in a RuntimeException that names
        // the tag.
        if ("layout/card_ad_big_0".equals(view.getTag())) {
            return new CardAdBigBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
