/*
 * Static helper that stores a SpecialBuysPresenter in the fragment's presenter field, overwriting
 * any earlier value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys;

public final class SpecialBuysFragment_MembersInjector {

    public static void injectField(SpecialBuysFragment fragment, SpecialBuysPresenter presenter) {
        fragment.presenter = presenter;
    }
}
