/*
 * Declares what a write-rating screen can be told to do: show star state, score, success, errors
 * and a discard dialog, toggle submit and photo upload, drive the loading and refresh indicators,
 * hide the keyboard, clear input or close.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

public interface WriteRatingView extends MainBaseView {

    void showReviewState(StarRatings starRatings);

    void showSuccess();

    void showError();

    void hideKeyboard();

    void close();

    void showMessage(ContentType contentType);

    void setSubmitEnabled(boolean enabled);

    void showRatingScore(

            int score

    );

    void setRefreshing(

            boolean isRefreshing

    );

    void showUploadProgress();

    void setPhotoUploadEnabled(

            boolean enabled

    );

    void showDiscardDialog();

    void clearInput();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * Unlike the other error calls it takes a flag, so the same call both shows and hides the
     * rating error.
     */
    void showRatingError(boolean show);

    void showEmailWrongError();

    void showUsernameInvalidError();

    void showSubmissionError();

}
