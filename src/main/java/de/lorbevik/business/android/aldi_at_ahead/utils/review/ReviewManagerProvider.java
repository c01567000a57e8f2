/*
 * Supplies the Play In-App Review manager, which is created on first request and cached in a
 * static field.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import javax.inject.Singleton;

@Singleton
public class ReviewManagerProvider {

    static ReviewManager reviewManager;

    public static ReviewManager getReviewManager(Activity activity) {
        // The first caller's activity creates the manager; activities passed on later calls are
        // ignored.
        if (reviewManager == null) {
            reviewManager = ReviewManagerFactory.create(activity);
        }
        return reviewManager;
    }

    private ReviewManagerProvider() {
    }
}
