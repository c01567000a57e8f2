/*
 * Groups a product's images into one default source, read from the JSON key default, and a list of
 * detail sources, read from detail. It turns them into url strings for ProductMedia.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageContainer {

    @Expose
    @SerializedName("default")
    private MediaSource defaultImage;
    @Expose
    @SerializedName("detail")
    private List<MediaSource> images = new ArrayList<MediaSource>();

    public MediaSource getDefault() {
        return defaultImage;
    }

    /**
     * Package-private helper used by ProductMedia; returns null when no default image was sent.
     */
    String getDefaultImageUrl() {
        return defaultImage != null ? defaultImage.getSrc() : null;
    }

    /**
     * Builds a fresh list holding each detail source's src in the same order, so edits to the
     * result do not touch the stored sources. A null list yields null rather than an empty list.
     */
    public List<String> getImageUrls() {
        if (images == null) {
            return null;
        }
        List<String> imageUrls = new ArrayList<String>(images.size());
        Iterator<MediaSource> mediaSourceIterator = images.iterator();
        while (mediaSourceIterator.hasNext()) {
            MediaSource mediaSource = mediaSourceIterator.next();
            imageUrls.add(mediaSource.getSrc());
        }
        return imageUrls;
    }

    public void setDefault(MediaSource imageDefault) {
        this.defaultImage = imageDefault;
    }

    public void setImages(List<MediaSource> images) {
        this.images = images;
    }
}
