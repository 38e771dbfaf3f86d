/*
 * Wraps exactly one child that the user can drag to the right and release to dismiss.
 * ViewDragHelper receives both intercepted and direct touch events and lets only that child be
 * captured. It clamps the child's left edge between 0 and the layout width, and on release settles
 * the child off the right side or back to 0, with computeScroll driving the animation. As the
 * child moves, a black scrim fades behind it. When the left edge reaches the full width, the
 * SwipeBackListener is called, for example ActivityCloser.
 */
package com.renvetor.miss.keeper.core.lockservice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build.VERSION_CODES;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private View contentView;
    private ViewDragHelper dragHelper;

    private SwipeBackListener listener;
    public void setSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }


    public SwipeBackLayout(@NonNull Context context) {
        super(context);
        initDragHelper();
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public SwipeBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDragHelper();
    }


    /**
     * A release past a third of the width completes the swipe. With a width of 1080 the threshold
     * is 360, so a left edge of 400 settles at 1080 and a left edge of 300 returns to 0.
     * invalidate starts the computeScroll loop that animates the settle.
     */
    public void settleCapturedView(View view) {
        if(contentView.equals(view)) {
            // 放手的时候若view已经够过全部宽度的1/3，则完成整个可以滑动的区域
            if(contentView.getLeft() >= getWidth()/3) {
                dragHelper.settleCapturedViewAt(getWidth(), getTop());

            } else {
                // 回到初始位置，即初始时View的左边界
                dragHelper.settleCapturedViewAt(0, getTop());
            }
            invalidate();
        }
    }


    /**
     * contentView is assigned only in onFinishInflate, so every callback below relies on the
     * layout having been inflated with its child.
     */
    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return contentView.equals(child);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

                if(contentView.equals(changedView)) {
                    // Fires whenever a drag or settle puts the left edge exactly at the width,
                    // which is the end point of a completed swipe.
                    if( contentView.getLeft() == getWidth() && listener != null) {
                        listener.onSwipeBack();
                    }
                    // Scrim alpha falls linearly from 160 at left 0 to 0 at full width. At left
                    // 540 of 1080, percent is 0.5 and the alpha is 80.
                    float percent = (float) (getWidth() - left) / (float) getWidth();
                    setBackgroundColor(Color.argb((int) (160 * percent), 0, 0, 0));
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                settleCapturedView(releasedChild);
            }


            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if(contentView.equals(child)) {
                    // Stops the child from moving left of its start or past the right edge.
                    // Vertical movement uses the default callback, which holds top at 0.
                    return Math.max(Math.min(left, getWidth()), 0);
                }

                return super.clampViewPositionHorizontal(child, left, dx);
            }
        });
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Exactly one child is required because contentView is the only drag target. A child
        // without a background gets light grey, so the scrim does not show through it.
        if(getChildCount() != 1) {
            throw new IllegalStateException("SwipeBackLayout must have only one child.");
        }

        contentView = getChildAt(0);

        if(contentView.getBackground() == null) {
            contentView.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    // 将touch事件分发处理
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // 把触摸事件传递给ViewDragHelper进行分发处理
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming here, so the drag can
        // continue.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the settle by one step, and each invalidate schedules the next
        // step until the settle finishes.
        if(dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    public interface SwipeBackListener {
        void onSwipeBack();
    }

    public static class ActivityCloser implements SwipeBackListener {
        private Activity activity;

        public ActivityCloser(@NonNull Activity a) {
            activity = a;
        }

        @Override
        public void onSwipeBack() {
            // Finishing with a zero transition avoids a second exit animation after the content
            // has already slid away.
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
