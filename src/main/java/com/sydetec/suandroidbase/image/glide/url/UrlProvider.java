/*
 * Produces an image URL for a given target width and height.
 */
package com.sydetec.suandroidbase.image.glide.url;

/**
 * 生成图片加载地址的接口
 */
public interface UrlProvider {

    String buildUrl(final int width, final int height);
}
