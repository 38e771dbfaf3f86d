/*
 * Builds URLs with QiniuUrlProvider for several Image setups. QINIU images get an imageView2 query
 * whose format follows isUseWebp, while gifs, DEFAULT images and a null image get no query.
 */
package com.sydetec.suandroidbase.image;

import static org.junit.Assert.assertEquals;

import com.sydetec.suandroidbase.image.glide.url.QiniuUrlProvider;
import com.sydetec.suandroidbase.model.Image;
import com.sydetec.suandroidbase.model.ImageType;

import org.junit.Test;

public class QiniuUrlProviderTest {

    private static String build(String url, ImageType type, boolean webp) {
        Image image = new Image(url);
        image.type = type;
        image.isUseWebp = webp;
        // The 100 by 100 size appears in none of the expected URLs.
        return new QiniuUrlProvider(image).buildUrl(100, 100);
    }

    @Test
    public void qiniuImagesGetAFormatQueryButGifsStayBare() {
        // Only the webp form adds a q/75 step.
        assertEquals("a.jpg?imageView2/1/q/75/format/webp", build("a.jpg", ImageType.QINIU, true));
        assertEquals("a.jpg?imageView2/1/format/png", build("a.jpg", ImageType.QINIU, false));
        assertEquals("a.gif", build("a.gif", ImageType.QINIU, true));
    }

    @Test
    public void otherImagesKeepTheirUrlAndNoImageGivesAnEmptyOne() {
        assertEquals("a.jpg", build("a.jpg", ImageType.DEFAULT, true));
        assertEquals("", new QiniuUrlProvider(null).buildUrl(1, 1));
    }
}
