/*
 * Wraps a single media url in its src field; it serves both default and detail images.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class MediaSource {

    @Expose
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
