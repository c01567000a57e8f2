/*
 * Builds a five-star rating from a numeric rating. For each star index from 0 to 4, the index is
 * subtracted from the rating and the remainder is passed to StarRating.fromDouble. The five stars
 * are then packed into an array together with the original rating. mapRating always passes true to
 * fromDouble, while mapRatingWithFlag passes the caller's flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

import javax.inject.Inject;

/**
 * This class allows to map Double rating to {@link StarRatings}
 */
public class RatingMapper {

    private static StarRatings.StarRating[] createStarArray(final int size) {
        return new StarRatings.StarRating[size];
    }

    @Inject
    public RatingMapper() {
    }

    public StarRatings mapRating(double rating) {
        return new StarRatings(Stream.range(0, 5)
                .map(val -> createStar(rating, val))
                .toArray(RatingMapper::createStarArray), rating);
    }

    public StarRatings mapRatingWithFlag(double rating, boolean flag) {
        return new StarRatings(Stream.range(0, 5)
                .map(val -> createStarWithFlag(rating, flag, val))
                .toArray(RatingMapper::createStarWithFlagArray), rating);
    }

    private static StarRatings.StarRating createStar(double rating, Integer val) {
        // For a rating of 3.5, star index 3 receives 0.5 and index 4 receives -0.5.
        // StarRating.fromDouble decides which star state each value yields.
        return StarRatings.StarRating.fromDouble(rating - val, true);
    }

    private static StarRatings.StarRating[] createStarWithFlagArray(final int size) {
        return new StarRatings.StarRating[size];
    }

    private static StarRatings.StarRating createStarWithFlag(double rating, boolean flag, Integer val) {
        return StarRatings.StarRating.fromDouble(rating - val, flag);
    }
}
