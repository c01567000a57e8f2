package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

/**
 * Banner data that can be passed through a Parcel. The field order in writeToParcel and in the
 * Parcel constructor has to match exactly.
 */
public class CatalogBanner implements Parcelable {

    @NonNull
    private String title;

    @NonNull private String subtitle;

    @NonNull
    private String thumbnailUrl;

    @NonNull private String description;

    private boolean primary;

    @NonNull
    private String linkUrl;

    public CatalogBanner (@NonNull String title,
                          @NonNull String subtitle,
                          @NonNull String thumbnailUrl,
                          @NonNull String description,
                          boolean primary,
                          @NonNull String linkUrl){
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.primary = primary;
        this.linkUrl = linkUrl;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, subtitle, thumbnailUrl, description, primary, linkUrl. Adding or
        // reordering a field means changing the Parcel constructor the same way.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.description);
        // The boolean is stored as one byte, 1 or 0.
        dest.writeByte(this.primary ? (byte) 1 : (byte) 0);
        dest.writeString(this.linkUrl);
    }


    protected CatalogBanner(Parcel in) {
        this.title = ValueUtils.firstNonNull(in.readString(),"");
        this.subtitle = ValueUtils.firstNonNull(in.readString(),"");
        this.thumbnailUrl = ValueUtils.firstNonNull(in.readString(),"");
        this.description = ValueUtils.firstNonNull(in.readString(),"");
        // Any non-zero byte reads back as true.
        this.primary = in.readByte() != 0;
        this.linkUrl = ValueUtils.firstNonNull(in.readString(),"");
    }

    @NonNull
    public String getTitle() { return title; }

    @NonNull
    public String getDescription() { return description; }

    @NonNull
    public String getLinkUrl() { return linkUrl; }

    @NonNull
    public String getThumbnailUrl() { return thumbnailUrl; }

    @NonNull
    public String getSubtitle() { return subtitle; }

    public boolean isPrimary() { return primary; }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<CatalogBanner> CREATOR = new Creator<CatalogBanner>() {
        @Override
        public CatalogBanner createFromParcel(Parcel in) {
            return new CatalogBanner(in);
        }

        @Override
        public CatalogBanner[] newArray(int size) {
            return new CatalogBanner[size];
        }
    };
}
