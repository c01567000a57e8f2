/*
 * Carries dialog content across a Parcel. writeToParcel writes five values in a fixed order, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in that same
 * order. Of the optional parts, only title has a setter. cancelButtonText and imageResource are
 * assigned only by the Parcel constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Content of a BaseMessageDialog, parcelled into the dialog's arguments: message text, accept
 * button text, and an optional title, cancel button text and image. Unset optional parts stay
 * null.
 */
public class DialogViewModel implements Parcelable {

    @NonNull
    private final String text;
    @NonNull
    private final String acceptButtonText;
    @Nullable
    private String title;
    @Nullable
    private String cancelButtonText;
    @Nullable
    private Integer imageResource;

    public DialogViewModel(@NonNull String text, @NonNull String acceptButtonText) {
        this.text = text;
        this.acceptButtonText = acceptButtonText;
    }

    /**
     * Read order must match writeToParcel.
     */
    protected DialogViewModel(Parcel in) {
        text = in.readString();
        acceptButtonText = in.readString();
        // readString carries null through, so an unset title or cancel text comes back as null.
        title = in.readString();
        cancelButtonText = in.readString();
        // readValue restores the tagged value, so a null imageResource comes back as null and 7
        // comes back as Integer 7.
        imageResource = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds the Parcelable factory through this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<DialogViewModel> CREATOR = new Creator<DialogViewModel>() {
        @Override
        public DialogViewModel createFromParcel(Parcel in) {
            return new DialogViewModel(in);
        }

        @Override
        public DialogViewModel[] newArray(int size) {
            // Returns an array of null slots, so size 3 gives three nulls for the framework to
            // fill.
            return new DialogViewModel[size];
        }
    };

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getAcceptButtonText() {
        return acceptButtonText;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * This is the only way to change an optional part after the public constructor.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    @Nullable
    public Integer getImageResource() {
        return imageResource;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(acceptButtonText);
        dest.writeString(title);
        dest.writeString(cancelButtonText);
        // writeValue is used instead of writeInt because writeInt would unbox a null Integer and
        // throw.
        dest.writeValue(imageResource);
    }
}
