/*
 * Builds a new SessionExpiredPresenter on every get() from a view provider and an interactor
 * provider, both held as raw Provider types.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;

import javax.inject.Provider;

public final class SessionExpiredPresenterFactory implements Provider {
    @Override
    public SessionExpiredPresenter get() {
        // The casts throw ClassCastException if the providers supply other types.
        return newInstance((SessionExpiredView) getViewProvider.get(), (AuthInteractor) getInteractorProvider.get());
    }

  private final Provider getViewProvider;

  private final Provider getInteractorProvider;

    public SessionExpiredPresenterFactory(Provider getViewProvider, Provider getInteractorProvider) {
    this.getViewProvider = getViewProvider;
    this.getInteractorProvider = getInteractorProvider;
  }

  /**
   * Returns a {@link SessionExpiredPresenter} instance.
   */
  public static SessionExpiredPresenter newInstance(SessionExpiredView view,
      AuthInteractor interactor) {
    return new SessionExpiredPresenter(view, interactor);
  }
}
