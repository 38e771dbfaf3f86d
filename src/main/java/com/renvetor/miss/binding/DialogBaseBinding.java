/*
 * Holds the root LinearLayout and four TextViews of a dialog, a title, a message and two buttons,
 * for callers to read and wire up directly.
 */
package com.renvetor.miss.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.miss.R;

/**
 * Only exposes views by id. No variable is bound, so executeBindings() just clears the flags and
 * onFieldChange never reports a change.
 */
public class DialogBaseBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the ids take
     * slots 1 to 4 and the count passed is 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_message, 2);
        sViewsWithIds.put(R.id.negative_button, 3);
        sViewsWithIds.put(R.id.positive_button, 4);
    }

    // views
    public final TextView messageText;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    public final TextView negativeButton;
    public final TextView positiveButton;

    private long mDirtyFlags = -1L;

    public DialogBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, because no variable is bound.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The array slots here follow the id table, for example dialog_message is slot 2. Only the
        // root's tag is reset.
        this.messageText = ((TextView) bindings[2]);
        this.titleText = ((TextView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.negativeButton = ((TextView) bindings[3]);
        this.positiveButton = ((TextView) bindings[4]);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used, so hasPendingBindings stays true until the next pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogBaseBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the dialog_base marker tag; any other tag, or none, throws a
        // RuntimeException.
        if ("layout/dialog_base_0".equals(v.getTag())) {
            return new DialogBaseBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
