/*
 * Wraps a navigation drawer header whose only mapped view is its root FrameLayout. No variable is
 * bound, so each pass only clears the dirty flag. Callers either inflate the layout through the
 * static inflate methods or attach to an already inflated view through bind.
 */
package com.renvetor.miss.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvetor.miss.R;

public class NavDrawerHeaderBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * With no id table, only the root is mapped, as slot 0 of a one-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout headerLayout;

    private long mDirtyFlags = -1L;

    public NavDrawerHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.headerLayout = ((FrameLayout) bindings[0]);
        // The root's tag is reset once the root has been mapped.
        this.headerLayout.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1, the only bit used, so the binding reports pending work until the next
            // pass.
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

    public static NavDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component returned by
        // android.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NavDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the nav_drawer_header layout. The cast holds
        // only when that layout resolves to this binding type. attachToRoot decides whether the
        // new view is added to root.
        return (NavDrawerHeaderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.nav_drawer_header, root, attachToRoot, bindingComponent);
    }

    public static NavDrawerHeaderBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the nav_drawer_header marker tag on the view; any other tag throws a
        // RuntimeException that includes it.
        if ("layout/nav_drawer_header_0".equals(v.getTag())) {
            return new NavDrawerHeaderBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
