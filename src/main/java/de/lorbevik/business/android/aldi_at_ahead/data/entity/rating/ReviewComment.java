/*
 * Holds one response attached to a review, read by Gson from capitalized JSON keys; only the date,
 * department and response text have getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReviewComment {

    /**
     * The NonNull marks are lint contracts only; Gson assigns whatever the JSON holds and leaves a
     * field null when its key is absent.
     */
    @NonNull
    @SerializedName("Department")
    private String reviewCommentDepartment;

    @NonNull
    @SerializedName("Name")
    private String reviewCommentName;

    /**
     * Gson turns the Date text into a Date using the date format set on the Gson instance that
     * parses it.
     */
    @NonNull
    @SerializedName("Date")
    private Date reviewCommentDate;

    @NonNull
    @SerializedName("ResponseType")
    private String reviewCommentResponseType;

    @NonNull
    @SerializedName("SourceClientName")
    private String reviewCommentSourceClientName;

    @NonNull
    @SerializedName("ResponseSource")
    private String reviewCommentResponseSource;

    @NonNull
    @SerializedName("Response")
    private String reviewCommentResponse;

    @NonNull
    public Date getDate() {
        return reviewCommentDate;
    }

    @NonNull
    public String getDepartment() {
        return reviewCommentDepartment;
    }

    @NonNull
    public String getResponse() {
        return reviewCommentResponse;
    }
}
