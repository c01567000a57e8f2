package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

/** Injects the members of {@link ProductDetailsPageFragment}. */
public interface ProductDetailsInjector {
    /**
     * Called from ProductDetailsHiltFragment.injectIfNeeded, at most once per fragment instance.
     */
    void injectFragment(ProductDetailsPageFragment productDetailsPageFragment);
}
