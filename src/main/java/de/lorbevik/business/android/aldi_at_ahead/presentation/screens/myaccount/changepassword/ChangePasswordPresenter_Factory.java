/*
 * Creates a ChangePasswordPresenter by passing the view, interactor, validator and country checker
 * straight to its constructor, giving injection code one static way to build it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.PasswordValidator;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker;

public final class ChangePasswordPresenter_Factory {
  public static ChangePasswordPresenter newInstance(ChangePasswordView view,
      ChangePasswordInteractor interactor, PasswordValidator passwordValidator, CountryChecker countryChecker) {
    return new ChangePasswordPresenter(view, interactor, passwordValidator, countryChecker);
  }
}
