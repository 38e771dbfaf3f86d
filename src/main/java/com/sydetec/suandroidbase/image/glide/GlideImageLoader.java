package com.sydetec.suandroidbase.image.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f;
import com.bumptech.glide.request.b.g;
import com.bumptech.glide.request.b.h;
import com.sydetec.suandroidbase.image.ImageLoader;
import com.sydetec.suandroidbase.image.ImageRequest;
import com.sydetec.suandroidbase.image.TransformationType;
import com.sydetec.suandroidbase.image.glide.transform.CropCircleTransformation;
import com.sydetec.suandroidbase.image.glide.url.GlideUrlLoader;
import com.sydetec.suandroidbase.image.glide.url.QiniuUrlProvider;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(Context context, ImageRequest imageRequest) {
        // The order sets precedence. A callback wins over a notification spec, which wins over GIF
        // handling. The ImageView paths run only when neither a callback nor a spec is set.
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
        // The spec's views, ids and notification are passed to the target unchanged.
        g target = new g(context,
                spec.remoteViews, spec.notificationId, spec.notification, spec.viewId);
        i.b(context)
                .a(new GlideUrlLoader(context))
                .a(new QiniuUrlProvider(imageRequest.getImage()))
                .j()
                .a(target);
    }

    private void loadCallback(final Context context, final ImageRequest imageRequest) {
        // Both success and failure go to the request's callback, and no ImageView is touched.
        h target = new h<Bitmap>() {
            @Override
            public void a(final Bitmap resource, final com.bumptech.glide.request.a.c<? super Bitmap> transition) {
                imageRequest.getCallback().onSuccess(resource);
            }

            @Override
            public void a(final Exception e, final Drawable errorDrawable) {
                imageRequest.getCallback().onError(e);
            }
        };
        i.b(context)
                .a(new GlideUrlLoader(context))
                .a(new QiniuUrlProvider(imageRequest.getImage()))
                .j()
                .a(DiskCacheStrategy.SOURCE)
                .a(target);
    }

    private void loadUrl(final Context context, final ImageRequest imageRequest) {
        // The load is skipped for a null context or an Activity that is already finishing, because
        // its views are about to go away.
        if (null != context
                && !(context instanceof Activity
                && ((Activity) context).isFinishing())) {
            // GIFs load straight from the raw URL and bypass QiniuUrlProvider, so no format query
            // is appended.
            i.b(context)
                    .a(imageRequest.getImage().url)
                    .k()
                    .a(imageRequest.getPlaceholderId())
                    .a(DiskCacheStrategy.SOURCE)
                    .a(imageRequest.getImageView());
        }
    }

    private void loadWithOptions(final Context context, final ImageRequest imageRequest) {
        if (null != context
                && !(context instanceof Activity
                && ((Activity) context).isFinishing())) {
            final c_2 request = buildRequest(context, imageRequest);

            // set placeholder
            if (imageRequest.getPlaceholderId() > 0) {
                // A positive resource id wins over a drawable, and 0 or a negative id counts as
                // unset. The error image below follows the same rule.
                request.a(imageRequest.getPlaceholderId());
            } else if (null != imageRequest.getPlaceholderDrawable()) {
                request.a(imageRequest.getPlaceholderDrawable());
            }

            // set error
            if (imageRequest.getErrorId() > 0) {
                request.b(imageRequest.getErrorId());
            } else if (null != imageRequest.getErrorDrawable()) {
                request.b(imageRequest.getErrorDrawable());
            }

            // set priority
            if (null != imageRequest.getPriority()) {
                // A null priority leaves the library's default in place.
                switch (imageRequest.getPriority()) {
                    case LOW:
                        request.a(Priority.LOW);
                        break;
                    case NORMAL:
                        request.a(Priority.NORMAL);
                        break;
                    case HIGH:
                        request.a(Priority.HIGH);
                        break;
                    case IMMEDIATE:
                        request.a(Priority.IMMEDIATE);
                    default:
                        break;
                }
            }

            // circle
            if (imageRequest.getTransformation() == TransformationType.CIRCLE) {
                // Only CIRCLE is handled; any other transformation, or none, loads the image
                // unchanged.
                request.a(new f[]{new CropCircleTransformation(context)});
            }

            request.d()
                    .a(imageRequest.getImageView());
        }
    }

    private c_2 buildRequest(final Context context,
                                                   final ImageRequest dspRequest) {
        c_2 request;
        // Source precedence is a nonzero resource id first, then an Image with a type (URL built
        // by QiniuUrlProvider), then the raw URL. Without a resource id, the Image must be
        // non-null here.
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

    private c_2 buildResourceRequest(final Context context, final int resourceId) {
        // Resource and plain-URL requests use DiskCacheStrategy.ALL. Requests with a typed Image
        // use SOURCE instead.
        return i.b(context)
                .a(resourceId)
                .a(DiskCacheStrategy.ALL);
    }

    private c_2 buildUrlRequest(final Context context, final String url) {
        return i.b(context)
                .a(url)
                .a(DiskCacheStrategy.ALL);
    }

    private c_2 buildImageRequest(final Context context,
                                                       final ImageRequest dspRequest) {
        // The URL comes from QiniuUrlProvider through GlideUrlLoader, so the Image's type and webp
        // flag decide the query string.
        return i.b(context)
                .a(new GlideUrlLoader(context))
                .a(new QiniuUrlProvider(dspRequest.getImage()))
                .a(DiskCacheStrategy.SOURCE);
    }
}
