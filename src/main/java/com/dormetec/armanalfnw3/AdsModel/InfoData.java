/*
 * Gson fills the list from the JSON key of the same name; if that key is absent, the list stays
 * null.
 */
package com.dormetec.armanalfnw3.AdsModel;

import java.util.List;

/** The server's answer: {"videoApplicationServer": [ ... ]}. */
public class InfoData {
    private List<VideoApplicationServer> videoApplicationServer;

    public List<VideoApplicationServer> getVideoApplicationServer() {
        return videoApplicationServer;
    }
}
