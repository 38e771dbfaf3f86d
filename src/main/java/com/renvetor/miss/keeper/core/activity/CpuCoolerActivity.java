/*
 * Runs a four-second countdown of a displayed temperature and then hands off to ResultActivity.
 * onCreate takes the temperature from the intent, or from the stored value. It then either posts a
 * one-second delayed jump to the plain cooler result or calls startCooling. startCooling's
 * animator updates the ticker and, when it ends, stores the lower value and the cooling time.
 * onDestroy removes the listeners and cancels the animator, so a screen closed early never writes
 * the preferences or opens a result.
 */
package com.renvetor.miss.keeper.core.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.CpuCoolerBinding;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.analytics.Trackable;
import com.robinhood.ticker.TickerUtils;
import com.sydetec.suandroidbase.statics.Analytics;

import java.util.Random;

/**
 * Shows the CPU temperature on the ticker and cools it by 3 to 7 degrees over 4 s, then stores the
 * cooled value and opens the drop result. After a recent cooling, or with no temperature known, it
 * opens the plain cooler result instead.
 */
public class CpuCoolerActivity extends BaseToolbarActivity implements Trackable {

    private CpuCoolerBinding binding;
    private ValueAnimator animator;

    /**
     * A null temperature falls back to the stored one.
     */
    public static void launch(Context context, String temperature) {
        Intent intent = new Intent(context, CpuCoolerActivity.class);
        intent.putExtra("temperature", temperature);
        context.startActivity(intent);
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cpu_cooler);
        binding.icCpucoolerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.giftAnimationView.setImageAssetsFolder("Image.Gift");
        binding.giftAnimationView.playAnimation();
        binding.tvCpucoolerTem.setCharacterLists(TickerUtils.provideNumberList());

        // Only a missing or empty extra falls back to the stored value; any non-empty text is used
        // as it is.
        String temperature = getIntent().getStringExtra("temperature");
        if (TextUtils.isEmpty(temperature)) {
            temperature = AppPrefs.getCpuTemperature();
        }
        // Passing false sets the text without the ticker's rolling animation, so the starting
        // value appears at once.
        binding.tvCpucoolerTem.setText(temperature + "°C", false);

        if (AppPrefs.isCpuCoolerRecent() || TextUtils.isEmpty(temperature)) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The posted runnable still runs if the user pressed back during the
                    // one-second wait. This check keeps it from opening a result for a screen that
                    // is already closing.
                    if (!isFinishing()) {
                        ResultActivity.startCoolerResult(CpuCoolerActivity.this);
                        finish();
                    }
                }
            }, 1000);
        } else {
            // Integer.valueOf throws NumberFormatException if the temperature text is not a whole
            // number.
            startCooling(Integer.valueOf(temperature));
        }
    }

    private void startCooling(int from) {
        // nextInt(5) gives 0 to 4, so the drop is 3 to 7. Example: starting from 45 with a drop of
        // 4, the animator counts 45 down to 41, stores "41", and the result shows "4°C".
        final int drop = new Random().nextInt(5) + 3;
        final int to = from - drop;

        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.tvCpucoolerTem.setText(animation.getAnimatedValue() + "°C");
                // Play time divided into 500 ms steps, modulo 3, picks one, two or three dots. So
                // 0 to 499 ms shows one dot, 500 to 999 two, 1000 to 1499 three, and then it
                // starts over.
                binding.tvCpucoolerPoint.setText("...".substring(0, 1 + (int) (animation.getCurrentPlayTime() / 500 % 3)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation can end after finish has been called but before onDestroy removes
                // this listener. In that case nothing is stored and no result opens.
                if (isFinishing()) {
                    return;
                }
                // The home screen reads it back through getCpuTemperature.
                AppPrefs.setCpuTemperature(String.valueOf(to));
                AppPrefs.markCpuCoolerTime();
                ResultActivity.startCoolerDropResult(CpuCoolerActivity.this, drop + "°C");
                finish();
            }
        });
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackScreen(getTrackName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners are removed before cancel, because cancel also fires onAnimationEnd. That
        // would otherwise store the cooled value and open the result for a run that never
        // finished.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public String getTrackName() {
        return "cpu cooler";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
