// Stand-in for Facebook Audience Network's InterstitialAd (the SDK can't run here): a load finishes
// on the main thread, and show() of a loaded ad logs it, uses it up and reports it displayed;
// destroy() drops the listener and the loaded ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds; the SDK fetches over the network and can report onError.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        // Never sends onInterstitialDismissed, unlike the SDK on closing.
        if (loaded) {
            loaded = false;
            Log.i("AdStandIn", "Facebook interstitial shown: " + placementId);
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
        Log.i("AdStandIn", "Facebook interstitial destroyed: " + placementId);
    }
}
