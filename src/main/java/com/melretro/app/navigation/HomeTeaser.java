/*
 * Models one home screen teaser: a type constant, title, optional link, an image with optional
 * size, colours, three tracking strings, nested slides for a slider and the slide position last
 * shown. Setters return the teaser for chaining, e.g. new HomeTeaser(TYPE_SLIDE, title,
 * link).setImage(url, 640, 320).setColors(...). writeToParcel and the Parcel constructor must keep
 * the same field order, and slides are written recursively as HomeTeasers.
 */
package com.melretro.app.navigation;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A teaser of the home screen: the slider (with one slide teaser per product list), the store
 * finder entry or the nearest store. A teaser with a link opens it when tapped.
 */
public class HomeTeaser implements Parcelable {

    /**
     * A teaser from the no-argument constructor keeps type 0, so it counts as TYPE_SLIDER.
     */
    public static final int TYPE_SLIDER = 0;
    public static final int TYPE_STORE_FINDER = 1;
    public static final int TYPE_NEAREST_STORE = 2;
    public static final int TYPE_SLIDE = 3;

    private int type;
    private String title;
    private String link;
    private String imageUrl;
    /**
     * Boxed so a missing size can be null; the Parcel code writes these with writeValue, which
     * keeps null where writeInt could not.
     */
    private Integer imageWidth;
    private Integer imageHeight;
    /**
     * Used when setColors is never called: black text on white.
     */
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private String trackingCategory;
    private String trackingAction;
    private String trackingName;
    /**
     * Starts as an empty list so that readTypedList, which fills an existing list, has one to fill
     * when unparcelling.
     */
    private List<HomeTeaser> slides = new ArrayList<>();
    /**
     * Zero, the first slide, until setPosition stores another.
     */
    private int position;

    public HomeTeaser() {
    }

    public HomeTeaser(int type, String title, String link) {
        this.type = type;
        this.title = title;
        this.link = link;
    }

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getLink() { return link; }
    public String getImageUrl() { return imageUrl; }
    public Integer getImageWidth() { return imageWidth; }
    public Integer getImageHeight() { return imageHeight; }
    public int getTextColor() { return textColor; }
    public int getBackgroundColor() { return backgroundColor; }
    public String getTrackingCategory() { return trackingCategory; }
    public String getTrackingAction() { return trackingAction; }
    public String getTrackingName() { return trackingName; }
    public List<HomeTeaser> getSlides() { return slides; }
    /**
     * A null list and an empty list both count as having no slides.
     */
    public boolean hasSlides() { return slides != null && !slides.isEmpty(); }

    /** The slide shown last, restored when the slider is bound again. */
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public HomeTeaser setImage(String imageUrl, Integer width, Integer height) {
        this.imageUrl = imageUrl;
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    public HomeTeaser setColors(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        return this;
    }

    public HomeTeaser setTracking(String category, String action, String name) {
        this.trackingCategory = category;
        this.trackingAction = action;
        this.trackingName = name;
        return this;
    }

    public HomeTeaser setSlides(List<HomeTeaser> slides) {
        // Stores the caller's list itself, so later changes to that list show up in this teaser.
        this.slides = slides;
        return this;
    }

    protected HomeTeaser(Parcel in) {
        type = in.readInt();
        title = in.readString();
        link = in.readString();
        imageUrl = in.readString();
        imageWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        imageHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        textColor = in.readInt();
        backgroundColor = in.readInt();
        trackingCategory = in.readString();
        trackingAction = in.readString();
        trackingName = in.readString();
        // Uses CREATOR for every slide, so each nested slide is rebuilt by this same constructor.
        in.readTypedList(slides, CREATOR);
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(imageUrl);
        dest.writeValue(imageWidth);
        dest.writeValue(imageHeight);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
        dest.writeString(trackingCategory);
        dest.writeString(trackingAction);
        dest.writeString(trackingName);
        dest.writeTypedList(slides);
        // Written last, matching the last read in the Parcel constructor; a new field must go at
        // the same spot in both.
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeTeaser> CREATOR = new Creator<HomeTeaser>() {
        @Override
        public HomeTeaser createFromParcel(Parcel in) {
            return new HomeTeaser(in);
        }

        @Override
        public HomeTeaser[] newArray(int size) {
            return new HomeTeaser[size];
        }
    };
}
