/*
 * Holds one progress value, which onDraw hands to the subclass after the track is drawn.
 * startProgress sets the value at once; setProgress animates it over 300 ms. At most one
 * ValueAnimator runs, because every change cancels the previous one first.
 */
package com.renvetor.miss.keeper.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of progress bars that move smoothly to each new progress value. Subclasses draw the track
 * and the progress; progress is a percentage, 0 to 100.
 */
public abstract class SmoothProgressBar extends View {

    private static final long ANIMATION_DURATION = 300;

    private float progress;
    private ValueAnimator animator;
    private OnAnimationEnd onAnimationEnd;

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void drawProgress(Canvas canvas, float progress);

    protected abstract void drawBackground(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first, so the progress is drawn over it.
        drawBackground(canvas);
        drawProgress(canvas, progress);
    }

    public void setOnAnimationEndListener(OnAnimationEnd onAnimationEnd) {
        this.onAnimationEnd = onAnimationEnd;
    }

    /**
     * Stops any running animation and shows the given progress at once.
     */
    public void startProgress(int percent) {
        cancelAnimation();
        progress = percent;
        invalidate();
    }

    /**
     * Moves smoothly from the current progress to the given one. The listener hears when a move
     * ends at 100.
     */
    public void setProgress(int percent) {
        cancelAnimation();
        // Starts from wherever the last change stopped. For example, cancelled at 55 on the way to
        // 80, setProgress(100) then runs from 55 to 100.
        animator = ValueAnimator.ofFloat(progress, percent);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd. This flag, kept per animator,
                // stops an interrupted move from reporting completion.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires after a full run such as 40 to 100, once the last update has set progress
                // to 100.
                if (!cancelled && progress >= 100 && onAnimationEnd != null) {
                    onAnimationEnd.onProgressFinished();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that a later cancel never reaches an animator that has already finished.
            animator = null;
        }
    }

    public interface OnAnimationEnd {
        void onProgressFinished();
    }
}
