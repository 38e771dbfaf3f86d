// Stand-in for the MobVista ad SDK: preloading ads does nothing.
package com.mobvista.msdk;

import java.util.Map;

public class MobVistaSDK {

    public void preload(Map<String, Object> params) {
    }
}
