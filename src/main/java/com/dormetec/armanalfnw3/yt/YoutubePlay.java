/*
 * Builds its only view, a WebView, in code, with JavaScript on for the embed player. The extra's
 * key is appended to the embed address, so a missing extra appends the text null.
 */
package com.dormetec.armanalfnw3.yt;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the YouTube video whose key comes in the extra "url", in its embed page. */
public class YoutubePlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("url"));
    }
}
