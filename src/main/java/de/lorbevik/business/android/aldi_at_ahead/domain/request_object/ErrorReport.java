package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The {@link ErrorReport} class is a request class to report an error string.
 */

public class ErrorReport {

    @SerializedName("errorstring")
    @NonNull
    private String errorString;


    /**
     * The json text is kept as a plain string, so Gson escapes it inside the "errorstring" value.
     */
    public ErrorReport(@NonNull String json) {
        errorString = json;
    }
}
