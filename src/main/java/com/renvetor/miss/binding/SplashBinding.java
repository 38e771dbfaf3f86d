/*
 * Binds the splash screen layout, which includes a large ad card handled by its own
 * CardAdBigBinding. The splash layout binds no variables itself, and its methods mostly forward to
 * the included card. invalidateAll() invalidates the card as well, hasPendingBindings() also asks
 * it, and executeBindings() clears this layout's flags and then runs the card's bindings. The skip
 * button, image, timer view and time text are found by id and left to the caller.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.miss.R;
import com.sydetec.suandroidbase.image.view.SUImageView;

public class SplashBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include at the root, slot 0, is the card_ad_big layout, bound into slot 1 as a
        // CardAdBigBinding; the array size 6 matches the slot count passed to mapBindings().
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"card_ad_big"}, new int[]{1}, new int[]{R.layout.card_ad_big});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_image, 2);
        sViewsWithIds.put(R.id.time_down_view, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.skip, 5);
    }

    private final FrameLayout rootView;
    public final CardAdBigBinding includedCardAd;
    public final LinearLayout skipButton;
    public final SUImageView splashImage;
    public final TextView timeText;

    public final LinearLayout timeDownView;

    // bit 0: included card changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includedCardAd = (CardAdBigBinding) bindings[1];
        // Attaches the card to this binding as its container before any rebind is requested.
        setContainedBinding(this.includedCardAd);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.skipButton = (LinearLayout) bindings[5];
        this.splashImage = (SUImageView) bindings[2];
        this.timeText = (TextView) bindings[4];
        this.timeDownView = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    private boolean onCardAdBigChanged(CardAdBigBinding carAdBig, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 marks bit 0; any other id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The card must already be assigned when this runs; the constructor sets includedCardAd
        // before calling invalidateAll().
        this.includedCardAd.invalidateAll();
        requestRebind();
    }

    // true while this layout or the included card has changes not yet bound
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card keeps its own flags, so a pending card change counts as pending here even when
        // this layout's flags are zero.
        if (this.includedCardAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist at this level, so every id is rejected; the card's model can only be
        // set through includedCardAd.setAdData().
        return false;
    }

    // clears the pending flags and passes the work on to the included card
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedCardAd);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 stands for the included card; other ids return false.
        switch (localFieldId) {
            case 0:
                return onCardAdBigChanged((CardAdBigBinding) object, fieldId);
        }
        return false;
    }

    public static SplashBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new SplashBinding(bindingComponent, view);
        }
        // Reached for a null tag or any tag other than this layout's, so no binding is made.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
