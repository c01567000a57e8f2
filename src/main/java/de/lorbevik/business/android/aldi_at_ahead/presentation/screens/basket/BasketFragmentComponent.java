/*
 * Declares the one entry point that fills a BasketFragment's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

public interface BasketFragmentComponent{

    public abstract void injectMembers(BasketFragment basketFragment);

}
