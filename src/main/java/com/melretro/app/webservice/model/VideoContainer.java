/*
 * Holds a list of media sources read under the JSON key list and can flatten it into their src
 * strings.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoContainer {

    @Expose
    @SerializedName("list")
    private List<MediaSource> videos = new ArrayList<>();

    /**
     * Returns null when the list is null; otherwise returns a new, presized list with one src per
     * source, in the same order.
     */
    List<String> getVideoUrls() {
        if (this.videos == null) {
            return null;
        }
        List<String> videoUrls = new ArrayList<>(this.videos.size());
        for (MediaSource video : this.videos) {
            videoUrls.add(video.getSrc());
        }
        return videoUrls;
    }

    public List<MediaSource> getVideos() {
        return this.videos;
    }

    public void setVideos(List<MediaSource> videos) {
        this.videos = videos;
    }
}
