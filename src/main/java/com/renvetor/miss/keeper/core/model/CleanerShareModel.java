/*
 * Holds share content: a title made of the app name and slogan joined by "-", resolved when the
 * object is created, an empty description and a fixed icon address.
 */
package com.renvetor.miss.keeper.core.model;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.CleanerMasterApplication;

public class CleanerShareModel extends IModel {
    public String title = CleanerMasterApplication.getAppContext().getString(R.string.app_name) + "-" + CleanerMasterApplication.getAppContext().getString(R.string.app_slogan);

    public String description = "";

    public String iconUrl = "https://cdn.share-assets.example/prod/v3/image/video/46a4/4632/2f9d0113c8912b52eb97449f.png";
}
