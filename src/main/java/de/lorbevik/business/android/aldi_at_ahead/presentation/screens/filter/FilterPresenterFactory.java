/*
 * Builds FilterPresenter instances for injection. get pulls a view, an interactor and a tracker
 * from their providers on every call and passes them to the package-private constructor through
 * createPresenter. createPresenter can also be called directly with dependencies the caller
 * already holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Provider {
    private final Provider<FilterView> viewProvider;
    private final Provider<ConfigurationInteractor3> interactorProvider;
    private final Provider<FilterTracker> trackerProvider;

    public FilterPresenterFactory(Provider<FilterView> viewProvider,
                                  Provider<ConfigurationInteractor3> interactorProvider,
                                  Provider<FilterTracker> trackerProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public FilterPresenter get() {
        return createPresenter(viewProvider.get(), interactorProvider.get(), trackerProvider.get());
    }

    /**
     * This class sits in the presenter's package, which is what gives it access to that
     * constructor.
     */
    public static FilterPresenter createPresenter(FilterView view, ConfigurationInteractor3 interactor, FilterTracker filterTracker) {
        return new FilterPresenter(view, interactor,filterTracker);
    }
}
