/*
 * View contract for the account screen: account details, user name and phone number, newsletter
 * switch state, delete and logout dialogs, logout success, loading, error and empty states.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle;

public interface MyAccountView extends MainBaseView {
    void showAccountDetails(@NonNull AccountTitle accountTitle);

    void showDeleteDialog();

    void showLogoutDialog();

    void setNewsletterChecked(@NonNull boolean checked);

    void showLogoutSuccess();

    void showUserName(@NonNull String email);

    void showPhoneNumber(@NonNull String number);

    void showLoading();

    void hideProgress();

    void showErrorMessage();

    void showEmptyState();
}
