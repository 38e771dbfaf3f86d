package com.renvetor.miss.keeper.core.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.renvetor.miss.R;
import com.renvetor.miss.binding.SplashBinding;
import com.renvetor.miss.keeper.analytics.Trackable;

import rx.functions.Action1;

/**
 * Splash that always hands off to HomeActivity through finish. That happens on skip or 3 s after
 * resume, and back presses are swallowed.
 */
public class SplashActivity extends BaseToolbarActivity implements Trackable {

  private SplashBinding binding;
  private CountDownTimer fastTimer;

  private CountDownTimer timer;

  private boolean destroyed = false;

  private final Handler handler = new Handler();

  @Override
  protected boolean isCustomLayout() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash);
    binding.includedCardAd.rootView.setVisibility(View.GONE);
    binding.timeDownView.setVisibility(View.GONE);
    addBackHandler(backListener);
    RxView.clicks(binding.skipButton).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        finish();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Auto-advance posted on every onResume and removed in onPause, so only the last resume counts.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        finish();
      }
    }, 3000);
  }

  @Override
  protected void onPause() {
    super.onPause();
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Every exit path goes through here. It cancels any timers, opens HomeActivity and then closes
   * the splash; once the splash is finishing, later calls (e.g. the 3 s runnable after a skip) do
   * nothing, so HomeActivity opens once.
   */
  @Override
  public void finish() {

    if (isFinishing()) {
      return;
    }
    if (timer != null) {
      timer.cancel();
    }
    if (fastTimer != null) {
      fastTimer.cancel();

    }
    Intent intent = new Intent(this, HomeActivity.class);
    // traceKey is forwarded as splashKey and is null when absent.
    intent.putExtra("splashKey", getIntent().getStringExtra("traceKey"));
    startActivity(intent);
    super.finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = false;
    removeBackHandler(backListener);
  }

  @Override
  public String getTrackName() {
    return "splash";
  }

  @Override
  public boolean isTrackable() {
    return true;
  }

  /**
   * Consumes every back press, so the splash can only be left through finish.
   */
  private BackHandler backListener = new BackHandler() {

    @Override
    public boolean consumeBack(boolean isHardware) {
      return true;
    }
  };

}
