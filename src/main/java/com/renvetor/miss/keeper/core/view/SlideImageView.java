/*
 * Slider icon with a moving shine. The icon bitmap is drawn partly transparent. Unless the view is
 * selected, a white gradient band masked by the icon through a ComposeShader is drawn over it and
 * moved 15 pixels right per draw. A background thread calls postInvalidate every 50 ms to keep
 * frames coming. restartAnimation starts that thread from the constructor and on attach, stopping
 * any earlier task first, and detach stops it. Selecting the view shows only the icon and sends
 * the band back off the left edge.
 */
package com.renvetor.miss.keeper.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvetor.miss.R;

public class SlideImageView extends ImageView {

    private Rect bounds = new Rect();

    private Bitmap icon;
    private Paint bitmapPaint = new Paint();
    private Paint shinePaint = new Paint();
    /**
     * Width in pixels of both the shine band and the gradient's span.
     */
    private float shineWidth = 200;
    /**
     * Left edge of the band. Starting at -shineWidth makes the band enter from fully outside the
     * left side.
     */
    private float shineX;
    private InvalidateTask animationTask;
    private Thread animThread;
    private LinearGradient shineGradient;
    BitmapShader bitmapShader;
    ComposeShader composeShader;

    public SlideImageView(Context context) {
        this(context, null);
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideImageView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_lock_slide);
        bounds.left = 0;
        bounds.top = 0;
        bounds.bottom = icon.getHeight();
        bounds.right = icon.getWidth();
        // Alpha 180 of 255 draws the base icon at about 70% opacity.
        bitmapPaint.setAlpha(180);

        // The gradient is masked by the icon to form the sliding light
        shineX = -shineWidth;

        bitmapShader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int shineAlpha = 180;
        // The gradient runs diagonally from (0, 0) to (shineWidth, icon height). It is fully
        // opaque white in the middle and white at alpha 180 at both ends.
        shineGradient = new LinearGradient(0, 0, shineWidth, icon.getHeight(), new int[]{
                Color.argb(shineAlpha, 255, 255, 255),
                Color.argb(255, 255, 255, 255),
                Color.argb(shineAlpha, 255, 255, 255)},
                new float[]{0, 0.5f, 1},
                Shader.TileMode.CLAMP);
        // The gradient is shaderA (the destination) and the bitmap is shaderB (the source). DST_IN
        // keeps the gradient only where the icon has alpha, so the light takes the icon's shape.
        composeShader = new ComposeShader(shineGradient, bitmapShader, PorterDuff.Mode.DST_IN);
        shinePaint.setShader(composeShader);

        // Set up the sliding light cycle
        restartAnimation();
    }

    protected void restartAnimation() {
        // Stopping the previous task ends its loop on its next check, so the thread started on
        // attach does not run alongside the one from the constructor.
        if (animationTask != null) animationTask.stop();
        animationTask = new InvalidateTask();
        animThread = new Thread(animationTask);
        animThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // When selected, only the dimmed icon is drawn and the band does not advance.
            if (isSelected()) {
                canvas.drawBitmap(icon, 0, 0, bitmapPaint);
            } else {
                canvas.save(Canvas.CLIP_SAVE_FLAG);
                canvas.drawBitmap(icon, 0, 0, bitmapPaint);
                drawShine(canvas);
                // The band moves once per drawn frame. With the 50 ms invalidate loop that is 15
                // pixels per tick, about 300 pixels per second.
                advanceShine();
                canvas.restore();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draw shine
     *
     */
    private void drawShine(Canvas canvas) {
        // The rect follows shineX, and advanceShine translates the gradient by the same shineX, so
        // the gradient's bright middle stays inside the band.
        canvas.drawRect(new RectF(shineX, 0, shineX + shineWidth, icon.getHeight()), shinePaint);
    }

    /**
     * Move the shine forward
     *
     */
    private void advanceShine() {
        shineX += 15;
        // Example: on a 300-pixel-wide view the band resets once shineX passes 450. It travels
        // well past the right edge before restarting at -200.
        if (shineX > getWidth() * 1.5) {
            shineX = -shineWidth;
        }
        Matrix matrix = new Matrix();
        matrix.setTranslate(shineX, 0);
        shineGradient.setLocalMatrix(matrix);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The invalidate thread ends with the view and starts again when it is attached.
        animationTask.stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each focus change sizes the view to the icon's pixel width and height using LinearLayout
        // params.
        setLayoutParams(new LinearLayout.LayoutParams(icon.getWidth(), icon.getHeight()));
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Resetting here makes the shine start again from the left once the view is
            // deselected.
            shineX = -shineWidth;
        }
    }

    /**
     * Runs on its own thread, so it requests redraws with postInvalidate, which hands the redraw
     * to the UI thread.
     */
    private class InvalidateTask implements Runnable {
        private boolean running = true;

        @Override
        public void run() {
            while (running) {
                try {
                    postInvalidate();
                } catch (Exception e) {
                }

                try {
                    // 50 ms between redraw requests, about 20 frames per second.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stop() {
            running = false;
        }
    }
}
