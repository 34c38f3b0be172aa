/*
 * Runs the real SplashActivity against a local HTTP server bound at the host, port and path of
 * server_url. It checks both outcomes: the served settings reach the category screen, or, with
 * nothing listening, a toast shows and nothing opens.
 */
package com.dormetec.armanalfnw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Uri serverUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));

    @Test
    public void launcherStoresTheServersSettingsAndOpensTheCategoryList() throws Exception {
        Map<String, String> entry = Settings.entry();
        // A banner id unlike the default proves that the category screen's banner came from this
        // response.
        entry.put("admobBannerAdsId", "banner-from-server");
        byte[] body = Settings.json(entry).getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(serverUrl.getHost(), serverUrl.getPort()), 0);
        server.createContext(serverUrl.getPath(), exchange -> {
            // The exact body length is declared, and the body is written once per request.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // finish is called only after the JSON is stored and the next screen started, so
            // waiting for isFinishing waits for both.
            Settings.waitFor(splash::isFinishing);

            Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(Categorty.class.getName(), started.getComponent().getClassName());
            Categorty categories = Settings.open(Categorty.class, started);
            FrameLayout banner = categories.findViewById(R.id.adView);
            assertEquals("banner-from-server", ((TextView) banner.getChildAt(0)).getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void launcherSaysSoAndOpensNothingWhenTheServerCantBeReached() throws Exception {
        // Relies on nothing listening at server_url, so the read fails with the IOException that
        // the splash turns into the toast.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Settings.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(splash.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
