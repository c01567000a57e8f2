/*
 * Assigns a presenter straight to the activity's package-private field, without going through a
 * provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

public final class CheckboxSubfilterMembersInjector {

    public static void injectPresenter(CheckboxSubfilterActivity activity, CheckboxSubfilterPresenter presenter) {
        activity.presenter = presenter;
    }
}
