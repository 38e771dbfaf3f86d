/*
 * Opens ResultActivity through its static starters and checks back, the description's visibility
 * and text, and which results announce a StorageEntry on the RxBus. A Listener registered on the
 * shared bus counts those events. tearDown unregisters it so a later test does not receive them.
 */
package com.renvetor.miss.keeper.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.renvetor.miss.R;
import com.renvetor.miss.binding.ResultBinding;
import com.renvetor.miss.keeper.core.model.storage.StorageEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Listener listener = new Listener();

    @After
    public void tearDown() {
        RxBus.get().unregister(listener);
    }

    @Test
    public void backClosesTheResultAndAFastOneHidesItsDescriptionAndAnnouncesAStorageEntry() {
        RxBus.get().register(listener);

        ResultActivity.startFastClean(app);
        // The starter only queues an intent; the activity is built from that queued intent.
        ResultActivity fast = Robolectric.buildActivity(ResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        fast.onBackPressed();
        // Idling the main looper delivers what back posted on the bus.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fast.isFinishing());
        assertEquals(1, listener.entries);
        assertEquals(View.GONE, description(fast).getVisibility());

        ResultActivity.startCleanResult(app, "300MB");
        ResultActivity plain = Robolectric.buildActivity(ResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        plain.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plain.isFinishing());
        // The count is still one: the plain result posts no storage entry on back.
        assertEquals(1, listener.entries);
        assertEquals(View.VISIBLE, description(plain).getVisibility());
        assertEquals(app.getString(R.string.result_clean_des_hint, "300MB"), description(plain).getText().toString());
    }

    private static TextView description(ResultActivity result) {
        // The result layout is the first child of the content view, and its binding gives the
        // description view.
        ResultBinding binding = DataBindingUtil.getBinding(((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0));
        return binding.descText;
    }

    public static class Listener {
        int entries;

        @Subscribe
        public void onStorageEntry(StorageEntry entry) {
            entries++;
        }
    }
}
