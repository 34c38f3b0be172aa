// Stand-in for StartApp's SDK entry (the SDK is not served here): init only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("AdStandIn", "StartApp initialised: " + appId);
    }
}
