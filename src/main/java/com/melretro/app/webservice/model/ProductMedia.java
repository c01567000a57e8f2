/*
 * Gathers a product's media: a list of assets plus image and video containers, read from the JSON
 * keys images and videos. The url getters delegate to the containers and return null when a
 * container is missing. getAssetForId searches the assets by id and resolves a match to its phone
 * or desktop version.
 */
package com.melretro.app.webservice.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductMedia {

    @Expose
    private List<ProductAsset> assets = new ArrayList<ProductAsset>();
    @Expose
    @SerializedName("images")
    private ImageContainer imageContainer;
    @Expose
    @SerializedName("videos")
    private VideoContainer videoContainer;

    public ProductMedia() {
    }

    public ProductAsset.Asset getAssetForId(String id) {
        // A null or empty id, a null asset list and an empty asset list all return null at once.
        if (TextUtils.isEmpty(id) || assets == null || assets.size() == 0) {
            return null;
        }
        Iterator<ProductAsset> productAssetIterator = assets.iterator();
        while (productAssetIterator.hasNext()) {
            ProductAsset productAsset = productAssetIterator.next();
            // TextUtils.equals treats two nulls as equal, but an empty id has already returned
            // above, so an asset with a null id never matches.
            if (TextUtils.equals(id, productAsset.getId())) {
                // The first asset with a matching id wins; if that asset has no usable version,
                // the result is null even when a later asset shares the id.
                return productAsset.getAsset();
            }
        }
        return null;
    }

    public List<ProductAsset> getAssets() {
        return assets;
    }

    /**
     * Package-private route to the default image url; null when either the container or its
     * default image is missing.
     */
    String getDefaultImageUrl() {
        return imageContainer != null ? imageContainer.getDefaultImageUrl() : null;
    }

    ImageContainer getImageContainer() {
        return imageContainer;
    }

    public List<String> getImageUrls() {
        return imageContainer != null ? imageContainer.getImageUrls() : null;
    }

    public VideoContainer getVideoContainer() {
        return videoContainer;
    }

    public List<String> getVideos() {
        return videoContainer != null ? videoContainer.getVideoUrls() : null;
    }

    public void setAssets(List<ProductAsset> assets) {
        this.assets = assets;
    }

    public void setImageContainer(ImageContainer imageContainer) {
        this.imageContainer = imageContainer;
    }

    public void setVideoContainer(VideoContainer videoContainer) {
        this.videoContainer = videoContainer;
    }
}
