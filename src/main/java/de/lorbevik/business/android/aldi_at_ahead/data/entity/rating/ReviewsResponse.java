/*
 * Pairs a list of SDK Review objects with a total count, built either by Gson or by the
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.Review;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewsResponse {

    @NonNull
    @SerializedName("reviews")
    private List<Review> reviews;

    /**
     * Kept apart from the list, so it need not equal reviews.size(); as a primitive it reads 0
     * when Gson finds no totalReview key.
     */
    @SerializedName("totalReview")
    private int totalReview;

    public ReviewsResponse(@NonNull List<Review> reviews, int totalReview) {
        this.reviews = reviews;
        this.totalReview = totalReview;
    }

    @NonNull
    public List<Review> getReviews() {
        return reviews;
    }

    public int getTotalReview() {
        return totalReview;
    }
}
