/*
 * Pairs each asset kind with the fixed type string given in its constructor. getMimeType returns
 * that string as stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.asset_types;

public enum AssetType {
    APPLICATION_PDF("application/pdf"),
    DAM_MIMETYPE("damMimeType"),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_TIFF("image/tiff"),
    VIDEO_MP4("video/mp4"),
    UNKNOWN("unknown");
    private final String mimeType;

    AssetType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
