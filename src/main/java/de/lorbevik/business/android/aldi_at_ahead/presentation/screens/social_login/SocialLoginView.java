/*
 * Display callbacks the social login presenter can drive beyond BaseView: toggling the submit,
 * filter and search controls, showing error, empty and no-result states, opening registration or
 * sort options, and passing a user name, email, access token and newsletter flag on to a social
 * provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface SocialLoginView extends BaseView {

    void setSubmitVisible(boolean searchBarVisible);

    void showEmailCapitalError();

    void setFilterEnabled(boolean disabled);

    void showEmptyState();

    void showUnknownError();

    void clearSelection();

    void refreshList();

    void hideSearchBar();

    void showMessage(String message);

    void showNoResults();

    void openSocialProvider(String userName, String email, String accessToken,
                            boolean newsletter);


    void hideFilterSheet();

    void showSortOptions();

    void showRegistration();

    void showLoginError(String email, String errorMsg, boolean forgotPasswordVisibility);

    void setFieldError(String modelData, boolean fieldType);

    void showSearchBar();

    void showFilterSheet();

    void showPasswordError(boolean notValid);
}
