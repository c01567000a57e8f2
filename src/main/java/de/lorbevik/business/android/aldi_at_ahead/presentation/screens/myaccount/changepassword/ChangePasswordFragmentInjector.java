/*
 * The base fragment casts its component to this interface to inject the fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

public interface ChangePasswordFragmentInjector {

  void inject(ChangePasswordFragment fragment);
}
