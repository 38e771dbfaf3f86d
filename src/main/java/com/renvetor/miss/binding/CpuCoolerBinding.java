/*
 * Binds the CPU cooler screen layout, resolving the back icon, a Lottie animation, a ticker view
 * and several text views into fields, and tracks whether a rebind is pending. Bit 2 of the dirty
 * flags marks a full invalidation. Bit 1 marks a change reported by an AdViewModel watched as
 * local field 0, which onFieldChange routes through onChangeItem. executeBindings clears both bits
 * without writing to any view, so the views are driven through the public fields.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.utils.TextViewPlus;
import com.robinhood.ticker.TickerView;

public class CpuCoolerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LottieAnimationView giftAnimationView;
    public final ImageView icCpucoolerBack;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView textView4;
    public final TextViewPlus tvCpucoolerCoolingdown;
    public final TextViewPlus tvCpucoolerPoint;
    public final TickerView tvCpucoolerTem;

    static {
        sViewsWithIds.put(R.id.ic_cpucooler_back, 1);
        sViewsWithIds.put(R.id.gift_animation_view, 2);
        sViewsWithIds.put(R.id.tv_cpucooler_tem, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.tv_cpucooler_coolingdown, 5);
        sViewsWithIds.put(R.id.tv_cpucooler_point, 6);
    }

    public CpuCoolerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields, which gives the AdViewModel its id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0 and the six ids from the static block at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.giftAnimationView = (LottieAnimationView) bindings[2];
        this.icCpucoolerBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.tvCpucoolerCoolingdown = (TextViewPlus) bindings[5];
        this.tvCpucoolerPoint = (TextViewPlus) bindings[6];
        this.tvCpucoolerTem = (TickerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, 2; bit 1 is reserved for changes from the watched
            // AdViewModel.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known here; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeItem((AdViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 stands for a change of the whole observed object; it sets bit 1 and returns true
     * so the library schedules a rebind, while any other field id returns false and is ignored.
     */
    private boolean onChangeItem(AdViewModel item, int fieldId) {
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags makes hasPendingBindings report false until the next invalidation
            // or field change.
            this.mDirtyFlags = 0;
        }
    }

    public static CpuCoolerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_cpu_cooler_0".equals(view.getTag())) {
            return new CpuCoolerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
