package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

/**
 * Lets a component inject PreiskickProductsFragment explicitly.
 */
public
interface PreiskickInjector {

	// Injects dependencies into a PreiskickProductsFragment instance.
	void inject(PreiskickProductsFragment fragment);
}
