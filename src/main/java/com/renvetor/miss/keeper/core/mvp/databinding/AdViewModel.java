/*
 * Exposes one ad's fields to data binding, reading each value live from the wrapped ad model.
 */
package com.renvetor.miss.keeper.core.mvp.databinding;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.renvetor.miss.keeper.core.ad.model.SUAdModel;

/**
 * 广告展示ViewModel
 *
 */

public class AdViewModel extends BaseObservable {

    private SUAdModel ad;

    public AdViewModel(SUAdModel ad) {
        this.ad = ad;
    }

    /**
     * notifyChange refreshes every bound property at once, since all getters derive from the
     * single ad field.
     */
    public void setAd(SUAdModel ad) {
        this.ad = ad;
        this.notifyChange();
    }

    public String getTitle() {
        return ad.getTitle();
    }

    public String getDescription() {
        return ad.getDescription();
    }

    /**
     * Returns null for null or empty text so the binding can treat it as absent; "install" becomes
     * "INSTALL" in the default locale.
     */
    public String getActionButtonText() {
        return !TextUtils.isEmpty(ad.getActionText()) ? ad.getActionText().toUpperCase() : null;
    }

    public String getImageUrl() {
        return ad.getImageUrl();
    }

    public String getIconUrl() {
        return ad.getIconUrl();
    }

}
