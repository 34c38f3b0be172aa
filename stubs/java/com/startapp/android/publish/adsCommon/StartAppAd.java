// Stand-in for StartApp's StartAppAd (the SDK is not served here): showAd only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Empty here; StartApp's turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public void showAd() {
        Log.i("AdStandIn", "StartApp ad shown");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
