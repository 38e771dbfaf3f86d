/*
 * Builds one text from the model's title and optional description, then sends it by share intent,
 * by a given app's share intent or to the clipboard, depending on type. A share aimed at one app
 * falls back to the system chooser.
 */
package com.renvetor.miss.keeper.core.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvetor.miss.keeper.core.model.CleanerShareModel;
import com.renvetor.miss.keeper.core.model.IModel;

/**
 * Shares a CleanerShareModel's title and description. Types: 1 system share chooser, 2 Facebook,
 * 3 Messenger, 4 copy to the clipboard.
 */
public class ShareHelper {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String MESSENGER_PACKAGE = "com.facebook.orca";

    public static void share(Context context, IModel model, int type) {
        // Any IModel other than a CleanerShareModel throws ClassCastException here.
        CleanerShareModel shareModel = (CleanerShareModel) model;
        // For example, title Clean with description Done gives Clean, a newline, then Done. A null
        // or empty description gives just Clean.
        String text = TextUtils.isEmpty(shareModel.description)
                ? shareModel.title : shareModel.title + "\n" + shareModel.description;

        // A type outside 1 to 4 matches no case, and nothing happens.
        switch (type) {
            case 1:
                shareWithChooser(context, shareModel.title, text);
                break;
            case 2:
                shareWithApp(context, FACEBOOK_PACKAGE, shareModel.title, text);
                break;
            case 3:
                shareWithApp(context, MESSENGER_PACKAGE, shareModel.title, text);
                break;
            case 4:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The title is only the clip's label; the copied content is the full text.
                clipboard.setPrimaryClip(ClipData.newPlainText(shareModel.title, text));
                break;
        }
    }

    private static Intent createShareIntent(String title, String text) {
        // The title goes in as subject and also starts the body, so receivers that ignore the
        // subject still show it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    private static void shareWithChooser(Context context, String title, String text) {
        context.startActivity(Intent.createChooser(createShareIntent(title, text), title));
    }

    /**
     * Sends the share straight to the given app; when it is not installed, the system chooser
     * opens instead.
     */
    private static void shareWithApp(Context context, String packageName, String title, String text) {
        Intent intent = createShareIntent(title, text);
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            shareWithChooser(context, title, text);
        }
    }
}
