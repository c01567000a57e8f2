/*
 * Validates the guest checkout email while it is typed and when it is submitted.
 * onEmailTextChanged checks each edit in a fixed order: uppercase letters first, then empty text,
 * then a pending incorrect-email error, and otherwise it enables confirm. onEmailSubmitted trims
 * and validates the input, then either flags it invalid and shows the error or returns the trimmed
 * address. hasInvalidEmail links the two: a failed submit sets it, and the next lowercase,
 * non-empty edit clears the error once. Every view call is wrapped in ifViewAttached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

public class CheckoutRequestEmailPresenter extends BasePresenter<CheckoutRequestEmailView, ConfigurationInteractor3> {

    @NonNull
    private final EmailValidator capitalValidator;
    @NonNull
    private  EmailValidatorWithTrim emailValidator;

    @Inject
    public CheckoutRequestEmailPresenter(
            @NonNull CheckoutRequestEmailView view,
            @NonNull ConfigurationInteractor3 mainInteractor,
            @NonNull EmailValidatorWithTrim emailValidator,
            @NonNull EmailValidator capitalValidator
    ) {
        super(view, mainInteractor);
        this.emailValidator = emailValidator;
        this.capitalValidator = capitalValidator;
    }



    private boolean hasInvalidEmail = false;


    public void onEmailSubmitted(String currentEmail) {

        // The value checked and the value passed to returnEmail are both the trimmed one, not the
        // raw input.
        String trimmedEmail = emailValidator.trimEmail(currentEmail);

        if (!emailValidator.isValidEmail(trimmedEmail)) {
            hasInvalidEmail = true;
            ifViewAttached(CheckoutRequestEmailPresenter::showIncorrectEmail);
        } else {
            ifViewAttached(view -> finishWithEmail(trimmedEmail, view));
        }
    }

    public void onEmailTextChanged(String changedEmail) {

        if (changedEmail.matches("(?s).*[A-Z].*")) {
            if (!capitalValidator.isValidEmail(changedEmail)) {
                ifViewAttached(CheckoutRequestEmailPresenter::showCapitalError);
            }
        } else if (TextFormatUtils.isNullOrEmpty(changedEmail)) {
            ifViewAttached(CheckoutRequestEmailPresenter::disableConfirm);
        } else if (hasInvalidEmail) {
            hasInvalidEmail = false;
            ifViewAttached(CheckoutRequestEmailPresenter::clearIncorrectEmail);
        } else {
            ifViewAttached(CheckoutRequestEmailPresenter::enableConfirm);
        }
    }


    private static void finishWithEmail(String email, CheckoutRequestEmailView view) {
        view.returnEmail(email);
    }

    private static void showIncorrectEmail(CheckoutRequestEmailView view) {
        view.showIncorrectEmailState(true);
        view.setConfirmEnabled(false);
    }

    private static void showCapitalError(CheckoutRequestEmailView view) {
        view.showCapitalErrorState(true);
        view.setConfirmEnabled(false);
    }

    private static void disableConfirm(CheckoutRequestEmailView view) {
        view.setConfirmEnabled(false);
    }

    private static void clearIncorrectEmail(CheckoutRequestEmailView view) {
        view.showIncorrectEmailState(false);
    }

    private static void enableConfirm(CheckoutRequestEmailView view) {
        view.setConfirmEnabled(true);
    }

    /**
     * Has the same effect as disableConfirm and is used when the field's clear action fires.
     */
    private static void resetConfirm(CheckoutRequestEmailView view) {
        view.setConfirmEnabled(false);
    }


    public void onEmailCleared() {
        ifViewAttached(CheckoutRequestEmailPresenter::resetConfirm);
    }

    public void onBackRequested() {
        ifViewAttached(CheckoutRequestEmailView::finishCancelled);
    }


}
