package com.renvetor.miss.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.model.ResultControlModel;
import com.renvetor.miss.keeper.core.model.SystemInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Layouts inflated through the real data binding library show their models' values.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private <T extends android.databinding.ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
    }

    private static String shown(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(gone)";
    }

    @Test
    public void resultShowsTitleAndDescriptionUnlessHidden() {
        ResultControlModel model = new ResultControlModel();
        model.setTitle("Cleaned");
        model.setDes("120 MB freed");
        model.setDesVisibility(View.VISIBLE);
        ResultBinding binding = inflate(R.layout.activity_result);
        binding.setModel(model);
        binding.executePendingBindings();
        assertEquals("Cleaned / 120 MB freed", shown(binding.footerText) + " / " + shown(binding.titleText));

        ResultControlModel fast = new ResultControlModel();
        fast.setTitle("Already clean");
        fast.setDes("");
        fast.setDesVisibility(View.GONE);
        binding.setModel(fast);
        binding.executePendingBindings();
        assertEquals("Already clean / (gone)", shown(binding.footerText) + " / " + shown(binding.titleText));
    }

    @Test
    public void homeFollowsItsModel() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 3L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        SystemInfoModel info = new SystemInfoModel(activity);
        FragmentHomeBinding binding = inflate(R.layout.fragment_home);
        binding.setModel(info);
        binding.executePendingBindings();
        // The battery's reading arrives after the model is bound, as on the home screen.
        info.setTemperature("31.5");
        binding.executePendingBindings();
        assertEquals("31.5 31.5°C 3.0", binding.storageTitleText.getText()
                + " " + after(binding.getRoot().findViewById(R.id.textView5)).getText()
                + " " + after(binding.ramPercent).getText());
    }

    // the bound text views have no id: each is found by the view before it
    private static TextView after(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return (TextView) parent.getChildAt(parent.indexOfChild(view) + 1);
    }
}
