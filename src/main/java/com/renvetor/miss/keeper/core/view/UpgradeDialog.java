/*
 * Upgrade prompt built on BaseDialog, so it cannot be cancelled by back press or by an outside
 * touch. The constructor inflates a data-bound layout and sets the window width from
 * getDialogWidth. Chained setters fill in the title and message and attach listeners to the
 * upgrade and later buttons. Nothing here dismisses the dialog, so any closing happens in the
 * listeners callers pass in.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.DialogUpgradeBinding;

/**
 * Dialog announcing an available upgrade
 */

public class UpgradeDialog extends BaseDialog {


    private DialogUpgradeBinding binding;

    public UpgradeDialog(Context context) {
        super(context, R.style.upgradeDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_upgrade, null, false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = getDialogWidth();
    }

    /**
     * Each setter returns this so calls can chain, for example new
     * UpgradeDialog(c).setTitle(t).setMessage(m).show().
     */
    public UpgradeDialog setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public UpgradeDialog setMessage(String message) {
        binding.messageText.setText(message);
        return this;
    }

    public UpgradeDialog setConfirmListener(View.OnClickListener confirmListener) {
        binding.upgradeButton.setOnClickListener(confirmListener);
        return this;
    }

    public UpgradeDialog setCancelListener(View.OnClickListener cancelListener) {
        binding.laterButton.setOnClickListener(cancelListener);
        return this;
    }

}
