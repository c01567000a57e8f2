/*
 * Creates a CheckboxSubfilterPresenter from a view and interactor, giving a static entry point to
 * its package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

public final class CheckboxSubfilterPresenterFactory {

    public static CheckboxSubfilterPresenter create(CheckboxSubfilterView view, ConfigurationInteractor3 interactor) {
        return new CheckboxSubfilterPresenter(view, interactor);
    }
}
