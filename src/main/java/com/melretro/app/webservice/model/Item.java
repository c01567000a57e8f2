/*
 * Models one content element from the server, which can carry nested slider elements of the same
 * type. Image data can arrive as a nested Image object or as flat imageUrl, imageWidth and
 * imageHeight fields, and the getters prefer the nested object whenever it is present. Colour
 * strings are parsed with Android's Color.parseColor, defaulting to white and dark grey, and
 * nullable flags read as false when absent.
 */
package com.melretro.app.webservice.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Item {

    private static final String COLOR_DARK_GREY = "#333333";

    @Expose
    private String backgroundColor;
    @Expose
    private Image image;

    @Expose
    private Integer imageHeight;
    @Expose
    private String imageUrl;
    @Expose
    private Integer imageWidth;

    @Expose
    private String name;
    @Expose
    private Boolean showIcon;
    @Expose
    private Boolean showNavigation;
    /**
     * Nested items for slider content; each one is read with the same rules as this item.
     */
    @Expose
    private List<Item> sliderElements;
    @Expose
    private String textColor;
    @Expose
    private String title;
    @Expose
    private String type;
    @Expose
    private String url;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorInteger() {
        // A null or empty string gives white; any other value goes to Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse.
        return !TextUtils.isEmpty(backgroundColor) ? Color.parseColor(backgroundColor) : Color.WHITE;
    }

    public Integer getImageHeight() {
        // With a nested image, its height wins even when that height is 0, because Image stores
        // primitive ints; the flat field is read only when image is null.
        return image != null ? image.getHeight() : imageHeight;
    }

    public String getImageScaling() {
        // Without a nested image the scaling is dynamic; with one, its own scaling string is
        // returned, which may be null.
        return image == null ? Image.DYNAMIC : image.getScaling();
    }

    public String getImageUrl() {
        return image != null ? image.getUrl() : imageUrl;
    }

    public Integer getImageWidth() {
        return image != null ? image.getWidth() : imageWidth;
    }

    public String getName() {
        return name;
    }

    public boolean getShowIcon() {
        // An absent flag counts as false.
        return showIcon == null ? false : showIcon.booleanValue();
    }

    public boolean getShowNavigation() {
        return showNavigation == null ? false : showNavigation.booleanValue();
    }

    public List<Item> getSliderElements() {
        return sliderElements;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextColorInteger() {
        // Falls back to "#333333" for a null or empty text colour before parsing.
        return Color.parseColor(TextUtils.isEmpty(textColor) ? COLOR_DARK_GREY : textColor);
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowNavigation(Boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
