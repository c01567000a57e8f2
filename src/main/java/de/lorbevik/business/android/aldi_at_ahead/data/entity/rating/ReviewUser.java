/*
 * Holds a reviewer's age and gender entries read from the JSON keys Age and Gender; the setters
 * let code replace either entry after parsing or fill an object built by hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.rating;

import com.google.gson.annotations.SerializedName;

public class ReviewUser {

    @SerializedName("Age")
    private ReviewUserAge reviewUserAge;

    @SerializedName("Gender")
    private ReviewUserGender reviewUserGender;

    public ReviewUserAge getAge() {
        return reviewUserAge;
    }

    public ReviewUserGender getGender() {
        return reviewUserGender;
    }

    public void setAge(ReviewUserAge firstReviewAge) {
        this.reviewUserAge = firstReviewAge;
    }

    public void setGender(ReviewUserGender firstReviewGender) {
        this.reviewUserGender = firstReviewGender;
    }
}
