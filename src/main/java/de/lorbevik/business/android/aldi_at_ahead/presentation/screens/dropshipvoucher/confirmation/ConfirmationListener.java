package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

/**
 * HiltComponentFragment.inject casts the result of generatedComponent() to this and passes the attached fragment
 * to it, once.
 */
public interface ConfirmationListener {

  void showConfirmation(DropshipConfirmationFragment dropshipConfirmationFragment);
}
