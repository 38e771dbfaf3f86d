/*
 * Holds typed references to the views of the app manager screen: a root linear layout, a back
 * image and a recycler view. It also keeps the data binding library's dirty-flag state for them.
 * The constructor finds the views once through mapBindings, then invalidateAll schedules a first
 * binding pass. The layout binds no variables, so executeBindings only clears the flags.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvetor.miss.R;

public class AppManagerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array mapBindings returns; slot 0 is taken by
     * the root, so this layout fills three slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView appRecycleView;
    public final ImageView ivPhoneboostBack;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_phoneboost_back, 1);
        sViewsWithIds.put(R.id.app_recycle_view, 2);
    }

    public AppManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appRecycleView = (RecyclerView) bindings[2];
        this.ivPhoneboostBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static AppManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check, and the exception message
        // carries the tag that was found.
        if ("layout/activity_appmanager_0".equals(view.getTag())) {
            return new AppManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
