/*
 * Home screen that shows storage, RAM and CPU widgets bound to a SystemInfoModel, and sends the
 * user to the junk cleaner, phone booster and CPU cooler screens. After inflation, a main-thread
 * Handler ticks every 20 ms and counts the storage and RAM figures up toward the model's values.
 * When both finish, it waits one second, sets AppFlags.autoCleanResult and opens JunkCleanActivity
 * itself. In parallel, the presenter lists installed apps on an IO thread and the result is stored
 * on the application. Later resumes refresh the widgets from AppPrefs and reload the ads.
 */
package com.renvetor.miss.keeper.core.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.hwangjr.rxbus.RxBus;
import com.renvetor.miss.R;
import com.renvetor.miss.binding.FragmentHomeBinding;
import com.renvetor.miss.keeper.AppFlags;
import com.renvetor.miss.keeper.AppPrefs;
import com.renvetor.miss.keeper.CleanerMasterApplication;
import com.sydetec.suandroidbase.statics.Analytics;
import com.renvetor.miss.keeper.core.activity.CpuCoolerActivity;
import com.renvetor.miss.keeper.core.activity.JunkCleanActivity;
import com.renvetor.miss.keeper.core.activity.PhoneBoostActivity;
import com.renvetor.miss.keeper.core.ad.AdLoader;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;
import com.renvetor.miss.keeper.core.model.storage.StorageRecord;
import com.renvetor.miss.keeper.core.mvp.home.HomeContract;
import com.renvetor.miss.keeper.core.mvp.lifecycle.impl.HomePresenterImpl;
import com.renvetor.miss.keeper.core.utils.IconHolder;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView {
    /**
     * Loaded and given a linear interpolator in onCreate, and cancelled in onStop.
     */
    private Animation scoreAnimation;
    /**
     * Built in onViewCreated and started on the first onResume only.
     */
    private ValueAnimator progressAnimator;
    private ValueAnimator loopAnimator;
    private FragmentHomeBinding binding;
    private HomeContract.HomePresenter presenter;
    private int randomOffset;
    /**
     * Model bound to the layout; it supplies the target values the counters climb to.
     */
    private SystemInfoModel info;
    /**
     * RAM counter in GB; it starts at 0 and updateRamProgress advances it 0.01 per tick.
     */
    private float ramUsedGb;

    /**
     * Temperature string passed to CpuCoolerActivity. It stays null until setTemperature runs or
     * onResume reads a recent value from AppPrefs.
     */
    private String cpuTemp;
    /**
     * Storage counter in GB; it starts at 0 and advances 0.1 per tick.
     */
    private float storageUsedGb;

    /**
     * For the framework, which rebuilds a restored fragment this way; HomeActivity then replaces
     * it with one that has the activity's model.
     */
    public HomeFragment() {
    }

    /**
     * Keeps the given model so onCreate does not build its own.
     */
    public HomeFragment(SystemInfoModel info) {
        this.info = info;
    }


    public static HomeFragment newInstance(SystemInfoModel info) {
        return new HomeFragment(info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment has no model; it gets one of its own until HomeActivity replaces it.
        if (info == null) {
            info = new SystemInfoModel(getActivity());
        }
        // attachPresenter may replace this reference, and every later presenter call goes through
        // the field.
        presenter = new HomePresenterImpl(this);
        scoreAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_score_circle);
        scoreAnimation.setInterpolator(new LinearInterpolator());
        // Paired with unregister in onDestroy.
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        binding.setModel(info);
        // The gift view reads its images from this assets folder and starts playing at once.
        binding.giftAnimationView.setImageAssetsFolder("Image.Gift");
        binding.giftAnimationView.playAnimation();

        // The first counter tick (what 0) comes 500 ms after inflation, and each tick then
        // schedules the next one.
        handler.sendEmptyMessageDelayed(0, 500);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before createProgressAnimator below, which asks the presenter for the battery
        // level.
        presenter.start();
        // Must exist before onResume, which starts it on the first resume; the lifecycle runs
        // onResume after this method.
        progressAnimator = createProgressAnimator();
        randomOffset = new Random().nextInt(10);
        binding.cleanControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Analytics.logEvent("boost", "click", "button");
                Intent intent = new Intent(getContext(), JunkCleanActivity.class);
                // Request code 100 is used by every manual launch here, while 101 marks the
                // automatic launch from the handler.
                startActivityForResult(intent, 100);
                // Also stores the booster time in AppPrefs once the activity has been requested.
                recordBoostClick();
            }
        });

        // The storage tile does the same as the junk cleaner button, the RAM tile matches the
        // booster button, and the CPU tile matches the cooler button.
        binding.storageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("junk", "click", "home");
                Intent intent = new Intent(getContext(), JunkCleanActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        binding.ramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("phone_boost", "click", "home");
                Intent intent = new Intent(getContext(), PhoneBoostActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        binding.cpuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("cpu_cooler", "click", "home");
                // cpuTemp may still be null here if neither setTemperature nor the prefs branch of
                // onResume has set it.
                CpuCoolerActivity.launch(getContext(), cpuTemp);
            }
        });

        binding.junkCleanerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("junk", "click", "home");
                Intent intent = new Intent(getContext(), JunkCleanActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        binding.boosterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("phone_boost", "click", "home");
                Intent intent = new Intent(getContext(), PhoneBoostActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        binding.cpuCoolerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("cpu_cooler", "click", "home");
                CpuCoolerActivity.launch(getContext(), cpuTemp);
            }
        });

        // Runs the installed-app scan once each time the view is created, and results arrive on
        // the main thread.
        loadJunkFiles().subscribe(new Subscriber<List<IconHolder>>() {
            @Override
            public void onNext(List<IconHolder> iconHolders) {
                // Hands the whole list to the application as its pending items.
                handleItems(iconHolders);
            }

            @Override
            public void onCompleted() {
                // Posted only after a non-empty list, because an empty or null scan ends in
                // onError.
                RxBus.get().post(new StorageRecord());
            }

            @Override
            public void onError(Throwable e) {
                // An empty scan also ends here: nothing is stored and no StorageRecord is posted.
                System.out.println(e.toString());
            }

            void handleItems(List<IconHolder> items) {
                CleanerMasterApplication.getInstance().setPendingItems(items);
            }
        });
    }

    /**
     * Cold observable: presenter.listInstalledApps() runs on an IO thread for each subscriber, and
     * results are delivered on the main thread. A null or empty list becomes onError with "empty
     * list error". Otherwise, exactly one onNext is followed by onCompleted.
     */
    private Observable<List<IconHolder>> loadJunkFiles() {

        return Observable.create(new Observable.OnSubscribe<List<IconHolder>>() {

            @Override
            public void call(Subscriber<? super List<IconHolder>> s) {
                emitJunkFiles(s);
            }

            void emitJunkFiles(Subscriber<? super List<IconHolder>> s) {
                List<IconHolder> items = presenter.listInstalledApps();
                if (items != null && items.size() > 0) {
                    s.onNext(items);
                    s.onCompleted();
                } else {
                    s.onError(new Throwable("empty list error"));
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * False until the first onResume, which uses it to start the progress animation once; every
     * later resume takes the refresh branch instead.
     */
    private boolean animStarted = false;

    /**
     * Looks up the ad activity class by name and starts it with a unit_id extra. Any failure, such
     * as the class not being present, is swallowed and nothing opens.
     */
    public void openAdActivity(){
        try {
            Class s = Class.forName("com.mobvista.msdk.shell.MVActivity");
            Intent i1 = new Intent(getContext(),s);
            i1.putExtra("unit_id", "MOBVISTA_UNIT_ID");
            startActivity(i1);
        }catch (Exception e){

        }
    }

    /**
     * Asks the ad SDK to preload a unit with layout_type 3; this runs on every resume.
     */
    public void preloadAd(){
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", "MOBVISTA_UNIT_ID");
        sdk.preload(preloadMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        preloadAd();
        if (!animStarted) {
            animStarted = true;
            progressAnimator.start();
        } else {
            // Each widget is refreshed only when its AppPrefs value is non-empty and flagged as
            // recent; otherwise the text the counters left stays in place.
            if (!AppPrefs.getCpuTemperature().isEmpty() && AppPrefs.isCpuCoolerRecent()) {
                cpuTemp = AppPrefs.getCpuTemperature();
                // The CPU temperature is written into cpuTemperatureText, the same view the handler
                // recolours above 35 degrees.
                binding.cpuTemperatureText.setText(cpuTemp + "°C");
            }

            if (!AppPrefs.getHomeStorage().isEmpty() && AppPrefs.isStorageRecent()) {
                // The stored preference is only tested here; the text shown comes from the current
                // model.
                binding.storagePercent.setText(info.getStoragePercent() + "%");
                Log.d("HomeFragment", "onResume: " + info.getUsedStorageText());
                binding.storageUsed.setText(info.getUsedStorageText() + "GB");
            }

            if (!AppPrefs.getHomeRam().isEmpty() && AppPrefs.isRamRecent()) {
                binding.ramPercent.setText(info.getMemoryPercent() + "%");
                binding.ramUsed.setText(info.getAvailMemoryText() + "GB");
            }
        }

        // Reloads the bottom ad slot on every resume, including the first.
        AdLoader.loadAd(binding, "ad_place_home_bottom");
    }

    @Override
    public void attachPresenter(HomeContract.HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStop() {
        // Cancels the score and loop animations; loopAnimator may be null, hence the check.
        scoreAnimation.cancel();
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.start() in onViewCreated.
        presenter.stop();
        // A pending tick or the junk cleaner's launch would reach a fragment that is gone.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    public String getTrackName() {
        // Page name that BaseFragment.onResume sends to Analytics.
        return "home";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public void openAd() {
        openAdActivity();
    }

    /**
     * Animates an int from 100 down to the battery level, for example from 100 to 64. It lasts 2 s
     * when AppPrefs says a boost is recent and 3 s otherwise, with a slow start and end.
     */
    private ValueAnimator createProgressAnimator() {
        ValueAnimator anim = ValueAnimator.ofInt(100, presenter.getBatteryLevel());
        if (AppPrefs.isBoosterRecent()) {
            anim.setDuration(2000);
        } else {
            anim.setDuration(3000);
        }

        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        return anim;
    }

    @Override
    public void setTemperature(int temperature) {
        // cpuTemp comes from the model's getTemperature(), not from the temperature argument.
        cpuTemp = info.getTemperature();
    }

    // Steps both usage counters every 20 ms; once both are done, opens the junk cleaner.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops any other queued tick so only one 20 ms chain runs, even if two were
                    // scheduled.
                    handler.removeMessages(0);
                    // Both updates run before the test below. Inlining them into the && would skip
                    // the RAM step whenever the storage step is unfinished.
                    boolean storageUpdateDone = updateStorageProgress();
                    boolean ramUpdateDone = updateRamProgress();
                    // The model's temperature string is parsed as an integer, and above 35 the CPU
                    // circle and its text turn orange.
                    if(Integer.valueOf(info.getTemperature()) > 35){
                        binding.cpuCircleView.setmColorStr("#FF9E00");
                        binding.cpuTemperatureText.setTextColor(Color.parseColor("#FF9E00"));
                    }
                    // When both counters are done, it sends message 1 after 20 ms and calls
                    // setMsgResult(1) on the CPU circle; otherwise it ticks again in 20 ms.
                    if(ramUpdateDone && storageUpdateDone){
                        handler.sendEmptyMessageDelayed(1,20);
                        binding.cpuCircleView.setMsgResult(1);
                    }else{
                        handler.sendEmptyMessageDelayed(0,20);
                    }
                    break;
                case 1:
                    // Clears any counter tick still queued so the numbers stop before the junk
                    // cleaner opens.
                    handler.removeMessages(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sets AppFlags.autoCleanResult one second after the counters finish,
                            // just before JunkCleanActivity opens with request code 101.
                            AppFlags.autoCleanResult = true;
                            Intent intent = new Intent(getContext(), JunkCleanActivity.class);
                            startActivityForResult(intent, 101);
                        }
                    }, 1000);
                    break;
            }
        }
    };

    /**
     * Drives the storage widgets. It adds 0.1 per tick against getTotalStorage() until
     * getUsedStorageText() is reached, then clamps to it. For example, a target of 12.0 takes
     * about 120 ticks, roughly 2.4 s at 20 ms each.
     */
    private boolean updateStorageProgress() {
        storageUsedGb += 0.1;
        float usedGb = Float.valueOf(info.getUsedStorageText());
        // The target is the model's used-storage figure, parsed from text on every tick.
        boolean done = storageUsedGb >= usedGb;
        if (done) {
            // Clamping makes the final text equal the model value exactly, since repeated 0.1
            // float steps drift.
            storageUsedGb = usedGb;
            binding.storageCircleView.setMsgResult(1);
        }
        // Percent of total, truncated: 12.0 of 64.0 GB gives 18.
        int percent = (int) ((storageUsedGb / Float.valueOf(info.getTotalStorage())) * 100);
        // Rounded to one decimal for display, so 3.0499 shows as 3.0.
        binding.storageUsed.setText(String.valueOf((Math.round(storageUsedGb * 10.0) / 10.0)) + "GB");
        binding.storagePercent.setText(percent + "%");
        // Above 50 percent the storage widgets turn red, and nothing turns them back.
        if (percent > 50) {
            binding.storageCircleView.setmColorStr("#FF0001");
            binding.storageUsed.setTextColor(Color.parseColor("#FF0001"));
            binding.storagePercent.setTextColor(Color.parseColor("#FF0001"));
        }
        return done;
    }

    /**
     * Counts RAM up by 0.01 GB per tick. It is done when the computed percent reaches
     * getMemoryPercent() or the counter reaches getAvailMemoryText(), and it then snaps to the
     * latter. With 4.0 GB total and 1.5 available, the 1.5 limit comes first after about 150 ticks
     * and 37% is shown. With 3.0 available and a 60% target, the percent test stops it near 2.4 GB
     * (about 240 ticks); the counter then jumps to 3.0 and 75% is shown.
     */
    private boolean updateRamProgress() {
        ramUsedGb += 0.01;
        int percent = (int) ((ramUsedGb / Float.valueOf(info.getTotalMemory())) * 100);
        float availGb = Float.valueOf(info.getAvailMemoryText());
        boolean done = percent >= Integer.valueOf(info.getMemoryPercent()) || ramUsedGb >= availGb;
        if (done) {
            ramUsedGb = availGb;
            binding.ramCircleView.setMsgResult(1);
            // Recomputed so the percent shown matches the snapped value.
            percent = (int) ((ramUsedGb / Float.valueOf(info.getTotalMemory())) * 100);
        }
        binding.ramUsed.setText(String.valueOf((Math.round(ramUsedGb * 10.0) / 10.0)) + "GB");
        binding.ramPercent.setText(percent + "%");
        // Same red threshold as the storage widgets.
        if (percent > 50) {
            binding.ramCircleView.setmColorStr("#FF0001");
            binding.ramUsed.setTextColor(Color.parseColor("#FF0001"));
            binding.ramPercent.setTextColor(Color.parseColor("#FF0001"));
        }
        return done;
    }

    private void recordBoostClick() {
        AppPrefs.markBoosterTime();
    }
}
