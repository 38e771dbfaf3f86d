/*
 * Runs a staged boost animation and then opens the boost result screen. If a boost was recent,
 * onCreate opens a fast result after one second. Otherwise it starts a 4 s counter from 200 MB to
 * a random total while cycling app icons; when the counter ends, the slowed panel appears, and
 * showResult fades it, runs the dots and after 3 s stores the boost prefs and opens
 * ResultActivity. The handlers, the animator and the finished flag are shared across these
 * callbacks, and onStop and onDestroy remove pending runnables. RxBus package-load events restart
 * the icon cycle.
 */
package com.renvetor.miss.keeper.core.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.renvetor.miss.R;
import com.renvetor.miss.binding.PhoneBoostBinding;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.CleanerMasterApplication;
import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.analytics.Trackable;
import com.renvetor.miss.keeper.core.mvp.home.HomeContract;
import com.renvetor.miss.keeper.core.mvp.lifecycle.impl.HomePresenterImpl;
import com.renvetor.miss.keeper.core.model.storage.StorageRecord;
import com.renvetor.miss.keeper.core.utils.IconHolder;

import java.util.List;
import java.util.Random;

public class PhoneBoostActivity extends BaseToolbarActivity implements Trackable,
    HomeContract.HomeView {

  /**
   * Static, so every instance shares it; onStop and onDestroy remove dotsTask from it.
   */
  private static Handler handler = new Handler();
  private Handler uiHandler = new Handler();
  PhoneBoostBinding binding;
  ValueAnimator animator;


  /**
   * These are the icons shown one by one during the scan. They are read from the application's
   * pending items in onCreate and replaced when a package load event arrives.
   */
  private List<IconHolder> junkItems;
  /**
   * Set in onDestroy; the delayed result step checks it, so a destroyed screen writes no prefs and
   * opens no result.
   */
  private boolean finished = false;
  private boolean stopped = false;

  private int totalMb;
  private HomeContract.HomePresenter callback;
  /**
   * Steps the text ".", "..", "..." every 500 ms until onStop or onDestroy removes it. Any other
   * text restarts at ".".
   */
  private Runnable dotsTask = new Runnable() {
    @Override
    public void run() {
      String s = binding.pointText.getText().toString();
      String next;
      if (s.equals(".")) {
        next = "..";
      } else if (s.equals("..")) {
        next = "...";
      } else {
        next = ".";
      }
      binding.pointText.setText(next);

      handler.postDelayed(this, 500);
    }
  };


  public static void start(Context context) {
    Intent intent = new Intent(context, PhoneBoostActivity.class);
    context.startActivity(intent);
  }

  private Runnable iconCycleTask;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.toolbar_title_junkclean);

    binding = DataBindingUtil.setContentView(PhoneBoostActivity.this, R.layout.activity_phone_boost);
    callback = new HomePresenterImpl(this);
    // nextInt(200) gives 0 to 199, so the total falls between 400 and 599 MB; for example, 137
    // gives 537. It must be set before initAnimator, which uses it as the animation's end value.
    totalMb = new Random().nextInt(200) + 400;
    initAnimator();
    binding.lottieView.setImageAssetsFolder("Image.Fly");
    binding.lottieView.playAnimation();
    junkItems = CleanerMasterApplication.getInstance().getPendingItems();
    // A recent boost hides the scan and slowed panels and shows the ready view. It then opens the
    // fast result after 1 s without running the counter or the icon cycle.
    if (AppPrefs.isPhoneBoostRecent() || AppPrefs.isBoosterRecent()) {
      binding.scanLayout.setVisibility(View.GONE);
      binding.slowedLayout.setVisibility(View.GONE);

      binding.readyBoost.setVisibility(View.VISIBLE);
      binding.icon.setVisibility(View.INVISIBLE);
      if (stopped) {
        return;
      } else {
        binding.getRoot().postDelayed(new Runnable() {
          @Override
          public void run() {
            ResultActivity.startFastBoost(PhoneBoostActivity.this);
            finish();
          }
        }, 1 * 1000);
      }


    } else {
      startIconCycle();
      animator.start();
    }
    // Registered on both paths so onPackageLoadComplete can receive events; onDestroy unregisters.
    RxBus.get().register(this);

    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected boolean isCustomLayout() {
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    Analytics.trackScreen(getTrackName());
  }

  public void initAnimator() {
    animator = createProgressAnimator();
  }

  public void startIconCycle() {
    // This is the icon interval in ms. randomDelay returns 8 to 14, so with integer division
    // 2000/8 gives 250 and 2000/14 gives 142.
    final int i = 2000 / randomDelay();

    // With no pending items yet, nothing starts; a later package load event calls this again with
    // fresh items.
    if (junkItems != null) {
      iconCycleTask = new Runnable() {
        int index = 1;

        @Override
        public void run() {
          // The index is incremented before the check, so the first icon shown is at index 2. Past
          // the end of the list, the task keeps rescheduling without changing the image.
          index += 1;
          if (index < junkItems.size()) {
            IconHolder iconHolder = junkItems.get(index);
            binding.icon.setImageDrawable(iconHolder.getIcon());
          }
          uiHandler.postDelayed(iconCycleTask, i);
        }
      };

      uiHandler.post(iconCycleTask);
    }
  }


  public ValueAnimator createProgressAnimator() {
    // Counts up from 200 MB to totalMb over 4000 ms at a linear rate, writing each value to the
    // scan text.
    ValueAnimator animator = ValueAnimator.ofInt(200, totalMb);
    animator.setDuration(4000);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();

        binding.scanNumText.setText(animatedValue + " MB");
      }
    });


    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        binding.numUsedText.setText(totalMb + "MB");
        binding.slowedLayout.setVisibility(View.VISIBLE);
        binding.slowedContainer.setScaleX(0.01f);
        binding.slowedContainer.setScaleY(0.01f);
        binding.slowedContainer.animate().scaleX(1f).scaleY(1f).setDuration(500).setStartDelay(1000).withStartAction(new Runnable() {
          @Override
          public void run() {
            binding.scanLayout.setVisibility(View.GONE);
          }
        }).withEndAction(new Runnable() {
          @Override
          public void run() {
            uiHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                showResult();
              }
            }, 1000);
          }
        }).start();

        // At the same time, the slow image shrinks about its centre from double size to normal
        // while fading in, both over 1600 ms.
        Animation animation = new ScaleAnimation(2.0f, 1.00f, 2.0f,
            1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1600);
        binding.slowImage.startAnimation(set);
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
    return animator;
  }

  public void showResult() {
    // Fades the slowed panel out over 500 ms, then swaps to the boost view with the dots. 3000 ms
    // later it records the boost and opens the result screen, unless the screen was destroyed in
    // the meantime.
    binding.slowedLayout.animate().setDuration(500).alpha(0f).withEndAction(new Runnable() {
      @Override
      public void run() {
        binding.slowedLayout.setVisibility(View.GONE);
        binding.scanLayout.setVisibility(View.VISIBLE);
        binding.scanNumText.setVisibility(View.GONE);
        binding.scanUsedText.setVisibility(View.GONE);
        binding.boostLayout.setVisibility(View.VISIBLE);
        startDots();
        binding.getRoot().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!finished) {
              // Stores a random degree of 1 to 9 from randomCount and marks the RAM time before
              // the result opens.
              AppPrefs.setPhoneBoostDegree(randomCount());
              AppPrefs.markRamTime();

              // lower the stored RAM ratio by 0.3, falling back to 0.3 when it is below 0.5
              AppPrefs.setHomeRam(String.valueOf(!(Float.valueOf(AppPrefs.getHomeRam()) < 0.5) ? Float.valueOf(AppPrefs.getHomeRam()) - 0.3f : 0.3f));
              ResultActivity.startBoostResult(PhoneBoostActivity.this, totalMb + "MB");
              AppPrefs.markPhoneBoostTime();
              finish();
            }
          }
        }, 3000);

      }
    }).start();
  }


  public void startDots() {
    // Resets the text to "." so that the first step of dotsTask shows "..".
    binding.pointText.setText(".");
    handler.postDelayed(dotsTask, 500);
  }


  @Override
  protected void onStop() {
    super.onStop();

    // ValueAnimator.cancel also calls onAnimationEnd, so a stop during the scan still starts the
    // slowed and result sequence.
    animator.cancel();
    handler.removeCallbacks(this.dotsTask);
    uiHandler.removeCallbacks(iconCycleTask);
    stopped = true;
  }


  public int randomDelay() {
    // Returns 8 to 14 inclusive, the divisor for the icon interval.
    return new Random().nextInt(7) + 8;
  }

  @Subscribe
  public void onPackageLoadComplete(StorageRecord storageEntry) {
    // Runs on a StorageRecord posted on RxBus. The payload is ignored; the list is read again from
    // the application, then the icon cycle starts again.
    List<IconHolder> dataHolders = CleanerMasterApplication.getInstance().getPendingItems();
    junkItems = dataHolders;
    startIconCycle();
  }

  public int randomCount() {
    // Returns 1 to 9 inclusive, which is stored as the boost degree.
    return new Random().nextInt(9) + 1;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    finished = true;
    // The end sequence that a stop during the scan sets off starts the dots after onStop.
    handler.removeCallbacks(dotsTask);
    RxBus.get().unregister(this);
  }

  @Override
  public void attachPresenter(HomeContract.HomePresenter callback) {
    this.callback = callback;
  }


  @Override
  public Context getContext() {
    return null;
  }

  @Override
  public void setTemperature(int level) {

  }

  @Override
  public String getTrackName() {
    return "phone boost";
  }

  @Override
  public boolean isTrackable() {
    return true;
  }
}
