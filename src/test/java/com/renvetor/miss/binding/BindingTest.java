/*
 * Inflates data-binding layouts with fixed inputs and compares the texts they show. The ad cards
 * get an AdViewModel around an SUAdModel whose DuNativeAd returns fixed strings. The app card gets
 * a model built from a copied ApplicationInfo that points at a 2048-byte temp file. texts walks
 * the view tree depth first.
 */
package com.renvetor.miss.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duapps.ad.DuNativeAd;
import com.renvetor.miss.BR;
import com.renvetor.miss.R;
import com.renvetor.miss.keeper.core.ad.model.SUAdModel;
import com.renvetor.miss.keeper.core.model.ApplicationInfoModel;
import com.renvetor.miss.keeper.core.mvp.databinding.AdViewModel;
import com.renvetor.miss.keeper.core.utils.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A loaded fallback ad with a title, a description and a button. */
    private AdViewModel ad() {
        // Only these three getters are overridden, and the texts checked below come from them.
        return new AdViewModel(new SUAdModel(new DuNativeAd(app, 1, 1) {
            @Override
            public String getTitle() {
                return "Title";
            }

            @Override
            public String getShortDesc() {
                return "Description";
            }

            @Override
            public String getCallToAction() {
                return "Install";
            }
        }));
    }

    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false);
    }

    /** The texts shown under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty TextViews are skipped, so views the binding leaves blank do not appear in the
        // list.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void adCardsShowEachValueInItsOwnView() {
        CardAdBigBinding big = inflate(R.layout.card_ad_big);
        // setVariable returns true only when the layout declares an adData variable, so this also
        // checks the variable's name.
        assertTrue(big.setVariable(BR.adData, ad()));
        // Bindings are otherwise applied later; this applies them now, before the texts are read.
        big.executePendingBindings();
        // The ad returns Install but the view holds INSTALL. The uppercasing must therefore happen
        // on the binding path, since getText would not show a text transformation.
        assertEquals("[Title, Description, INSTALL]", texts(big.getRoot()).toString());

        FullscreenAdBinding fullscreen = inflate(R.layout.activity_fullscreen_ad);
        fullscreen.setItem(ad());
        fullscreen.executePendingBindings();
        assertEquals("[Title, Description, INSTALL]", texts(fullscreen.cardView).toString());
        assertEquals("Title", fullscreen.adTitleText.getText().toString());

        CardAdLockLifelyBinding lock = inflate(R.layout.card_ad_lock_lifely);
        lock.setAdData(ad());
        lock.executePendingBindings();
        // In this layout the button comes before the title and the description.
        assertEquals("[INSTALL, Title, Description]", texts(lock.getRoot()).toString());
        assertEquals("Description", lock.descText.getText().toString());
    }

    @Test
    public void anAppCardShowsItsVersionThenItsSize() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), new byte[2048]);
        // A copy, so the app's own ApplicationInfo keeps its real source path.
        android.content.pm.ApplicationInfo info = new android.content.pm.ApplicationInfo(app.getApplicationInfo());
        info.publicSourceDir = apk.getPath();
        ApplicationInfo.setAppInfo(info, app.getPackageManager());

        CardManagerDetailBinding card = inflate(R.layout.card_manager_detail);
        card.setItem(new ApplicationInfoModel(ApplicationInfo.infoList.get(ApplicationInfo.infoList.size() - 1)));
        card.executePendingBindings();
        // 2KB matches the 2048 bytes written above, and 1.0 is the version, which the card shows
        // before the size.
        assertEquals("[" + app.getString(R.string.app_name) + ", 1.0, 2KB]", texts(card.getRoot()).toString());
    }
}
