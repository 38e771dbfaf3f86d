/*
 * Adds divider, first-item and image colour fields to the shared SUModel base.
 */
package com.renvetor.miss.keeper.core.model;

import com.sydetec.suandroidbase.model.SUModel;

public class IModel extends SUModel {
    public boolean isShowDivider = false;
    public String imageColor;
    public boolean isFirst = false;
}
