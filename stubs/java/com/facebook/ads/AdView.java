// Stand-in for Facebook Audience Network's banner AdView (the SDK can't run here): once loaded, a
// plain box that shows its placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Always shows its id after one post and makes no request; the SDK fetches a real ad.
     */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.rgb(144, 202, 249));
                setTextColor(Color.BLACK);
                setPadding(16, 16, 16, 16);
                setText(placementId);
                Log.i("AdStandIn", "Facebook banner shown: " + placementId);
            }
        });
    }
}
