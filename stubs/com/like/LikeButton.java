// Stand-in for LikeButton (com.like): a click toggles its liked state, shown as the view's selected state; no animation.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Toggles the liked state while the button is enabled.
     */
    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        // No OnLikeListener is told of the change, unlike the real LikeButton, which reports liked
        // and unliked.
        setSelected(liked);
    }
}
