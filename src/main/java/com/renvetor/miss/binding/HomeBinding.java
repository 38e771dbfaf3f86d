/*
 * Binds the home screen layout, a root frame holding a drawer layout with a content frame, toolbar
 * and navigation view, and exposes those views as public fields. No variables or observed fields
 * exist, so setVariable refuses every id and onFieldChange ignores every change. The only state is
 * a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.renvetor.miss.R;

public class HomeBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final Toolbar toolbar;

    static {
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since nothing in this layout is bound to a model.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids from the static block at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[2];
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationView = (NavigationView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings zeros
            // it.
            this.mDirtyFlags = 1;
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
        // Returning false tells the caller that no variable with this id exists here, so the value
        // is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException naming the actual tag if the view was not inflated
        // from the home layout.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new HomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
