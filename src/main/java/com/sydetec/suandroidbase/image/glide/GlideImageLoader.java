/*
 * Runs ImageRequests through Glide, choosing one of four paths by what the request carries. A
 * callback takes precedence, then a notification target, then a GIF URL, and only otherwise the
 * full ImageView path with placeholder, error image, priority and circle crop. The callback and
 * notification paths load a Bitmap through GlideUrlLoader with a QiniuUrlProvider, so the URL is
 * built per target size; the ImageView paths skip loading when the context is a finishing
 * Activity.
 */
package com.sydetec.suandroidbase.image.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sydetec.suandroidbase.image.ImageLoader;
import com.sydetec.suandroidbase.image.ImageRequest;
import com.sydetec.suandroidbase.image.TransformationType;
import com.sydetec.suandroidbase.image.glide.transform.CropCircleTransformation;
import com.sydetec.suandroidbase.image.glide.url.GlideUrlLoader;
import com.sydetec.suandroidbase.image.glide.url.QiniuUrlProvider;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(Context context, ImageRequest imageRequest) {
        // Checks run in this order, so a request with both a callback and a notification spec only
        // reaches the callback.
        if (null != imageRequest.getCallback()) {
            loadCallback(context, imageRequest);
        } else if (null != imageRequest.getNotificationSpec()) {
            loadNotification(context, imageRequest);
        } else if (imageRequest.isGif()) {
            loadUrl(context, imageRequest);
        } else {
            loadWithOptions(context, imageRequest);
        }
    }

    private void loadNotification(final Context context, final ImageRequest imageRequest) {
        NotificationSpec spec = imageRequest.getNotificationSpec();
        // NotificationTarget sets the loaded bitmap into the given view of the RemoteViews and
        // reposts the notification under notificationId.
        NotificationTarget target = new NotificationTarget(context,
                spec.remoteViews, spec.viewId, spec.notification, spec.notificationId);
        Glide.with(context)
                .using(new GlideUrlLoader(context))
                .load(new QiniuUrlProvider(imageRequest.getImage()))
                .asBitmap()
                .into(target);
    }

    private void loadCallback(final Context context, final ImageRequest imageRequest) {
        // Delivers the decoded bitmap or the failure to the request's callback instead of a view;
        // no ImageView or finishing check is involved.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> transition) {
                imageRequest.getCallback().onSuccess(resource);
            }

            @Override
            public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
                imageRequest.getCallback().onError(e);
            }
        };
        Glide.with(context)
                .using(new GlideUrlLoader(context))
                .load(new QiniuUrlProvider(imageRequest.getImage()))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(target);
    }

    private void loadUrl(final Context context, final ImageRequest imageRequest) {
        // Skips the load for a null context or an Activity that is finishing; other contexts, such
        // as the application context, pass.
        if (null != context
                && !(context instanceof Activity
                && ((Activity) context).isFinishing())) {
            // GIFs bypass the URL provider and load the raw URL as an animated GIF; the request's
            // error image, priority and transformation are not applied here.
            Glide.with(context)
                    .load(imageRequest.getImage().url)
                    .asGif()
                    .placeholder(imageRequest.getPlaceholderId())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageRequest.getImageView());
        }
    }

    private void loadWithOptions(final Context context, final ImageRequest imageRequest) {
        if (null != context
                && !(context instanceof Activity
                && ((Activity) context).isFinishing())) {
            final DrawableRequestBuilder<?> request = buildRequest(context, imageRequest);

            // set placeholder
            if (imageRequest.getPlaceholderId() > 0) {
                // A positive resource id wins over a drawable; with neither set, no placeholder is
                // configured. The error image below follows the same rule.
                request.placeholder(imageRequest.getPlaceholderId());
            } else if (null != imageRequest.getPlaceholderDrawable()) {
                request.placeholder(imageRequest.getPlaceholderDrawable());
            }

            // set error
            if (imageRequest.getErrorId() > 0) {
                request.error(imageRequest.getErrorId());
            } else if (null != imageRequest.getErrorDrawable()) {
                request.error(imageRequest.getErrorDrawable());
            }

            // set priority
            if (null != imageRequest.getPriority()) {
                // A null priority leaves Glide's default. IMMEDIATE has no break and falls into
                // default, which only breaks, so the result is the same.
                switch (imageRequest.getPriority()) {
                    case LOW:
                        request.priority(Priority.LOW);
                        break;
                    case NORMAL:
                        request.priority(Priority.NORMAL);
                        break;
                    case HIGH:
                        request.priority(Priority.HIGH);
                        break;
                    case IMMEDIATE:
                        request.priority(Priority.IMMEDIATE);
                    default:
                        break;
                }
            }

            // circle
            if (imageRequest.getTransformation() == TransformationType.CIRCLE) {
                // Circle crop is applied as a bitmap transform; see CropCircleTransformation for
                // how the square is cut.
                request.bitmapTransform(new Transformation[]{new CropCircleTransformation(context)});
            }

            // dontAnimate shows the image directly without a cross-fade.
            request.dontAnimate()
                    .into(imageRequest.getImageView());
        }
    }

    private DrawableRequestBuilder<?> buildRequest(final Context context,
                                                   final ImageRequest dspRequest) {
        DrawableRequestBuilder<?> request;
        // Source precedence: a non-zero resource id, then an Image with a type, then the Image's
        // plain URL. The image must be non-null whenever resourceId is 0.
        if (0 != dspRequest.getResourceId()) {
            // res
            request = buildResourceRequest(context, dspRequest.getResourceId());
        } else if (null != dspRequest.getImage().type) {
            // img
            request = buildImageRequest(context, dspRequest);
        } else {
            // url
            request = buildUrlRequest(context, dspRequest.getImage().url);
        }

        return request;
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source data and transformed results on disk.
     */
    private DrawableRequestBuilder<?> buildResourceRequest(final Context context, final int resourceId) {
        return Glide.with(context)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private DrawableRequestBuilder<?> buildUrlRequest(final Context context, final String url) {
        return Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Typed images go through GlideUrlLoader so QiniuUrlProvider builds the URL for the target
     * size; only the source data is disk-cached.
     */
    private DrawableRequestBuilder<?> buildImageRequest(final Context context,
                                                       final ImageRequest dspRequest) {
        return Glide.with(context)
                .using(new GlideUrlLoader(context))
                .load(new QiniuUrlProvider(dspRequest.getImage()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }
}
