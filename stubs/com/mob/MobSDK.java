// Stand-in for the Mob ShareSDK (service not rebuilt): nothing to set up, sharing is not available here.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
