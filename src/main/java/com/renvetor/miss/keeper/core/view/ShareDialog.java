/*
 * Bottom sheet that offers four share targets for one model. Creation inflates the layout,
 * stretches the window to full size without decor padding, and registers this dialog as the click
 * listener of all four buttons. A click passes the stored context, the model and a target code to
 * ShareHelper.share, then closes the sheet.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.model.IModel;
import com.renvetor.miss.keeper.core.share.ShareHelper;

/**
 * Share dialog
 */
public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context context;
    private IModel model;

    public ShareDialog(@NonNull Context context, IModel model) {
        super(context);
        this.context = context;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        // Set Dialog Window Size
        Window window = getWindow();
        // Removing the decor view's padding lets the MATCH_PARENT size reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dl_params = window.getAttributes();
        dl_params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dl_params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Writes the edited params back to the window so the new size is applied.
        window.setAttributes(dl_params);

        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_messenger).setOnClickListener(this);
        findViewById(R.id.btn_copy).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The codes are facebook 2, messenger 3, copy 4 and more 1, and ShareHelper.share
        // interprets them.
        switch (v.getId()) {
            case R.id.btn_facebook:
                ShareHelper.share(context, model, 2);
                break;
            case R.id.btn_messenger:
                ShareHelper.share(context, model, 3);
                break;
            case R.id.btn_copy:
                ShareHelper.share(context, model, 4);
                break;
            case R.id.btn_more:
                ShareHelper.share(context, model, 1);
                break;
        }
        // Runs after every click routed here, so the sheet closes once a share has been started.
        dismiss();
    }
}
