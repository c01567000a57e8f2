package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

/**
 * The name under which the fragment component lists the basket injection; HiltBaseFragment casts
 * to the {@link BasketFragmentComponent} it extends.
 */
public interface BasketFragmentInjector extends BasketFragmentComponent {
}
