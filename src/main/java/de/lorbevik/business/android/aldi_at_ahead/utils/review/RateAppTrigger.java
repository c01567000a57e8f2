/*
 * Decides whether to prompt the user to rate the app after a given action, based on configuration
 * flags and day thresholds, and reports each positive result to analytics through
 * ReviewAnalyticsTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils.review;

import android.text.TextUtils;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity;

import java.util.Date;

import javax.inject.Inject;

public class RateAppTrigger {

    public static final int SHARE_APP_EXTRA = 245;

    /**
     * Maps each feature to its own configuration flag; a null entity gives false.
     */
    private boolean isRateEnabledForFeature(RateAppEntity rateAppEntity, RateFeature rateFeature) {
        if (rateAppEntity != null) {
            switch (rateFeature) {
                case CHECKOUT:
                    return rateAppEntity.isSuccessfullCheckoutPopup();
                case PRODUCT_FAV:
                    return rateAppEntity.isProductSavedPopup();
                case RECIPE_FAV:
                    return rateAppEntity.isRecipeSavedPopup();
                case SHARE:
                    return rateAppEntity.isSocialSharePopup();
                case REGISTRATION:
                    return rateAppEntity.isNewsletterRegistrationPopup();
                case FAVOURITE_STORE:
                    return rateAppEntity.isFavouriteStorePopup();
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Decides whether the rate app dialog should be shown for the given feature. A positive
     * last display time is checked against its criteria; otherwise a positive install date is.
     */
    public RateAppTrigger.RateAppResult attemptToDisplayRateApp(RateAppEntity rateAppEntity,
                                                                final Long lastDisplayTime,
                                                                final Long installDate,
                                                                RateFeature rateFeature) {
        // Milliseconds since the epoch, the scale the day differences below assume for both
        // timestamps.
        Long currentDate = new Date().getTime();

        // Both the global Android switch and the feature's own flag must be on.
        if (rateAppEntity != null && rateAppEntity.isEnableAndroidRateApp() && isRateEnabledForFeature(rateAppEntity, rateFeature)) {
            // Both Longs are unboxed here, so they must be non-null. Once a prior display exists,
            // the install date is never consulted, even if the display criterion fails.
            if (lastDisplayTime > 0) {
                // Integer division truncates to whole days. For example, 9.9 days gives 9, which
                // passes criteria "7" because 9 > 7, but fails criteria "9" because the comparison
                // is strict.
                long daysSinceLastDisplay = (currentDate - lastDisplayTime) / (1000 * 60 * 60 * 24);
                // A blank criterion never shows the dialog; a non-numeric one makes parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(rateAppEntity.getCriteriaDaysLastDisplay()) && daysSinceLastDisplay > Integer.parseInt(rateAppEntity.getCriteriaDaysLastDisplay())) {
                    ReviewAnalyticsTracker.trackAppReview();
                    return RateAppResult.DISPLAY_RATE_APP_DIALOG;
                }
            } else if (installDate > 0) {
                long daysSinceInstallDate = (currentDate - installDate) / (1000 * 60 * 60 * 24);
                if (!TextUtils.isEmpty(rateAppEntity.getCriteriaDaysLastInstallation()) && daysSinceInstallDate > Integer.parseInt(rateAppEntity.getCriteriaDaysLastInstallation())) {
                    ReviewAnalyticsTracker.trackAppReview();
                    return RateAppResult.DISPLAY_RATE_APP_DIALOG;
                }
            }
        }
        return RateAppResult.NONE;
    }

    @Inject
    public RateAppTrigger() {
    }

    /**
     * NONE covers disabled configuration, unmet thresholds and non-positive timestamps.
     */
    public enum RateAppResult {
        DISPLAY_RATE_APP_DIALOG,
        NONE;
    }

    public enum RateFeature {
        PRODUCT_FAV,
        RECIPE_FAV,
        SHARE,
        CHECKOUT,
        REGISTRATION,
        FAVOURITE_STORE
    }
}
