/*
 * Shows the outcome of a clean, boost or cooler run. Each static starter fills a
 * ResultControlModel with a title, a description and the follow-up buttons to show, and passes it
 * as the Serializable "result" extra. onCreate reads the model back, binds it to the layout, plays
 * the entrance animations and loads an ad. When the model is marked fast, a back press also posts
 * an empty StorageEntry on RxBus.
 */
package com.renvetor.miss.keeper.core.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.hwangjr.rxbus.RxBus;
import com.renvetor.miss.R;
import com.renvetor.miss.binding.ResultBinding;
import com.renvetor.miss.keeper.AppFlags;
import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.analytics.Trackable;
import com.renvetor.miss.keeper.core.ad.AdLoader;
import com.renvetor.miss.keeper.core.model.ResultControlModel;
import com.renvetor.miss.keeper.core.model.storage.StorageEntry;
import com.sydetec.suandroidbase.utils.DisplayUtils;

public class ResultActivity extends BaseToolbarActivity implements Trackable {


    private static final String TAG = ResultActivity.class.getName();
    private ResultControlModel resultModel;
    private ResultBinding binding;
    private ValueAnimator adSlideAnimator;

    /**
     * size fills the placeholder in the description string. The result hides the clean button and
     * shows the boost and cooler buttons.
     */
    public static void startCleanResult(Context context, String size) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.CLEAN);
        model.setTitle(context.getResources().getString(R.string.result_clean_title_hint));
        model.setDes(context.getResources().getString(R.string.result_clean_des_hint, size));
        model.setDesVisibility(View.VISIBLE);
        model.setBoostVisibility(View.VISIBLE);
        model.setCleanVisibility(View.GONE);
        model.setCoolerVisibility(View.VISIBLE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);
    }

    /**
     * PhoneBoostActivity calls this with totalMb plus "MB" as size. It shows the clean and cooler
     * buttons and hides the boost button.
     */
    public static void startBoostResult(Context context, String size) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.BOOST);
        model.setTitle(context.getResources().getString(R.string.result_boost_title_hint));
        model.setDes(context.getResources().getString(R.string.result_boost_des_hint, size));
        model.setDesVisibility(View.VISIBLE);
        model.setBoostVisibility(View.GONE);
        model.setCleanVisibility(View.VISIBLE);
        model.setCoolerVisibility(View.VISIBLE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);
    }

    /**
     * Fast variant with an empty, hidden description. It is marked fast, so leaving by back press
     * posts a StorageEntry.
     */
    public static void startFastBoost(Context context) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.BOOST);
        model.setTitle(context.getResources().getString(R.string.result_boost_title_hint));
        model.setDes("");
        model.setFast(true);
        model.setDesVisibility(View.GONE);
        model.setBoostVisibility(View.GONE);
        model.setCleanVisibility(View.VISIBLE);
        model.setCoolerVisibility(View.VISIBLE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);

    }

    /**
     * Same as startFastBoost but with the fast clean title, and with the boost button shown
     * instead of the clean button; its source type is still BOOST.
     */
    public static void startFastClean(Context context) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.BOOST);
        model.setTitle(context.getResources().getString(R.string.result_clean_title_fast_hint));
        model.setDes("");
        model.setFast(true);
        model.setDesVisibility(View.GONE);
        model.setBoostVisibility(View.VISIBLE);
        model.setCleanVisibility(View.GONE);
        model.setCoolerVisibility(View.VISIBLE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);

    }

    /**
     * The only cooler starter marked fast. It hides the cooler button and shows the boost and
     * clean buttons.
     */
    public static void startCoolerResult(Context context) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.COOLER);
        model.setTitle(context.getResources().getString(R.string.result_cooler_title_hint));
        model.setDes(context.getResources().getString(R.string.result_cooler_des_hint));
        model.setDesVisibility(View.VISIBLE);
        model.setBoostVisibility(View.VISIBLE);
        model.setCleanVisibility(View.VISIBLE);
        model.setFast(true);
        model.setCoolerVisibility(View.GONE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);
    }

    /**
     * arg fills the placeholder in the drop description; unlike startCoolerResult, this starter
     * leaves fast unset.
     */
    public static void startCoolerDropResult(Context context, String arg) {
        ResultControlModel model = new ResultControlModel();
        model.setSourceType(ResultControlModel.SOURCE_TYPE.COOLER);
        model.setTitle(context.getResources().getString(R.string.result_cooler_title_hint));
        model.setDes(context.getResources().getString(R.string.result_drop_des_hint, arg));
        model.setDesVisibility(View.VISIBLE);
        model.setBoostVisibility(View.VISIBLE);
        model.setCleanVisibility(View.VISIBLE);
        model.setCoolerVisibility(View.GONE);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", model);
        context.startActivity(intent);
    }


    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(ResultActivity.this, R.layout.activity_result);
        // Reads the model that every starter above puts under the "result" key; handleBackPress
        // also reads it later.
        resultModel = (ResultControlModel) getIntent().getSerializableExtra("result");
        binding.setModel(resultModel);
        // The animations are scheduled before the ad load starts; the ad layout only slides in
        // after 1000 ms.
        playEntranceAnimations();
        loadAd();
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Analytics.trackView(binding.getRoot());
    }

    @Override
    protected void handleBackPress(boolean isHardware) {
        super.handleBackPress(isHardware);
        // Only a back press posts the event; the close button calls finish directly and posts
        // nothing.
        if (resultModel.isFast()) {
            RxBus.get().post(new StorageEntry());
        }
    }

    /**
     * Builds an animator without starting it. It moves the view's translationY linearly from the
     * full screen height down to 0, so the view slides up from below the screen into place.
     */
    private ValueAnimator animateTranslation(final View view, int duration) {

        // Screen height is read when the animator is built; for example, on a 1920 px screen the
        // view starts 1920 px below its place.
        ValueAnimator animator = ValueAnimator.ofInt(
            DisplayUtils.getScreenHeight(getApplicationContext()), 0);

        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                view.setTranslationY(animatedValue);
            }
        });

        return animator;
    }

    /**
     * AppFlags.autoCleanResult is used once. The first result after it is set loads the auto
     * placement and clears the flag; later results load the plain placement.
     */
    private void loadAd() {
        if (AppFlags.autoCleanResult) {
            AdLoader.loadAd(binding, "ad_place_result_auto");
            AppFlags.autoCleanResult = false;
        } else {
            AdLoader.loadAd(binding, "ad_place_result");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackScreen(getTrackName());
    }

    @Override
    public String getTrackName() {
        return "result_page";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    private void playEntranceAnimations() {

        // The animator is created now but started at 1000 ms, after the three like buttons have
        // fired.
        adSlideAnimator = animateTranslation(binding.layoutAd, 500);
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each like button is clicked in code, at 100, 500 and 900 ms, and then disabled
                // so the user cannot click it again.
                binding.likeButton1.onClick(binding.likeButton1);
                binding.likeButton1.setEnabled(false);
            }
        }, 100);

        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.likeButton2.onClick(binding.likeButton2);
                binding.likeButton2.setEnabled(false);
            }
        }, 500);

        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.likeButton3.onClick(binding.likeButton3);
                binding.likeButton3.setEnabled(false);
            }
        }, 900);

        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the 500 ms slide, so the ad is in place about 1500 ms after onCreate.
                adSlideAnimator.start();
            }
        }, 1000);

    }

}
