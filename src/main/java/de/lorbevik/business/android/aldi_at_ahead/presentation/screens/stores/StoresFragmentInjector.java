/*
 * Single injection entry point that HiltBaseFragment.inject calls for a StoreLocatorFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores;

public interface StoresFragmentInjector {
    void injectFragment(StoreLocatorFragment in);
}
