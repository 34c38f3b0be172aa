/*
 * Checks, through the adView frame and the AdStandIn log lines, how the two list screens act on
 * the stored entry. It covers which banner shows, on which tap an interstitial appears while the
 * next screen still opens, and when the StartApp ad shows.
 */
package com.dormetec.armanalfnw3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormetec.armanalfnw3.yt.YoutubePlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from the full default entry.
     */
    private final Map<String, String> entry = Settings.entry();

    /**
     * Each call stores the changed entry and opens a fresh category screen, then returns its
     * adView frame.
     */
    private FrameLayout bannerFrame(String bannerAdsControl) {
        entry.put("bannerAdsControl", bannerAdsControl);
        Settings.store(entry);
        return Settings.open(Categorty.class, null).findViewById(R.id.adView);
    }

    /** Taps the first row this many times and counts the screens that the taps opened. */
    private static int tapAndCountOpened(Activity activity, int taps, Class<?> opened) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        int count = 0;
        for (int i = 0; i < taps; i++) {
            Settings.tap(rv, 0);
            // getNextStartedActivity also removes the intent it returns, so each tap's screen is
            // counted once, and a tap that opened nothing gives null.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(opened.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerControlPicksTheBanner() {
        FrameLayout admob = bannerFrame("admob");
        assertEquals(com.google.android.gms.ads.AdView.class, admob.getChildAt(0).getClass());
        // The banner's text is its placement id, so the id shows which setting was read.
        assertEquals("admob-banner", ((TextView) admob.getChildAt(0)).getText().toString());

        FrameLayout facebook = bannerFrame("fbbanner");
        assertEquals(com.facebook.ads.AdView.class, facebook.getChildAt(0).getClass());
        assertEquals("fb-banner", ((TextView) facebook.getChildAt(0)).getText().toString());

        assertEquals(0, bannerFrame("none").getChildCount());
    }

    @Test
    public void admobInterstitialShowsOnEveryThirdCategoryTap() {
        Settings.store(entry);
        Categorty activity = Settings.open(Categorty.class, null);

        // With admobAdsStatus "2", taps one and two open screens with no ad; tap three shows the
        // ad and still opens its screen.
        assertEquals(2, tapAndCountOpened(activity, 2, VideoItemActivity.class));
        assertEquals(0, Settings.shown("AdMob interstitial shown: admob-inter"));
        assertEquals(1, tapAndCountOpened(activity, 1, VideoItemActivity.class));
        assertEquals(1, Settings.shown("AdMob interstitial shown: admob-inter"));
        // Closed at once, it is loaded again, so the next cycle's third tap shows one more.
        assertEquals(3, tapAndCountOpened(activity, 3, VideoItemActivity.class));
        // Taps four to six open three screens, and the sixth shows the second ad. The message is
        // matched without the id, so every AdMob interstitial line counts.
        assertEquals(2, Settings.shown("AdMob interstitial shown"));
    }

    @Test
    public void facebookInterstitialShowsOnEverySecondVideoTap() {
        // With "fb" and admobAdsStatus "1", the video screen's interstitial comes from Facebook on
        // every second tap.
        entry.put("facebookAdsStutus", "fb");
        entry.put("admobAdsStatus", "1");
        Settings.store(entry);
        // Built through an ActivityController so the test can later take the screen through pause,
        // stop and destroy.
        ActivityController<VideoItemActivity> screen = Robolectric.buildActivity(VideoItemActivity.class, Settings.video(7)).setup();
        VideoItemActivity activity = screen.get();

        assertEquals(1, tapAndCountOpened(activity, 1, YoutubePlay.class));
        assertEquals(0, Settings.shown("Facebook interstitial shown"));
        assertEquals(1, tapAndCountOpened(activity, 1, YoutubePlay.class));
        assertEquals(1, Settings.shown("Facebook interstitial shown: fb-inter"));
        // The next ad replaces the first, which is destroyed; the last goes with the screen.
        assertEquals(2, tapAndCountOpened(activity, 2, YoutubePlay.class));
        assertEquals(1, Settings.shown("Facebook interstitial destroyed"));
        screen.pause().stop().destroy();
        assertEquals(2, Settings.shown("Facebook interstitial destroyed"));
    }

    @Test
    public void startupStatusShowsTheStartAppAdOnBothScreens() {
        Intent video = Settings.video(7);
        Settings.store(entry);
        Settings.open(Categorty.class, null);
        Settings.open(VideoItemActivity.class, video);
        assertEquals(0, Settings.shown("StartApp ad shown"));

        entry.put("facebookAdsStutus", "startup");
        Settings.store(entry);
        Settings.open(Categorty.class, null);
        Settings.open(VideoItemActivity.class, video);
        // With the default "admob", no StartApp ad showed on either screen; with "startup" it
        // shows once on each, making 2. The initialisation line appears on all four openings,
        // whatever the status.
        assertEquals(2, Settings.shown("StartApp ad shown"));
        assertEquals(4, Settings.shown("StartApp initialised: " + RuntimeEnvironment.getApplication().getString(R.string.startappid)));
    }
}
