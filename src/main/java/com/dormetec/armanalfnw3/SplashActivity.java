/*
 * A background thread reads the whole response as one string. On the main thread it then stores
 * the JSON, opens the category screen and finishes, so Back does not return here. A failed read
 * only shows a toast, and this screen stays open.
 */
package com.dormetec.armanalfnw3;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dormetec.armanalfnw3.AdsModel.SharedPref;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Fetches the ad settings from server_url, keeps them in SharedPref and opens the category list. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String serverUrl = getString(R.string.server_url);
        // The download runs off the main thread, where Android forbids network calls. No content
        // view is set, so nothing of this screen's own is drawn while it waits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(serverUrl).openStream()) {
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // entire body as a single token.
                    final String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SharedPref(SplashActivity.this).setInfoData(json);
                            startActivity(new Intent(SplashActivity.this, Categorty.class));
                            finish();
                        }
                    });
                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SplashActivity.this, R.string.server_error, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }
}
