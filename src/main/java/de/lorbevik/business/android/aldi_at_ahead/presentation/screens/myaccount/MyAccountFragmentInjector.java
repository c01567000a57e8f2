/*
 * Injection entry point that HiltMyAccountFragment.inject casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount;

public interface MyAccountFragmentInjector {
    void injectFragment(MyAccountFragment accountFragment);
}
