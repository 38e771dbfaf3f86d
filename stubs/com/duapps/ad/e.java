// Stand-in for the DU ad SDK's native ad (obfuscated name as called): no network is reached, so every load ends in an error.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class e {

    private c_2 listener;

    public e(Context context, int pid, int cacheSize) {
    }

    /**
     * Sets the ad listener.
     */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad. The network can't be reached, so the listener gets an error on the main
     * thread, as it would for a placement with no fill.
     */
    public void c() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(e.this, new a_2());
                }
            }
        });
    }

    /**
     * Unregisters the view registered for interaction; nothing is registered without an ad.
     */
    public void b() {
    }

    /**
     * Registers the view for interaction; without a loaded ad there is nothing to click through to.
     */
    public void a(View view) {
    }

    public void a(View view, List<View> clickableViews) {
    }

    /** Title; null while no ad is loaded. */
    public String d() {
        return null;
    }

    /** Short description; null while no ad is loaded. */
    public String e() {
        return null;
    }

    /** Call-to-action text; null while no ad is loaded. */
    public String h() {
        return null;
    }

    /** Image URL; null while no ad is loaded. */
    public String g() {
        return null;
    }

    /** Icon URL; null while no ad is loaded. */
    public String f() {
        return null;
    }
}
