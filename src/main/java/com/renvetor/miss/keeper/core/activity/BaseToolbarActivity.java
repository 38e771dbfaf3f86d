/*
 * Hosts every screen in a full-screen window and, unless the subclass asks for its own layout,
 * wraps its content in a base layout with a toolbar whose home button acts as back. The
 * setContentView overrides route a subclass's views into the base layout's content frame instead
 * of replacing the whole window. The device back key and the toolbar home button both go through
 * handleBackPress: registered BackHandlers are asked first, newest first. If none takes the event,
 * a task-root activity can open a parent screen in place of the default back behaviour.
 */
package com.renvetor.miss.keeper.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.renvetor.miss.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseToolbarActivity extends AppCompatActivity {

    private static final String TAG = BaseToolbarActivity.class.getSimpleName();

    private Toolbar toolbar;
    private FrameLayout contentFrame;

    private List<BackHandler> backHandlers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before any content view is set.
        setFullscreen();

        // After this block contentFrame is set only when isCustomLayout() is false, and the
        // setContentView overrides depend on that.
        if (!isCustomLayout()) {
            super.setContentView(R.layout.activity_base);

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            contentFrame = (FrameLayout) findViewById(R.id.content_frame);

            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Read again on every setContentView call, so an answer that changes after onCreate would send
     * views to a content frame that was never inflated, and they would be dropped.
     */
    protected abstract boolean isCustomLayout();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (!isCustomLayout()) {
            // contentFrame is null before onCreate runs, so a call made that early shows nothing
            // rather than failing.
            if (contentFrame != null) {
                contentFrame.removeAllViews();

                getLayoutInflater().inflate(layoutResID, contentFrame);
            }
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (!isCustomLayout()) {
            if (contentFrame != null) {
                contentFrame.removeAllViews();

                contentFrame.addView(view);
            }
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (!isCustomLayout()) {
            if (contentFrame != null) {
                contentFrame.removeAllViews();

                contentFrame.addView(view, params);
            }
        } else {
            super.setContentView(view, params);
        }
    }

    @Override
    public final void onBackPressed() {
        // The hardware key is reported with isHardware true and the toolbar home button with
        // false, so handlers can tell the two apart.
        handleBackPress(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackPress(false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void handleBackPress(boolean isHardware) {
        if (!dispatchBackPress(isHardware)) {
            // For a task root, the default back behaviour would close the task, so a non-null
            // getParentIntent() opens that screen and finishes this one instead.
            if (isTaskRoot()) {
                Intent parentIntent = getParentIntent();
                if (parentIntent != null) {
                    startActivity(parentIntent);
                    finish();
                    return;
                }
            }

            // This calls the superclass method directly, not the final override above, so it
            // cannot loop back into handleBackPress.
            super.onBackPressed();
        }
    }

    /**
     * 从最后添加的返回处理器开始依次分发返回事件，被消费时返回 true
     */
    protected boolean dispatchBackPress(boolean isHardware) {
        if (!backHandlers.isEmpty()) {
            // Starts past the last element and walks backwards, and stops at the first handler
            // that returns true. With handlers [A, B], B is asked first, and A is asked only if B
            // returns false.
            ListIterator<BackHandler> iterator = backHandlers.listIterator(backHandlers.size());
            while (iterator.hasPrevious()) {
                BackHandler previous = iterator.previous();
                if (previous.consumeBack(isHardware)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The default of null makes handleBackPress always fall through to the normal back behaviour.
     * Subclasses return an intent to open a parent screen when this activity is the task root.
     */
    protected Intent getParentIntent() {
        return null;
    }

    private void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void addBackHandler(BackHandler backHandler) {
        // Adding a handler that is already registered moves it to the end, so it is asked first
        // and never appears twice.
        if (backHandlers.contains(backHandler)) {
            backHandlers.remove(backHandler);
        }

        backHandlers.add(backHandler);
    }

    public void removeBackHandler(BackHandler backHandler) {
        backHandlers.remove(backHandler);
    }

    public interface BackHandler {
        boolean consumeBack(boolean isHardware);
    }
}
