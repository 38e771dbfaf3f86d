/*
 * Holds typed references to the views of the phone boost screen and binds no data to them. The
 * constructor looks up fifteen views in one pass, the root in slot 0 and the other fourteen by id.
 * It exposes every one but the root as a public field for the caller to drive directly. The
 * dirty-flag methods keep the usual binding protocol: invalidateAll() marks work,
 * hasPendingBindings() reports it and executeBindings() only clears it.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.utils.TextViewPlus;
import com.renvetor.miss.keeper.core.view.CircleAppInfoVIew;

public class PhoneBoostBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Every slot from 1 to 14 is listed here, so apart from the root all views are found by id;
     * only the root's tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_phoneboost_back, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.ready_phoneboost_boost, 3);
        sViewsWithIds.put(R.id.ll_phoneboost_scan, 4);
        sViewsWithIds.put(R.id.tv_phoneboost_scan_num, 5);
        sViewsWithIds.put(R.id.tv_phoneboost_scan_used, 6);
        sViewsWithIds.put(R.id.ll_phoneboost_boost, 7);
        sViewsWithIds.put(R.id.text_plus, 8);
        sViewsWithIds.put(R.id.tv_phoneboost_point, 9);
        sViewsWithIds.put(R.id.iv_phoneboost_icon, 10);
        sViewsWithIds.put(R.id.ll_phoneboost_slowed, 11);
        sViewsWithIds.put(R.id.phoneboost_slowed, 12);
        sViewsWithIds.put(R.id.tv_phoneboost_numused, 13);
        sViewsWithIds.put(R.id.slow_image_animation, 14);
    }
    public final ImageView back;
    public final CircleAppInfoVIew icon;
    public final RelativeLayout boostLayout;
    public final LinearLayout scanLayout;
    public final LinearLayout slowedLayout;
    public final LottieAnimationView lottieView;
    private final LinearLayout mboundView0;
    public final LinearLayout slowedContainer;
    public final LinearLayout readyBoost;
    public final ImageView slowImage;
    public final TextViewPlus plusText;
    public final TextViewPlus numUsedText;
    public final TextViewPlus pointText;
    public final TextViewPlus scanNumText;
    public final TextViewPlus scanUsedText;

    private long mDirtyFlags = -1;
    public PhoneBoostBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered; onFieldChange() accordingly returns
        // false for every call.
        super(bindingComponent, root, 0);
        // 15 slots: index 0 for the root and 1 to 14 for the ids above. A slot holding a different
        // view type makes its cast below fail with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.icon = (CircleAppInfoVIew) bindings[10];
        this.boostLayout = (RelativeLayout) bindings[7];
        this.scanLayout = (LinearLayout) bindings[4];
        this.slowedLayout = (LinearLayout) bindings[11];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the id-mapped views keep whatever tag the layout
        // gives them.
        this.mboundView0.setTag(null);
        this.slowedContainer = (LinearLayout) bindings[12];
        this.readyBoost = (LinearLayout) bindings[3];
        this.slowImage = (ImageView) bindings[14];
        this.plusText = (TextViewPlus) bindings[8];
        this.numUsedText = (TextViewPlus) bindings[13];
        this.pointText = (TextViewPlus) bindings[9];
        this.scanNumText = (TextViewPlus) bindings[5];
        this.scanUsedText = (TextViewPlus) bindings[6];
        setRootTag(root);
        // Turns the initial -1 into 0x1, leaving one pending pass that simply clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; any nonzero value makes hasPendingBindings() report
                // pending work.
                mDirtyFlags = 0x1L;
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
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    // clears the pending flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PhoneBoostBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's name, including a null tag, gets a
        // RuntimeException instead of a binding.
        if (!"layout/activity_phone_boost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneBoostBinding(bindingComponent, view);
    }
}
