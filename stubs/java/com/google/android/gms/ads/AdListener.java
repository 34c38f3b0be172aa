// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): the calls the app overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
