/*
 * The component must implement this contract, because injectIfNeeded casts the component to it
 * before injecting.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

/**
 * Injects {@link DeactivateAccountFragment}.
 *
 */
public interface DeactivateAccountFragmentInjector {
    void inject(DeactivateAccountFragment deactivateAccountFragment);
}
