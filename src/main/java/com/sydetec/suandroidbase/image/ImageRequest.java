/*
 * Immutable description of one image load: what to load (a resource id, an Image or a URL), where
 * it goes (an ImageView or a notification) and how (placeholder, error image, circle crop,
 * priority, callback). Values are copied from a Builder once in the private constructor, and
 * loaders only read them through getters.
 */
package com.sydetec.suandroidbase.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sydetec.suandroidbase.image.glide.NotificationSpec;
import com.sydetec.suandroidbase.model.Image;

public class ImageRequest {

    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private TransformationType transformation;
    private ImageCallback callback;
    /**
     * Non-zero means load from a local resource; GlideImageLoader then ignores image.
     */
    private int resourceId;
    private Image image;
    private ImageView imageView;
    private NotificationSpec notificationSpec;
    private Priority priority;

    private ImageRequest(Builder builder) {
        resourceId = builder.resourceId;
        placeholderId = builder.placeholderId;
        errorId = builder.errorId;
        errorDrawable = builder.errorDrawable;
        placeholderDrawable = builder.placeholderDrawable;
        transformation = builder.transformation;
        callback = builder.callback;
        notificationSpec = builder.notificationSpec;
        image = builder.image;
        imageView = builder.imageView;
        priority = builder.priority;
    }

    public int getResourceId() { return this.resourceId; }

    public int getPlaceholderId() { return this.placeholderId; }

    public ImageCallback getCallback() { return this.callback; }

    public NotificationSpec getNotificationSpec() { return this.notificationSpec; }

    public TransformationType getTransformation() { return this.transformation; }

    public Drawable getPlaceholderDrawable() { return this.placeholderDrawable; }

    public Image getImage() { return this.image; }

    public ImageView getImageView() {
        return this.imageView;
    }

    public int getErrorId() { return this.errorId; }

    public Drawable getErrorDrawable() { return this.errorDrawable; }

    public Priority getPriority() { return this.priority; }

    /**
     * Collects settings through chained setters that return the same builder; unset fields keep
     * Java defaults, so ids are 0 and objects null, which loaders treat as not set.
     */
    public static class Builder {

        private int placeholderId;
        private Drawable placeholderDrawable;
        private int errorId;
        private Drawable errorDrawable;
        private TransformationType transformation;
        private ImageCallback callback;
        private NotificationSpec notificationSpec;
        private int resourceId;
        private Image image;
        private ImageView imageView;
        private Priority priority;

        public Builder setImage(final Image image) {
            this.image = image;
            return this;
        }

        public Builder setImageView(final ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPriority(final Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }

    /**
     * True only for a non-null image whose URL is non-empty and ends with the exact lowercase
     * suffix ".gif"; for example "a.gif" matches but "a.GIF" or "a.gif?x=1" do not.
     */
    public boolean isGif() {
        return null != image && !TextUtils.isEmpty(image.url) && image.url.endsWith(".gif");
    }
}
