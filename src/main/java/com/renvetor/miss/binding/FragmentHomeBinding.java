/*
 * Binds a SystemInfoModel to the home screen's CPU temperature text, the hint text under the
 * cooler and the total memory text. Of the 24 mapped views, executeBindings writes only these
 * three; the rest, such as the circle views, square layouts, buttons and a Lottie animation view,
 * are exposed for callers. setModel registers the model as local field 0 and sets bit 0x1, and
 * field 0 changes on it set 0x1 again. A field 0 change on an AdViewModel reported as local field
 * 1 sets 0x2 instead. executeBindings rewrites the three texts only when 0x1 or 0x4 is pending.
 */
package com.renvetor.miss.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvetor.miss.BR;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.view.HomeCircleView;
import com.renvetor.miss.keeper.core.view.SquareLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids found by lookup take slots 4 to 23. Slots 1 to 3 are the bound text views found by
        // tag, and slot 0 is the root, giving the 24 passed to mapBindings.
        sViewsWithIds.put(R.id.gift_animation_view, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.JunkCleaner, 6);
        sViewsWithIds.put(R.id.booster, 7);
        sViewsWithIds.put(R.id.CpuCooler, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.first_layout, 10);
        sViewsWithIds.put(R.id.storage_circleview, 11);
        sViewsWithIds.put(R.id.storage_layout, 12);
        sViewsWithIds.put(R.id.storage_percent, 13);
        sViewsWithIds.put(R.id.storage_text_title, 14);
        sViewsWithIds.put(R.id.storage_used, 15);
        sViewsWithIds.put(R.id.ram_circleview, 16);
        sViewsWithIds.put(R.id.ram_layout, 17);
        sViewsWithIds.put(R.id.ram_percent, 18);
        sViewsWithIds.put(R.id.ram_used, 19);
        sViewsWithIds.put(R.id.cpu_circleview, 20);
        sViewsWithIds.put(R.id.cpu_layout, 21);
        sViewsWithIds.put(R.id.textView2, 22);
        sViewsWithIds.put(R.id.clean_control, 23);
    }

    // views
    public final LinearLayout cpuCoolerButton;
    public final LinearLayout junkCleanerButton;
    public final LinearLayout boosterButton;
    public final LinearLayout bottomLayout;
    public final TextView cleanControl;
    public final HomeCircleView cpuCircleView;
    public final SquareLayout cpuLayout;
    public final TextView cpuTemperatureText;
    public final RelativeLayout firstLayout;
    public final LottieAnimationView giftAnimationView;
    private final FrameLayout rootFrame;
    private final TextView cpuCoolerHintText;
    private final TextView totalMemoryText;
    public final HomeCircleView ramCircleView;
    public final SquareLayout ramLayout;
    public final TextView ramPercent;
    public final TextView ramUsed;
    public final HomeCircleView storageCircleView;
    public final SquareLayout storageLayout;
    public final TextView storagePercent;
    public final TextView storageTextTitle;
    public final TextView storageUsed;
    public final TextView cpuTitleText;
    public final TextView junkTitleText;
    private SystemInfoModel model;

    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 equals the number of local field ids, 0 and 1, dispatched in onFieldChange.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast relies on the view at that slot having that type; a mismatch fails here with
        // ClassCastException.
        this.cpuCoolerButton = ((LinearLayout) bindings[8]);
        this.junkCleanerButton = ((LinearLayout) bindings[6]);
        this.boosterButton = ((LinearLayout) bindings[7]);
        this.bottomLayout = ((LinearLayout) bindings[5]);
        this.cleanControl = ((TextView) bindings[23]);
        this.cpuCircleView = ((HomeCircleView) bindings[20]);
        this.cpuLayout = ((SquareLayout) bindings[21]);
        this.cpuTemperatureText = ((TextView) bindings[3]);
        // Tags are reset only on the views found by binding tag, slots 0 to 3; the id-found views
        // keep theirs.
        this.cpuTemperatureText.setTag(null);
        this.firstLayout = ((RelativeLayout) bindings[10]);
        this.giftAnimationView = ((LottieAnimationView) bindings[4]);
        this.rootFrame = ((FrameLayout) bindings[0]);
        this.rootFrame.setTag(null);
        this.cpuCoolerHintText = ((TextView) bindings[1]);
        this.cpuCoolerHintText.setTag(null);
        this.totalMemoryText = ((TextView) bindings[2]);
        this.totalMemoryText.setTag(null);
        this.ramCircleView = ((HomeCircleView) bindings[16]);
        this.ramLayout = ((SquareLayout) bindings[17]);
        this.ramPercent = ((TextView) bindings[18]);
        this.ramUsed = ((TextView) bindings[19]);
        this.storageCircleView = ((HomeCircleView) bindings[11]);
        this.storageLayout = ((SquareLayout) bindings[12]);
        this.storagePercent = ((TextView) bindings[13]);
        this.storageTextTitle = ((TextView) bindings[14]);
        this.storageUsed = ((TextView) bindings[15]);
        this.cpuTitleText = ((TextView) bindings[22]);
        this.junkTitleText = ((TextView) bindings[9]);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 and replaces any pending bits. 0x4 still passes the 0x5 mask in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any model or status change
            // until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; other ids return false. A wrong-typed value fails the cast,
        // while null is passed through.
        switch (variableId) {
            case BR.model:
                setModel((SystemInfoModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(SystemInfoModel Model) {
        // Local id 0 tracks the model. Registering a new value replaces the old listener, and a
        // null model leaves all three texts cleared on the next pass.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new model before the rebind is queued.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Id 0 is dispatched as the model and id 1 as the status object; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((SystemInfoModel) obj, fieldId);
            case 1:
                return onChangeStatus((AdViewModel) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(SystemInfoModel Model, int fieldId) {
        // Only field id 0 marks the model dirty. For example, that change leaves flags at 0x1, and
        // 0x1 & 0x5 = 0x1, so the texts are rewritten.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which the 0x5 mask in executeBindings() leaves out. A status change alone marks the binding
     * dirty (hasPendingBindings() turns true) but rewrites no text.
     */
    private boolean onChangeStatus(AdViewModel Status, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set during the pass are kept for another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/method values
        String ModelGetTemperature = null;
        String ModelGetTotalMemory = null;
        String ModelGetTemperatureText = null;
        // field/method calls
        com.renvetor.miss.keeper.core.model.SystemInfoModel Model = model;

        // Mask 0x5 covers 0x1 and 0x4. Flags of 0x2 alone give 0x2 & 0x5 = 0, so neither block
        // runs. A null model leaves all three strings null, which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {


            if (Model != null) {
                // read Model.temperature
                ModelGetTemperature = Model.getTemperature();
                // read Model.totalMemory
                ModelGetTotalMemory = Model.getTotalMemory();
                // read Model.temperatureText
                ModelGetTemperatureText = Model.getTemperatureText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The pairing is temperature to cpuTemperatureText, temperatureText to the hint view
            // and totalMemory to totalMemoryText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cpuTemperatureText, ModelGetTemperature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cpuCoolerHintText, ModelGetTemperatureText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMemoryText, ModelGetTotalMemory);
        }
    }

    public static FragmentHomeBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the fragment_home marker tag; any other tag throws a
        // RuntimeException naming it.
        if ("layout/fragment_home_0".equals(v.getTag())) {
            return new FragmentHomeBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
