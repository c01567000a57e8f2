/*
 * Provides an AsyncMapInteractor by taking a LocalizationInteractor from interactorProvider and
 * routing it through InteractorsModule.provideAccountInteractor, which returns it unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LocalizationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.AsyncMapInteractor;

import javax.inject.Provider;

public final class PresentationInteractorFactory implements Provider<AsyncMapInteractor> {
  private final Provider<LocalizationInteractor> interactorProvider;

  public PresentationInteractorFactory(
      Provider<LocalizationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  /**
   * Calls interactorProvider.get on every call and caches nothing.
   */
  @Override
  public AsyncMapInteractor get() {
    return providePresentationInteractor(interactorProvider.get());
  }

  /**
   * Called statically because InteractorsModule is an interface with static methods; a null
   * interactor ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static AsyncMapInteractor providePresentationInteractor(
      LocalizationInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(InteractorsModule.provideAccountInteractor(interactor));
  }
}
