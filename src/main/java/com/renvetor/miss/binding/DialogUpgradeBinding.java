/*
 * Holds the root LinearLayout and four TextViews of an upgrade dialog, a title, a message, an
 * upgrade button and a later button, for callers to use directly.
 */
package com.renvetor.miss.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.miss.R;

/**
 * Exposes the dialog views by id with nothing bound. executeBindings() only resets the flags, and local field
 * changes are always reported as unhandled.
 */
public class DialogUpgradeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot after the root at slot 0, slots 1 to 4, which is why mapBindings
     * is asked for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.button_upgrade, 3);
        sViewsWithIds.put(R.id.button_later, 4);
    }

    // views
    public final TextView laterButton;
    public final TextView upgradeButton;
    private final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    private long mDirtyFlags = -1L;

    public DialogUpgradeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots are taken from the id table, so button_later lands in slot 4 and button_upgrade in
        // slot 3. Only the root's tag is reset.
        this.laterButton = ((TextView) bindings[4]);
        this.upgradeButton = ((TextView) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.messageText = ((TextView) bindings[2]);
        this.titleText = ((TextView) bindings[1]);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x1, the single bit used, which marks the binding pending
            // until the next pass clears it.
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
        // No variable exists, so every id returns false.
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

    public static DialogUpgradeBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the dialog_upgrade marker tag on the root; a mismatch throws with the tag in
        // the message.
        if ("layout/dialog_upgrade_0".equals(v.getTag())) {
            return new DialogUpgradeBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
