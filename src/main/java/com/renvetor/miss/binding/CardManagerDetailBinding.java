/*
 * Binds one ApplicationInfoModel to a LinearLayout row with an icon, a name, a version line and a
 * size line. setItem, directly or through setVariable, stores the model, registers it as local
 * field 0 and sets dirty bit 0x1. A field 0 change on that model sets 0x1 again through
 * onFieldChange. A queued rebind ends in executeBindings, which takes and clears the flags under
 * the lock, reads the four getters once and writes them to the views.
 */
package com.renvetor.miss.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.miss.BR;
import com.renvetor.miss.keeper.core.model.ApplicationInfoModel;

public class CardManagerDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * With no include table and no id table, the five views are found only by their binding tags,
     * as slots 0 to 4 of the mapBindings array.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView nameText;
    private final TextView descriptionText;
    private final TextView sizeText;
    private ApplicationInfoModel item;

    /**
     * Starts with every bit set, so the first pass rewrites all views even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CardManagerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable local fields; only id 0, the item, is ever registered.
        super(bindingComponent, root, 1);

        // Slot 0 is the root and slots 1 to 4 are the bound views; each view's tag is reset to
        // null once it has been mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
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

        // Records this binding on the root view, then invalidateAll queues the first binding pass.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        // The flag write uses the same lock that executeBindings takes to read and clear the
        // flags.
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 on its own still
            // passes the 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setItem or field 0
            // change until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false. A value of another type fails the
        // cast with ClassCastException, while null is passed through.
        switch (variableId) {
            case BR.item:
                setItem((ApplicationInfoModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(ApplicationInfoModel Item) {
        // Registering under local id 0 replaces the previous item's listener, so changes on an old
        // model stop reaching onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new item before the rebind is queued.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public ApplicationInfoModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local id 0 is the only id, registered by setItem; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ApplicationInfoModel) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ApplicationInfoModel Item, int fieldId) {
        // Field id 0 is the whole-object change; other field ids return false and leave the flags
        // untouched.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change that arrives during
            // the pass sets fresh bits and causes another pass.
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

        // Mask 0x3 covers the item bit 0x1 and the invalidateAll bit 0x2. With a null item all
        // four values stay null, so the icon and texts are cleared rather than left stale.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                // read Item.loadIcon
                ItemGetAppIcon = Item.getLoadIcon();
                // read Item.versionName
                ItemGetAppVersion = Item.getVersionName();
                // read Item.appName
                ItemGetAppName = Item.getAppName();
                // read Item.packageSize
                ItemGetSize = Item.getPackageSize();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, ItemGetAppIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ItemGetAppName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, ItemGetAppVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, ItemGetSize);
        }
    }

    /**
     * Only a root whose tag is this layout's marker string is accepted; any other tag, including
     * null, ends in a RuntimeException that names the tag.
     */
    public static CardManagerDetailBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/card_manager_detail_0".equals(v.getTag())) {
            return new CardManagerDetailBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

}
