/*
 * Sets the fragment's package-visible presenter field from a Provider. injectMembers takes a value
 * from the Provider on each call, and injectPresenter makes the assignment directly for callers
 * that already hold a presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmbeddedWebViewMembersInjector implements MembersInjector<EmbeddedWebViewFragment> {
  private final Provider<EmbeddedWebViewPresenter> presenterProvider;

  public EmbeddedWebViewMembersInjector(Provider<EmbeddedWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmbeddedWebViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmbeddedWebViewFragment instance, EmbeddedWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
