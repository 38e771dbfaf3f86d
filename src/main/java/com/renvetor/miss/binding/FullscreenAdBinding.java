/*
 * Binds the full-screen ad layout to an AdViewModel. setItem stores the model, watches it as local
 * field 0 and schedules a rebind, and executeBindings then copies its title, call-to-action text,
 * description and two image URLs into the views. Dirty bit 1 marks a new or changed item and bit 2
 * a full invalidation, and either one triggers the copy. The media view, choices container, card,
 * image layouts and exit button are only exposed as public fields for outside code to fill.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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
import com.renvetor.miss.keeper.core.image.ReSizeCleanerImageView;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;

public class FullscreenAdBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView adBodyText;
    public final LinearLayout adChoicesContainer;
    public final ReSizeCleanerImageView adCoverImage;
    public final ReSizeCleanerImageView adIconImage;
    public final MediaView adMediaView;
    public final TextView adSocialContext;
    public final TextView adTitleText;
    public final LinearLayout cardView;
    public final FrameLayout commonAdImageLayout;
    public final TextView exitButton;
    public final FrameLayout facebookAdImageLayout;
    private AdViewModel item;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Views without bound values take slots 6 to 11; the root and the five views written in
        // executeBindings hold slots 0 to 5.
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.facebook_ad_image_layout, 7);
        sViewsWithIds.put(R.id.ad_media_view, 8);
        sViewsWithIds.put(R.id.ad_choices_container, 9);
        sViewsWithIds.put(R.id.common_ad_image_layout, 10);
        sViewsWithIds.put(R.id.exit_button, 11);
    }

    public FullscreenAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twelve slots, 0 to 11, matching the highest index used by the fields below.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adBodyText = (TextView) bindings[5];
        // Each view that executeBindings writes to, and the root, has its tag cleared right after
        // it is taken from the array.
        this.adBodyText.setTag(null);
        this.adChoicesContainer = (LinearLayout) bindings[9];
        this.adMediaView = (MediaView) bindings[8];
        this.cardView = (LinearLayout) bindings[6];
        this.commonAdImageLayout = (FrameLayout) bindings[10];
        this.adTitleText = (TextView) bindings[4];
        this.adTitleText.setTag(null);
        this.exitButton = (TextView) bindings[11];
        this.facebookAdImageLayout = (FrameLayout) bindings[7];
        this.adIconImage = (ReSizeCleanerImageView) bindings[1];
        this.adIconImage.setTag(null);
        this.adCoverImage = (ReSizeCleanerImageView) bindings[2];
        this.adCoverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adSocialContext = (TextView) bindings[3];
        this.adSocialContext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone forces the next pass to copy every value, because executeBindings tests
            // the mask 3, which covers both bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.item:
                setItem((AdViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(AdViewModel item) {
        // Re-registers local field 0 on the new model so its change notifications reach
        // onFieldChange; passing null stops watching the previous model.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding learn that the item property changed; the rebind itself runs
        // later, not inside this call.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public AdViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AdViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change of the whole model, marks bit 1; any other field id returns false
     * and schedules nothing.
     */
    private boolean onChangeItem(AdViewModel adData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String item0Title;
        String item0CallToAction;
        String item0IconUrl;
        String item0Description;
        String item0ImageUrl;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdViewModel item1 = this.item;
        // Example: setItem(null) sets the flags to 1, and 1 & 3 is non-zero, but the item is null,
        // so all five values stay null and null is then written to every bound view.
        if ((dirtyFlags & 3) == 0 || item1 == null) {
            item0Title = null;
            item0CallToAction = null;
            item0IconUrl = null;
            item0Description = null;
            item0ImageUrl = null;
        } else {
            item0Title = item1.getTitle();
            item0CallToAction = item1.getActionButtonText();
            item0IconUrl = item1.getIconUrl();
            item0Description = item1.getDescription();
            item0ImageUrl = item1.getImageUrl();
        }
        // Runs on the first pass and after any item change; with flags of 0 no view is touched.
        if ((dirtyFlags & 3) != 0) {
            // The body text view receives the call-to-action text, and the social-context view
            // receives the description.
            TextViewBindingAdapter.setText(this.adBodyText, item0CallToAction);
            TextViewBindingAdapter.setText(this.adTitleText, item0Title);
            ImageLoader.loadImage(this.adIconImage, item0IconUrl);
            ImageLoader.loadImage(this.adCoverImage, item0ImageUrl);
            TextViewBindingAdapter.setText(this.adSocialContext, item0Description);
        }
    }

    public static FullscreenAdBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_fullscreen_ad_0".equals(view.getTag())) {
            return new FullscreenAdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
