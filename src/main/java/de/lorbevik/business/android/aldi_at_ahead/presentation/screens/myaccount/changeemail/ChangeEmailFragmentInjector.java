/*
 * Injection entry point that HiltChangeEmailFragment.inject casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

public interface ChangeEmailFragmentInjector {
    void injectFragment(ChangeEmailFragment instance);
}
