/*
 * Provider that builds a WalkthroughPresenter from a view provider and an interactor provider.
 * get() pulls both dependencies on each call and builds a new presenter from them. newInstance
 * constructs a presenter directly from values the caller supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ReminderInteractor;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WalkthroughPresenter_Factory implements Provider<WalkthroughPresenter> {

    @Override
    public WalkthroughPresenter get() {
        return newInstance((WalkthroughView) mviewProvider.get(), (ReminderInteractor) interactorProvider.get());
    }

    
    public static WalkthroughPresenter newInstance(WalkthroughView mview, ReminderInteractor interactor) {
        return new WalkthroughPresenter(mview, interactor);
    }
    
    private final Provider<WalkthroughView> mviewProvider;
    private final Provider<ReminderInteractor> interactorProvider;

    /**
     * Private, so only this class can create instances.
     */
    private WalkthroughPresenter_Factory(Provider<WalkthroughView> mviewProvider, Provider<ReminderInteractor> interactorProvider) {
        this.mviewProvider = mviewProvider;
        this.interactorProvider = interactorProvider;
    }

}
