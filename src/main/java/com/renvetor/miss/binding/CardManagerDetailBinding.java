package com.renvetor.miss.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.miss.keeper.core.model.ApplicationInfoModel;

/**
 * Binds one ApplicationInfoModel into an icon and three text views. Dirty bit 0x1 means the item
 * changed, and 0x2 means a full rebind was asked for.
 */
public class CardManagerDetailBinding extends android.databinding.l {

    private static final android.databinding.l.b sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView nameText;
    private final TextView descriptionText;
    private final TextView sizeText;
    private ApplicationInfoModel item;

    /**
     * Starts with every bit set, so the first pass rewrites all views even before markAllDirty
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CardManagerDetailBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((ImageView) bindings[1]);
        this.iconView.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.descriptionText = ((TextView) bindings[3]);
        this.descriptionText.setTag(null);
        this.sizeText = ((TextView) bindings[4]);
        this.sizeText.setTag(null);

        a(root);
        // rebind dirty flags
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 on its own still
            // passes the 0x3 mask in b().
            mDirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(ApplicationInfoModel Item) {
        a(0, Item);
        this.item = Item;
        synchronized (this) {
            // Set after the field is stored, so a pass started by the call below reads the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.e();
    }

    public ApplicationInfoModel getItem() {
        return item;
    }

    @Override
    protected boolean a(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ApplicationInfoModel) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ApplicationInfoModel Item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void b() {
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // during a pass sets a fresh bit and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/method values
        Drawable ItemGetAppIcon = null;
        String ItemGetAppVersion = null;
        String ItemGetAppName = null;
        String ItemGetSize = null;
        // field/method calls
        com.renvetor.miss.keeper.core.model.ApplicationInfoModel Item = item;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all four values stay null, and null is still handed to each view.
            if (Item != null) {
                // read Item.appIcon
                ItemGetAppIcon = Item.getAppIcon();
                // read Item.appVersion
                ItemGetAppVersion = Item.getAppVersion();
                // read Item.appName
                ItemGetAppName = Item.getAppName();
                // read Item.size
                ItemGetSize = Item.getSize();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.a.a_2.a(this.iconView, ItemGetAppIcon);
            // descriptionText receives the size and sizeText the version string.
            android.databinding.a.b.a(this.nameText, ItemGetAppName);
            android.databinding.a.b.a(this.descriptionText, ItemGetSize);
            android.databinding.a.b.a(this.sizeText, ItemGetAppVersion);
        }
    }

    public static CardManagerDetailBinding bind(View v, android.databinding.d bindingComponent) {
        // A null or different root tag fails equals and ends in the RuntimeException below.
        if ("layout/card_manager_detail_0".equals(v.getTag())) {
            return new CardManagerDetailBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
