/*
 * Immutable record of one video: an id, the title a grid cell shows, and the key kept in videoUrl.
 */
package com.dormetec.armanalfnw3.Model;

public class VideoItemModel {
    private int id;
    private String title;
    // The YouTube key of the video.
    private String videoUrl;

    public VideoItemModel(int id, String title, String videoUrl) {
        this.id = id;
        this.title = title;
        this.videoUrl = videoUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
