/*
 * View contract for the reset-password screen: error message, loading indicator, success,
 * navigation to login, submit button state, empty state and clearing the input.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface ResetPasswordView extends BaseView {

    void showError(@NonNull final String message);

    void showLoading();

    void hideLoading();

    void showSuccess();

    void navigateToLogin();

    void setSubmitEnabled(final boolean enabled);

    void showEmptyState();

    void clearInput();
}
