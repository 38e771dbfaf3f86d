/*
 * Holds a root LinearLayout and the WebView found by id, so callers can reach the WebView without
 * a lookup of their own.
 */
package com.renvetor.miss.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.renvetor.miss.R;

/**
 * Holds the root and the WebView with nothing bound, so executeBindings() only clears the flags and
 * onFieldChange always returns false.
 */
public class FragmentWebBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * The WebView id maps to slot 1 after the root at slot 0, matching the count of 2 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    // views
    private final LinearLayout rootLayout;
    public final WebView webView;

    private long mDirtyFlags = -1L;

    public FragmentWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        // Only the root's tag is reset; the WebView is found by id.
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.webView = ((WebView) bindings[1]);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it keeps hasPendingBindings true until executeBindings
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
        // No variable exists, so every id is refused.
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

    public static FragmentWebBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the fragment_web marker is accepted; any other tag throws.
        if ("layout/fragment_web_0".equals(v.getTag())) {
            return new FragmentWebBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
