// Stand-in for the Facebook Audience Network AdChoicesView (obfuscated name as called): an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b extends View {

    public b(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
