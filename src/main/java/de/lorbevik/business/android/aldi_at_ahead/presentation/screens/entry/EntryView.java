/*
 * Screen operations driven by EntryPresenter, from the entry model and login options to
 * navigation, loading state and social login results.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags;

/**
 * Entry screen contract. EntryPresenter calls these only through ifViewAttached or ifViewAttachedWhen.
 */
public interface EntryView extends BaseView {

    void showEntryModel(@NonNull EntryFlags entry);

    void showRegistration();

    void showForgotPassword();

    /**
     * Set true by several presenter paths, including onEntryReady and onAuthError, and set false
     * only by resetSession.
     */
    void setLoading3(boolean isLoading);

    void showSocialLoginError();

    void navigateToHome();

    void setLoginOptions(boolean loginEnabled, boolean registerEnabled);

    void showMessage(@NonNull String message);

    void showGuestMessage();

    void showUserName(@NonNull String userName, @Nullable String firstName);

    /**
     * showSocialLoginResult passes the entry details' code, subtitle, description and title as the
     * four strings.
     */
    void showLoginResult(@NonNull String loginType, @NonNull String authToken, @NonNull String userName, @NonNull String userId, boolean isSelected, boolean userProfileDetailsFilled, boolean logoutStatus);

    void navigateToLogin();

    void hideLoading();
}
