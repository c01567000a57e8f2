/*
 * Selectable option with a name, a code and a checked flag that can pass through a Parcel.
 * Identity rests on the name alone: equals and hashCode both use only name, so choices with the
 * same name but different codes or checked states count as equal and collide in a HashSet. Code
 * and checked can change later; name cannot.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class MabeChoice implements Parcelable {

    @NonNull
    private String name;

    @NonNull
    private String code;

    private boolean checked;

    public MabeChoice(@NonNull String name ,@NonNull String code, boolean checked) {
        this.name = name;
        this.code = code;
        this.checked = checked;
    }

    /**
     * Reads name, code and then one byte for checked, mirroring writeToParcel; each string goes
     * through ValueUtils.firstNonNull with an empty string as the second argument.
     */
    protected MabeChoice(Parcel in) {
        this.name = ValueUtils.firstNonNull(in.readString(), "");
        this.code = ValueUtils.firstNonNull(in.readString(), "");
        this.checked = in.readByte() != 0;
    }

    public static final Creator<MabeChoice> CREATOR = new Creator<MabeChoice>() {
        @Override
        public MabeChoice createFromParcel(Parcel in) {
            return new MabeChoice(in);
        }

        @Override
        public MabeChoice[] newArray(int size) {
            return new MabeChoice[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MabeChoice && ((MabeChoice) obj).getName().equals(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        // Written as one byte, 1 for true and 0 for false; the Parcel constructor reads any
        // non-zero byte as true.
        dest.writeByte((byte)(checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
