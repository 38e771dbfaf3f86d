/*
 * Binds the lock screen layout to three inputs. An AdViewModel is passed on to an included ad card
 * binding. A SystemInfoModel supplies time, battery level, temperature, memory and storage values
 * for text and circle views. A SmartLockerPresenter receives clicks. Each setter records a dirty
 * bit and schedules a rebind, and executeBindings reads the bits to decide which views to update.
 * Eight click listeners report to _internalCallbackOnClick with a source id that it maps to a
 * presenter method, and the included card binding is invalidated, checked and executed together
 * with this one.
 */
package com.renvetor.miss.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.miss.BR;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.lockservice.SmartLockerPresenter;
import com.renvetor.miss.keeper.core.lockservice.SwipeBackLayout;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.view.CircleRoundView;

public class LockScreenBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardAdLockLifelyBinding cardAdLockLifely;
    private final LinearLayout bottomLayout;
    public final ImageView batteryIcon;
    public final TextView temperatureText;
    public final CircleRoundView memoryCircleView;
    public final TextView chargingTextview;
    private final View.OnClickListener memoryCircleClickListener;
    private final View.OnClickListener storageLabelClickListener;
    private final TextView cpuLabel;
    private final TextView memoryLabel;
    private final View.OnClickListener storageCircleClickListener;
    public final TextView unlockText;
    private final TextView storageLabel;
    private final View.OnClickListener cpuLabelClickListener;
    private AdViewModel item;
    private SystemInfoModel lockData;
    private final View.OnClickListener cpuCircleClickListener;
    public final ImageView lockscreenBg;
    /**
     * Bits: 1 item, 2 included card, 4 lock data, 8 presenter, 16 full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener memoryLabelClickListener;
    public final TextView memoryText;
    private SmartLockerPresenter presenter;
    private final View.OnClickListener settingsClickListener;
    private final ImageView settingsIcon;
    public final CircleRoundView cpuCircleView;
    public final SwipeBackLayout swipeBackLayout;
    public final TextView levelText;
    public final CircleRoundView storageCircleView;
    public final TextView timeText;
    private final View.OnClickListener unlockClickListener;
    public final RelativeLayout wholeRelative;

    static {
        // Nineteen slots, 0 to 18; the ad card layout is included inside the view at slot 1, and
        // its binding is stored at slot 14.
        IncludedLayouts includedLayouts = new IncludedLayouts(19);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"card_ad_lock_lifely"}, new int[]{14}, new int[]{R.layout.card_ad_lock_lifely});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with ids but no bound values take slots 15 to 18; slots 0 to 13 hold the root, the
        // bound views and the included card.
        sparseIntArray.put(R.id.lockscreen_bg, 15);
        sViewsWithIds.put(R.id.whole_relative, 16);
        sViewsWithIds.put(R.id.battery_icon, 17);
        sViewsWithIds.put(R.id.charging_textview, 18);
    }

    public LockScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable local fields: 0 the item, 1 the included card binding and 2 the lock
        // data, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cardAdLockLifely = (CardAdLockLifelyBinding) bindings[14];
        // Makes the card binding a child of this one, so its work is tied to this binding's
        // passes.
        setContainedBinding(this.cardAdLockLifely);
        this.unlockText = (TextView) bindings[4];
        this.unlockText.setTag(null);
        this.batteryIcon = (ImageView) bindings[17];
        this.storageCircleView = (CircleRoundView) bindings[8];
        this.storageCircleView.setTag(null);
        this.levelText = (TextView) bindings[7];
        this.levelText.setTag(null);
        this.chargingTextview = (TextView) bindings[18];
        this.memoryCircleView = (CircleRoundView) bindings[9];
        this.memoryCircleView.setTag(null);
        this.temperatureText = (TextView) bindings[3];
        this.temperatureText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.lockscreenBg = (ImageView) bindings[15];
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.memoryLabel = (TextView) bindings[11];
        this.memoryLabel.setTag(null);
        this.storageLabel = (TextView) bindings[12];
        this.storageLabel.setTag(null);
        this.cpuLabel = (TextView) bindings[13];
        this.cpuLabel.setTag(null);
        this.settingsIcon = (ImageView) bindings[5];
        this.settingsIcon.setTag(null);
        this.memoryText = (TextView) bindings[6];
        this.memoryText.setTag(null);
        this.cpuCircleView = (CircleRoundView) bindings[10];
        this.cpuCircleView.setTag(null);
        this.swipeBackLayout = (SwipeBackLayout) bindings[0];
        this.swipeBackLayout.setTag(null);
        this.wholeRelative = (RelativeLayout) bindings[16];
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick.
        this.settingsClickListener = new OnClickListener(this, 2);
        this.unlockClickListener = new OnClickListener(this, 1);
        this.cpuLabelClickListener = new OnClickListener(this, 8);
        this.storageLabelClickListener = new OnClickListener(this, 7);
        this.memoryLabelClickListener = new OnClickListener(this, 6);
        this.cpuCircleClickListener = new OnClickListener(this, 5);
        this.memoryCircleClickListener = new OnClickListener(this, 4);
        this.storageCircleClickListener = new OnClickListener(this, 3);
        // invalidateAll must run after the listeners exist, because the first pass, with bit 16
        // set, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The card binding is invalidated too, so the first pass refreshes both layouts.
        this.cardAdLockLifely.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card binding also counts, so the answer covers both
        // layouts.
        return this.cardAdLockLifely.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.item:
                setItem((AdViewModel) variable);
                return true;
            case BR.lockData:
                setLockData((SystemInfoModel) variable);
                return true;
            case BR.presenter:
                setPresenter((SmartLockerPresenter) variable);
                return true;
        }
        return false;
    }

    public void setItem(AdViewModel item) {
        // Watches the new item as local field 0; bit 1 then makes the next pass hand it to the ad
        // card.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public AdViewModel getItem() {
        return this.item;
    }

    /**
     * Unlike the other setters this registers no observer, because the presenter is only read when
     * a click arrives; bit 8 schedules a pass but no branch in executeBindings tests it.
     */
    public void setPresenter(SmartLockerPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setLockData(SystemInfoModel LockData) {
        // Watches the new model as local field 2, so its change notifications set bit 4 through
        // onChangeLockData.
        updateRegistration(2, LockData);
        this.lockData = LockData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.lockData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AdViewModel) object, fieldId);
            case 1:
                return onChangeCardAd((CardAdLockLifelyBinding) object, fieldId);
            case 2:
                return onChangeLockData((SystemInfoModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole model changed and sets bit 1; any other id returns false and
     * causes no rebind.
     */
    private boolean onChangeItem(AdViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 2 when the included card reports a whole-object change; the card's own pending work
     * is run by executeBindingsOn on every pass either way.
     */
    private boolean onChangeCardAd(CardAdLockLifelyBinding CardAd, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 4, which makes the next pass reread all seven lock data values.
     */
    private boolean onChangeLockData(SystemInfoModel LockData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String lockDataTimeText = null;
        String lockDataTemperature = null;
        AdViewModel Item = this.item;
        SmartLockerPresenter Presenter = this.presenter;
        String lockDataTemperatureText = null;
        String lockDataStoragePercent = null;
        String lockDataMemoryPercent = null;
        String lockDataAvailMemoryText = null;
        String lockDataLevel = null;
        SystemInfoModel lockData1 = this.lockData;
        // 20: lock data or initial bind, 17: item or initial bind, 16: initial bind only
        if ((20 & dirtyFlags) != 0 && lockData1 != null) {
            lockDataTimeText = lockData1.getTimeText();
            lockDataTemperature = lockData1.getTemperature();
            lockDataTemperatureText = lockData1.getTemperatureText();
            lockDataStoragePercent = lockData1.getStoragePercent();
            lockDataMemoryPercent = lockData1.getMemoryPercent();
            lockDataAvailMemoryText = lockData1.getAvailMemoryText();
            lockDataLevel = lockData1.getLevel();
        }
        if ((17 & dirtyFlags) != 0) {
            // Passes the item, null included, on to the included card binding.
            this.cardAdLockLifely.setAdData(Item);
        }
        if ((16 & dirtyFlags) != 0) {
            // Listeners are attached only on a full invalidation; they are never replaced, so
            // later passes skip this block.
            this.unlockText.setOnClickListener(this.unlockClickListener);
            this.storageCircleView.setOnClickListener(this.storageCircleClickListener);
            this.memoryCircleView.setOnClickListener(this.memoryCircleClickListener);
            this.memoryLabel.setOnClickListener(this.memoryLabelClickListener);
            this.storageLabel.setOnClickListener(this.storageLabelClickListener);
            this.cpuLabel.setOnClickListener(this.cpuLabelClickListener);
            this.settingsIcon.setOnClickListener(this.settingsClickListener);
            this.cpuCircleView.setOnClickListener(this.cpuCircleClickListener);
        }
        // Example: a lock data change sets the flags to 4, and 20 & 4 is 4, so these seven views
        // update, while 17 & 4 and 16 & 4 are 0, leaving the ad card and the listeners alone. A
        // null lock data writes null to all seven.
        if ((20 & dirtyFlags) != 0) {
            // The circle views take only a title: the storage and memory percentages, and for the
            // CPU circle the temperature value, while the temperature text view shows the
            // temperature text.
            this.storageCircleView.setTitleText(lockDataStoragePercent);
            TextViewBindingAdapter.setText(this.levelText, lockDataLevel);
            this.memoryCircleView.setTitleText(lockDataMemoryPercent);
            TextViewBindingAdapter.setText(this.temperatureText, lockDataTemperatureText);
            TextViewBindingAdapter.setText(this.timeText, lockDataTimeText);
            TextViewBindingAdapter.setText(this.memoryText, lockDataAvailMemoryText);
            this.cpuCircleView.setTitleText(lockDataTemperature);
        }
        // Runs the included card's pending bindings inside this pass, after its ad data has been
        // set above.
        executeBindingsOn(this.cardAdLockLifely);
    }

    /**
     * Maps each source id to a presenter call. Id 1, the unlock text, calls onCloseClicked with
     * the clicked view, and id 2, the settings icon, calls onBackClicked. Ids 3 and 7, the storage
     * circle and label, call onStorageClicked; ids 4 and 6, the memory circle and label, call
     * onMemoryClicked; ids 5 and 8, the CPU circle and label, call onCpuClicked. The presenter is
     * read at click time, and a click with no presenter set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean presenterNotNull = true;
        switch (sourceId) {
            case 1:
                // Copying the field into a local keeps the null check and the call on the same
                // presenter.
                SmartLockerPresenter Presenter = this.presenter;
                if (Presenter == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter.onCloseClicked(callbackArg_0);
                    return;
                }
                return;
            case 2:
                SmartLockerPresenter Presenter2 = this.presenter;
                if (Presenter2 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter2.onBackClicked();
                    return;
                }
                return;
            case 3:
                SmartLockerPresenter Presenter3 = this.presenter;
                if (Presenter3 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter3.onStorageClicked();
                    return;
                }
                return;
            case 4:
                SmartLockerPresenter Presenter4 = this.presenter;
                if (Presenter4 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter4.onMemoryClicked();
                    return;
                }
                return;
            case 5:
                SmartLockerPresenter Presenter5 = this.presenter;
                if (Presenter5 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter5.onCpuClicked();
                    return;
                }
                return;
            case 6:
                SmartLockerPresenter Presenter6 = this.presenter;
                if (Presenter6 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter6.onMemoryClicked();
                    return;
                }
                return;
            case 7:
                SmartLockerPresenter Presenter7 = this.presenter;
                if (Presenter7 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter7.onStorageClicked();
                    return;
                }
                return;
            case 8:
                SmartLockerPresenter Presenter8 = this.presenter;
                if (Presenter8 == null) {
                    presenterNotNull = false;
                }
                if (presenterNotNull) {
                    Presenter8.onCpuClicked();
                    return;
                }
                return;
        }
    }

    public static LockScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException naming the actual tag if the view was not inflated
        // from the lock screen layout.
        if ("layout/activity_lock_screen_0".equals(view.getTag())) {
            return new LockScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
