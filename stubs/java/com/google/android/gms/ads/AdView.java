// Stand-in for Google Mobile Ads' banner AdView (the SDK is not served here): once loaded, a plain
// box that shows its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.rgb(255, 224, 130));
                setTextColor(Color.BLACK);
                setPadding(16, 16, 16, 16);
                setText(adUnitId);
                Log.i("AdStandIn", "AdMob banner shown: " + adUnitId);
            }
        });
    }
}
