/*
 * Builds the server's JSON around one settings entry and writes it into the preferences the app
 * reads. It also opens screens, drives the main looper, taps rows with real touch events and
 * counts log lines.
 */
package com.dormetec.armanalfnw3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.AdsModel.SharedPref;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: ad settings as the server sends them, screens, taps and the ad stand-ins' log. */
final class Settings {
    private Settings() {
    }

    /** Entry 72 as the settings-server stand-in serves it. */
    static Map<String, String> entry() {
        // Keys are VideoApplicationServer's field names, so Gson fills each field; tests change
        // their copy with put before store.
        Map<String, String> entry = new HashMap<>();
        entry.put("categoryBlockControl", "no");
        entry.put("videoBlockControl", "no");
        entry.put("bannerAdsControl", "admob");
        entry.put("facebookAdsStutus", "admob");
        entry.put("admobAdsStatus", "2");
        entry.put("admobBannerAdsId", "admob-banner");
        entry.put("admobInterAdsId", "admob-inter");
        entry.put("fbBannerAdsId", "fb-banner");
        entry.put("fbInterAdsId", "fb-inter");
        return entry;
    }

    static String json(Map<String, String> entry72) {
        // Seventy-two empty objects come first, so the entry lands at index 72, the one the
        // screens read.
        List<Object> list = new ArrayList<>(Collections.nCopies(72, Collections.emptyMap()));
        list.add(entry72);
        return new Gson().toJson(Collections.singletonMap("videoApplicationServer", list));
    }

    static void store(Map<String, String> entry72) {
        new SharedPref(RuntimeEnvironment.getApplication()).setInfoData(json(entry72));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup runs create, start and resume; idling then runs work posted during them, such as
        // banner loads.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent video(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoItemActivity.class).putExtra("id", id);
    }

    /** Lets a background thread finish and post back to the main thread, for up to five seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make five seconds. The condition is tested first, and on timeout the
        // method just returns, leaving the caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text that the list's adapter binds to the row at this position. */
    static String rowText(RecyclerView rv, int position) {
        // A fresh holder is bound instead of the row on screen, so rows not laid out can be read;
        // the cast takes the row's root to be a TextView.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    /** A single tap at the centre of the row at this position. */
    static void tap(RecyclerView rv, int position) {
        // The row must be laid out, or this is null. Its left and top are relative to the list,
        // the same frame that dispatchTouchEvent uses.
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at one spot, 50 ms apart, is well under the long-press timeout, so the
        // gesture detector reads a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many lines of the ad stand-ins' log hold this text. */
    static long shown(String ad) {
        return ShadowLog.getLogsForTag("AdStandIn").stream().filter(log -> log.msg.contains(ad)).count();
    }
}
