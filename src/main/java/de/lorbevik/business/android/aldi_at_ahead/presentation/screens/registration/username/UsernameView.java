/*
 * View contract for the username registration screen, adding to BaseView calls that display a
 * RegistrationUserNameViewModel or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel;

public interface UsernameView extends BaseView {

    void showViewModel(RegistrationUserNameViewModel viewModel);

    void showError();
}
