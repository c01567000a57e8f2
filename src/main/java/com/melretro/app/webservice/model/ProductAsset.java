/*
 * Describes one product asset, identified by id and type, whose files come in per-device versions
 * read from the JSON key versions. getAsset picks a single version: the phone one when present,
 * otherwise the desktop one. The nested AssetDescription holds the three device variants, and
 * Asset holds the url, alt text and pixel size of one variant. ProductMedia.getAssetForId calls
 * getAsset after matching the id.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAsset {

    /**
     * Expected value of the type field for image assets.
     */
    public static final String TYPE_IMAGE = "image";

    @Expose
    @SerializedName("versions")
    private AssetDescription assetDescription;
    @Expose
    private String id;
    @Expose
    private String type;

    public ProductAsset() {
    }

    Asset getAsset() {
        // No versions at all gives null.
        if (assetDescription == null) {
            return null;
        }
        // Phone beats desktop, and tablet is never chosen here; with no phone version, a missing
        // desktop version makes the result null.
        if (assetDescription.getPhone() != null) {
            return assetDescription.getPhone();
        }
        return assetDescription.getDesktop();
    }

    AssetDescription getAssetDescription() {
        return assetDescription;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAssetDescription(AssetDescription assetDescription) {
        this.assetDescription = assetDescription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Per-device variants of one asset; any of the three may be null.
     */
    public static class AssetDescription {

        @Expose
        private Asset desktop;
        @Expose
        private Asset phone;
        @Expose
        private Asset tablet;

        public AssetDescription() {
        }

        Asset getDesktop() {
            return desktop;
        }

        Asset getPhone() {
            return phone;
        }

        public Asset getTablet() {
            return tablet;
        }

        public void setDesktop(Asset desktop) {
            this.desktop = desktop;
        }

        public void setPhone(Asset phone) {
            this.phone = phone;
        }

        public void setTablet(Asset tablet) {
            this.tablet = tablet;
        }
    }

    /**
     * One concrete file with alt text and a size in pixels; the size fields are boxed and stay
     * null when absent.
     */
    public static class Asset {

        @Expose
        private String alt;
        @Expose
        private Integer height;
        @Expose
        private String src;
        @Expose
        private Integer width;

        public Asset() {
        }

        public String getAlt() {
            return alt;
        }

        public Integer getHeight() {
            return height;
        }

        public String getSrc() {
            return src;
        }

        public Integer getWidth() {
            return width;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
