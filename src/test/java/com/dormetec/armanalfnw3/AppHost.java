/*
 * Follows each started intent into a freshly built activity. Between screens it taps the row named
 * by the next number in "taps". The walk ends when the taps run out, the launcher fails, or a tap
 * opens nothing.
 */
package com.dormetec.armanalfnw3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part when the app is started (start.sh, not the plain test run): launches the
 * launcher, prints each screen that opens and the app's log lines, saves a PNG of it under target/,
 * and taps the rows given in the system property "taps", one per screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Only these tags print: the ad classes' lines and the line a blocked tap writes.
     */
    private static final List<String> APP_TAGS = Arrays.asList("AdStandIn", "Block Tag");
    /**
     * Index in ShadowLog's list of the first line not yet printed; it persists across screens, so
     * each line prints once.
     */
    private int logsPrinted;

    @Test
    public void run() throws Exception {
        // A missing or blank property gives one empty element, so the walk stops after the first
        // screen. For example, "3 1" taps row 3 of the category list and row 1 of the grid, then
        // prints the player and stops.
        String[] taps = System.getProperty("taps", "").trim().split("\\s+");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls for up to five seconds, because the download runs on its own thread and ends in
        // either a started screen or the error toast.
        Settings.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen;
        // No started intent means the fetch failed, so the loop below never runs.
        if (next == null) {
            System.out.println("Launcher: " + ShadowToast.getTextOfLatestToast());
        }
        for (int step = 0; next != null; step++) {
            // The started intent is passed through, so the screen gets its extras, such as the
            // category id or the video key.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(screen, step);
            if (step >= taps.length || taps[step].isEmpty()) {
                break;
            }
            int position = Integer.parseInt(taps[step]);
            RecyclerView rv = screen.findViewById(R.id.rv);
            // Scrolling first lays the row out, because Settings.tap finds it with
            // findViewByPosition, which gives null for rows off screen.
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Tap on row " + position);
            Settings.tap(rv, position);
            printLogs();
            // A blocked tap starts nothing, so next becomes null and the walk ends.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private void print(Activity screen, int step) throws Exception {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        RecyclerView rv = screen.findViewById(R.id.rv);
        if (rv != null) {
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                System.out.println("  " + i + ": " + Settings.rowText(rv, i));
            }
        }
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof WebView) {
            System.out.println("  plays " + shadowOf((WebView) content).getLastLoadedUrl());
        }
        printLogs();
        View root = screen.getWindow().getDecorView();
        // Real pixels come only because the class runs in NATIVE graphics mode. The target
        // directory must exist, or FileOutputStream throws; the first screen goes to
        // target/screen-0-Categorty.png.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + step + "-" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsPrinted < logs.size(); logsPrinted++) {
            if (APP_TAGS.contains(logs.get(logsPrinted).tag)) {
                System.out.println("  log " + logs.get(logsPrinted).tag + ": " + logs.get(logsPrinted).msg);
            }
        }
    }
}
