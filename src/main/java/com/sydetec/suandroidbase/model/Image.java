/*
 * Serializable image reference holding a URL or resource id, a source type and a webp flag.
 */
package com.sydetec.suandroidbase.model;

public class Image extends SUModel {
    public String url;
    public int resId;
    public ImageType type = ImageType.DEFAULT;
    public boolean isUseWebp = true;

    public Image(String url) {
        this.url = url;
    }

    public Image() {

    }

}
