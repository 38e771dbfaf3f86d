/*
 * Binds the junk clean screen layout: a scroll view holding a back icon, a Lottie animation, a
 * scan layout and three rows that each pair a progress bar with a text view. The views are exposed
 * as fields. The constructor maps the views once and triggers a first pass. No variables or
 * observed objects exist, so every later pass only clears the single dirty bit, and progress or
 * text updates have to go through the public fields directly. The root scroll view is kept
 * private.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.utils.TextViewPlus;

public class JunkCleanBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView icJunkcleanBack;
    public final LottieAnimationView lottieView;
    private final ScrollView scrollView;
    private long mDirtyFlags = -1;
    public final ProgressBar pbAdJunk;
    public final ProgressBar pbCleanJunk;
    public final ProgressBar pbMemoryCache;
    public final RelativeLayout scanLayout;
    public final TextViewPlus textViewPlus;
    public final TextViewPlus tvAdjunk;
    public final TextViewPlus tvCleanjunk;
    public final TextViewPlus tvCleanjunkScanning;
    public final TextViewPlus tvJunkAllClean;
    public final TextViewPlus tvJunkAllScan;
    public final TextViewPlus tvJunkcleanPoint;
    public final TextViewPlus tvMemorycache;

    static {
        sViewsWithIds.put(R.id.ic_junkclean_back, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.scan_layout, 3);
        sViewsWithIds.put(R.id.tv_cleanjunk_scanning, 4);
        sViewsWithIds.put(R.id.tv_junkclean_point, 5);
        sViewsWithIds.put(R.id.tv_junk_all_scan, 6);
        sViewsWithIds.put(R.id.tv_junk_all_clean, 7);
        sViewsWithIds.put(R.id.tv_cleanjunk, 8);
        sViewsWithIds.put(R.id.pb_clean_junk, 9);
        sViewsWithIds.put(R.id.textViewPlus, 10);
        sViewsWithIds.put(R.id.tv_adjunk, 11);
        sViewsWithIds.put(R.id.pb_ad_junk, 12);
        sViewsWithIds.put(R.id.tv_memorycache, 13);
        // Ids fill slots 1 to 14 in this order; slot 0 is the root scroll view, which needs no
        // entry.
        sViewsWithIds.put(R.id.pb_memory_cache, 14);
    }

    public JunkCleanBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
        // Fifteen slots match the root plus the fourteen ids above; a slot whose view is absent
        // from the inflated layout stays null, and the cast keeps it null.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.icJunkcleanBack = (ImageView) bindings[1];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.pbAdJunk = (ProgressBar) bindings[12];
        this.pbCleanJunk = (ProgressBar) bindings[9];
        this.pbMemoryCache = (ProgressBar) bindings[14];
        this.scanLayout = (RelativeLayout) bindings[3];
        this.textViewPlus = (TextViewPlus) bindings[10];
        this.tvAdjunk = (TextViewPlus) bindings[11];
        this.tvCleanjunk = (TextViewPlus) bindings[8];
        this.tvCleanjunkScanning = (TextViewPlus) bindings[4];
        this.tvJunkAllClean = (TextViewPlus) bindings[7];
        this.tvJunkAllScan = (TextViewPlus) bindings[6];
        this.tvJunkcleanPoint = (TextViewPlus) bindings[5];
        this.tvMemorycache = (TextViewPlus) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until executeBindings zeros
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

    public static JunkCleanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException naming the actual tag if the view was not inflated
        // from this layout.
        if ("layout/activity_junk_clean_0".equals(view.getTag())) {
            return new JunkCleanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
