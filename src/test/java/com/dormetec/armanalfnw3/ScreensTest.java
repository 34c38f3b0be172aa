/*
 * Checks the two list screens, the player and the grid's spacing against the entry stored before
 * each screen opens. It covers titles, row counts and texts, and which screen and extra a tap
 * starts. It also checks that a block control turns a tap into only a log line.
 */
package com.dormetec.armanalfnw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.yt.YoutubePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Map<String, String> entry = Settings.entry();

    @Test
    public void categoryListShowsTenCategoriesAndATapOpensOne() {
        Settings.store(entry);
        Categorty activity = Settings.open(Categorty.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv);

        assertEquals("ক্যাটেগোরী তালিকা", activity.getTitle().toString());
        // Ten rows; the first and last are read as the adapter binds them.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("পর্ব-১", Settings.rowText(rv, 0));
        assertEquals("পর্ব-১০", Settings.rowText(rv, 9));

        // Row 3 is the fourth category, and its id extra is 4, one more than the position.
        Settings.tap(rv, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("id", 0));
    }

    @Test
    public void blockedCategoryTapOnlyLogs() {
        // The value "yes" is what blocks here; the default entry has "no".
        entry.put("categoryBlockControl", "yes");
        Settings.store(entry);
        Categorty activity = Settings.open(Categorty.class, null);

        Settings.tap(activity.findViewById(R.id.rv), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("Block Tag").size());
    }

    @Test
    public void videoGridShowsTheCategoryInCatalogueOrderAndATapPlaysOne() {
        Settings.store(entry);
        VideoItemActivity activity = Settings.open(VideoItemActivity.class, Settings.video(7));
        RecyclerView rv = activity.findViewById(R.id.rv);

        assertEquals("ভিডিও তালিকা", activity.getTitle().toString());
        // The grid has two columns, and its six titles come back in exactly the order listed
        // below.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        String[] titles = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = Settings.rowText(rv, i);
        }
        assertEquals(Arrays.asList("অপরাধী রিপ্লে", "বেইমান রিপ্লে", "অপরাধী মেয়ে কন্ঠ", "নেশা ২", "অপরাধী", "বেইমান"),
                Arrays.asList(titles));

        Settings.tap(rv, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlay.class.getName(), started.getComponent().getClassName());
        // The extra is the bare YouTube key, not a full address; the player adds the embed prefix.
        assertEquals("aoEUPS1AfVA", started.getStringExtra("url"));
    }

    @Test
    public void blockedVideoTapOnlyLogs() {
        entry.put("videoBlockControl", "yes");
        Settings.store(entry);
        VideoItemActivity activity = Settings.open(VideoItemActivity.class, Settings.video(7));

        Settings.tap(activity.findViewById(R.id.rv), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("Block Tag").size());
    }

    @Test
    public void playerLoadsTheVideoOfItsKey() {
        // The player is opened with a hand-made intent, so it needs no stored settings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlay.class).putExtra("url", "ueA43HbUiEc");
        YoutubePlay activity = Settings.open(YoutubePlay.class, intent);

        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/ueA43HbUiEc", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void upArrowFinishesBothScreens() {
        Settings.store(entry);
        Categorty categories = Settings.open(Categorty.class, null);
        VideoItemActivity videos = Settings.open(VideoItemActivity.class, Settings.video(7));

        // android.R.id.home is the id the action bar's up arrow sends, so this acts as pressing
        // it.
        shadowOf(categories).clickMenuItem(android.R.id.home);
        shadowOf(videos).clickMenuItem(android.R.id.home);
        assertTrue(categories.isFinishing());
        assertTrue(videos.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void gridSpacingOf10dpIs20pxWithEdges() {
        Settings.store(entry);
        RecyclerView rv = Settings.open(VideoItemActivity.class, Settings.video(7)).findViewById(R.id.rv);

        // Rects read left, top, right, bottom. Position 0, the left cell of row one, gets 20, 20,
        // 10, 20, and position 1, the right cell, mirrors it. Position 2 starts row two, so its
        // top is 0, and the bottom 20 of the row above is the only gap.
        Rect[] expected = {new Rect(20, 20, 10, 20), new Rect(10, 20, 20, 20), new Rect(20, 0, 10, 20)};
        for (int position = 0; position < expected.length; position++) {
            View cell = rv.getLayoutManager().findViewByPosition(position);
            Rect offsets = new Rect();
            // The first decoration is asked directly for each laid-out cell, with no State passed.
            rv.getItemDecorationAt(0).getItemOffsets(offsets, cell, rv, null);
            assertEquals("position " + position, expected[position], offsets);
        }
    }
}
