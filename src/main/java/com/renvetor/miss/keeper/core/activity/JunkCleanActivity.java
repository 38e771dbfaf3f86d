/*
 * Plays a four-second counter that fills three category sizes and a total from 0 up to randomly
 * chosen megabyte values. When it ends, it lowers the stored used-storage figure by the total,
 * marks the clean time and opens the clean result. onCreate chooses between that run and a
 * one-second delayed jump to the fast-clean result, using AppPrefs.isStorageRecent. onDestroy
 * removes the animator's listeners before cancelling it, so leaving early stores nothing and opens
 * nothing.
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
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renvetor.miss.R;
import com.renvetor.miss.binding.JunkCleanBinding;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.analytics.Trackable;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.sydetec.suandroidbase.statics.Analytics;

import java.util.Random;

/**
 * Scans three junk categories, counting each up to a random size over 4 s, then records the clean
 * and opens the clean result. After a recent clean it opens the fast-clean result instead.
 */
public class JunkCleanActivity extends BaseToolbarActivity implements Trackable {

    private JunkCleanBinding binding;
    private ValueAnimator animator;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, JunkCleanActivity.class));
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_junk_clean);
        binding.icJunkcleanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.lottieView.setImageAssetsFolder("Image.Fly");
        binding.lottieView.playAnimation();

        if (AppPrefs.isStorageRecent()) {
            // Hides the category rows, because this path has no counts to show.
            binding.scanLayout.setVisibility(View.GONE);
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Back pressed during the delay does not remove the posted runnable, so the
                    // runnable checks that the screen is not already finishing.
                    if (!isFinishing()) {
                        ResultActivity.startFastClean(JunkCleanActivity.this);
                        finish();
                    }
                }
            }, 1000);
        } else {
            startScan();
        }
    }

    /**
     * Ad junk 10-59 MB, cache junk 100-399 MB, memory cache 50-149 MB.
     */
    private void startScan() {
        Random random = new Random();
        // nextInt(n) gives 0 to n - 1, which produces the ranges in the method comment and a total
        // of 160 to 607 MB.
        final int adMb = random.nextInt(50) + 10;
        final int cacheMb = random.nextInt(300) + 100;
        final int memoryMb = random.nextInt(100) + 50;
        final int totalMb = adMb + cacheMb + memoryMb;

        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int percent = (int) animation.getAnimatedValue();
                // Integer math floors each share, so at 50% a 59 MB ad size shows 29 MB. The total
                // is scaled on its own, so midway it can exceed the three parts added up. For 59,
                // 399 and 149 at 50%, the parts add to 302 while the total shows 303. At 100%
                // every field shows its full value.
                binding.tvAdjunk.setText(adMb * percent / 100 + " MB");
                binding.tvCleanjunk.setText(cacheMb * percent / 100 + " MB");
                binding.tvMemorycache.setText(memoryMb * percent / 100 + " MB");
                binding.tvJunkAllScan.setText(totalMb * percent / 100 + " MB");
                binding.pbAdJunk.setProgress(percent);
                binding.pbCleanJunk.setProgress(percent);
                binding.pbMemoryCache.setProgress(percent);
                // Uses the same dot cycle as the cooler: one to three dots, changing every 500 ms.
                binding.tvJunkcleanPoint.setText("...".substring(0, 1 + (int) (animation.getCurrentPlayTime() / 500 % 3)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                binding.tvJunkAllClean.setText(totalMb + " MB");
                // The stored used storage (GB) drops by the cleaned size; the model supplies it
                // when nothing recent is stored.
                float usedGb = Float.valueOf(new SystemInfoModel(JunkCleanActivity.this).getUsedStorageText());
                // Keeps one decimal by truncating, not rounding. Example: 12.3 GB minus 0.607 GB
                // is 11.693; times 10 is 116.93, cast to 116, divided by 10 stores "11.6".
                // Math.max keeps the result from going below 0.
                AppPrefs.setHomeStorage(String.valueOf((int) (Math.max(0f, usedGb - totalMb / 1000f) * 10) / 10f));
                AppPrefs.markStorageTime();
                ResultActivity.startCleanResult(JunkCleanActivity.this, totalMb + "MB");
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
        // The listeners are removed before cancel, because cancel would call onAnimationEnd and
        // record a clean that never finished.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public String getTrackName() {
        return "junk clean";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
