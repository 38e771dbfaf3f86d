/*
 * Base for dialogs that keeps the context for subclasses and turns off cancelling by back press
 * and by touches outside the dialog. It also offers a width sized from the screen's shorter side.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.WindowManager;

import com.sydetec.suandroidbase.utils.SystemUtils;

public class BaseDialog extends AppCompatDialog
{
    protected Context context;

    /**
     * @param context
     * @param theme dialog theme resource
     */
    public BaseDialog( Context context, int theme )
    {
        super( context, theme );
        this.context = context;
        this.setCancelable( false );
        this.setCanceledOnTouchOutside( false );
    }


    /**
     * Obtain a dialog width (90% of the shorter screen side)
     *
     * @return Dialog width
     */
    protected int getDialogWidth()
    {
        WindowManager wm = getWindow().getWindowManager();
        int screenWidth = SystemUtils.getScreenWidth( wm );
        int screenHeight = SystemUtils.getScreenHeight( wm );
        // Uses the shorter side, so the dialog fits in either orientation. On a 1080x1920 screen
        // the width is 0.9 * 1080 = 972 pixels.
        int alertDialogWidth = (int) (screenWidth > screenHeight ? 0.9F * screenHeight : 0.9F * screenWidth);

        return alertDialogWidth;
    }

}
