/*
 * Describes a sized image with its url and scaling mode.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class Image {

    /**
     * Values for the scaling field; Item.getImageScaling falls back to DYNAMIC when it has no
     * image.
     */
    public static final String DYNAMIC = "dynamic";
    public static final String STATIC = "static";

    @Expose
    private int height;
    @Expose
    private String scaling;
    @Expose
    private String url;
    @Expose
    private int width;

    public Image() {
    }

    /**
     * Height and width are primitive ints, so these boxed getters never return null and yield 0
     * when the JSON omits the value.
     */
    public Integer getHeight() {
        return height;
    }

    public String getScaling() {
        return scaling;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }
}
