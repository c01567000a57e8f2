/*
 * Carries one product review together with the Bazaarvoice objects used to submit it. The id,
 * rating, title, text, age, gender, username and email fields have explicit JSON names. The
 * callback, hosted authentication provider, review id, submission id and callback URL have no
 * @SerializedName, so any Gson serialization of this object would use their Java field names. The
 * constructor sets every value once and there are no setters; only the callback field is declared
 * final.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider;
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback;
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The review submission request.
 */
public class ReviewSubmissionRequest2 {

    @SerializedName("id")
    @NonNull
    private String id;
    /**
     * rating is a primitive int, so it can never be null, and the constructor enforces no range.
     */
    @SerializedName("rating")
    private int rating;
    @SerializedName("title")
    @NonNull
    private String title;
    @SerializedName("text")
    @NonNull
    private String text;
    @SerializedName("age")
    @NonNull
    private String age;
    @SerializedName("gender")
    @NonNull
    private String gender;
    @SerializedName("username")
    @NonNull
    private String username;
    @SerializedName("email")
    @NonNull
    private String email;
    private String callbackUrl;

    private String reviewId;

    private String submissionId;

    /**
     * The callback is final, so the instance handed in at construction is the one
     * getReviewSubmissionResponseConversationsSubmissionCallback always returns.
     */
    @NonNull
    private final ConversationsSubmissionCallback<ReviewSubmissionResponse> reviewSubmissionResponseConversationsSubmissionCallback;
    private BVHostedAuthenticationProvider bvHostedAuthenticationProvider;

    /**
     * The first eight parameters follow the JSON fields in declaration order. Then come callback,
     * authentication provider, reviewId and submissionId, with callbackUrl last even though its
     * field is declared before reviewId and submissionId. Several parameters are adjacent Strings,
     * so swapped arguments compile without error.
     */
    public ReviewSubmissionRequest2(@NonNull String id, int rating, @NonNull String title,
                                    @NonNull String text, @NonNull String age, @NonNull String gender, @NonNull String username, @NonNull String email,
                                    ConversationsSubmissionCallback<ReviewSubmissionResponse> reviewSubmissionResponseConversationsSubmissionCallback,
                                    BVHostedAuthenticationProvider bvHostedAuthenticationProvider, String reviewId, String submissionId, String callbackUrl) {
        this.id = id;
        this.rating = rating;
        this.title = title;
        this.text = text;
        this.age = age;
        this.gender = gender;
        this.username = username;
        this.email = email;
        this.reviewSubmissionResponseConversationsSubmissionCallback = reviewSubmissionResponseConversationsSubmissionCallback;
        this.bvHostedAuthenticationProvider = bvHostedAuthenticationProvider;
        this.reviewId = reviewId;
        this.submissionId = submissionId;
        this.callbackUrl = callbackUrl;
    }

    @NonNull
    public String getAge() {
        return age;
    }

    @NonNull
    public BVHostedAuthenticationProvider getBvHostedAuthenticationProvider() {
        return bvHostedAuthenticationProvider;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    @NonNull
    public String getGender() {
        return gender;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Returns the same callback instance passed to the constructor, not a copy.
     */
    @NonNull
    public ConversationsSubmissionCallback<ReviewSubmissionResponse> getReviewSubmissionResponseConversationsSubmissionCallback() {
        return reviewSubmissionResponseConversationsSubmissionCallback;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUsername() {
        return username;
    }
}
