/*
 * Saves the raw text with apply, which updates the in-memory value at once and writes to disk
 * later. Each read parses it again, so every getInfoData gives a new object.
 */
package com.dormetec.armanalfnw3.AdsModel;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Keeps the server's answer, as its JSON, in the app's SharedPreferences. */
public class SharedPref {
    private static final String INFO_DATA = "info_data";
    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    public void setInfoData(String json) {
        preferences.edit().putString(INFO_DATA, json).apply();
    }

    public InfoData getInfoData() {
        // Before anything is stored, the string is null and Gson returns null.
        return new Gson().fromJson(preferences.getString(INFO_DATA, null), InfoData.class);
    }
}
