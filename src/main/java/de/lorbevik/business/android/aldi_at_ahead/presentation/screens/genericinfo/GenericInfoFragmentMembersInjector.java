/*
 * Dagger members injector for GenericInfoFragment. It holds a presenter provider, and on
 * injectMembers it asks that provider for a presenter and assigns it to the fragment's
 * package-visible field through injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericInfoFragmentMembersInjector implements MembersInjector<GenericInfoFragment> {
  @Override
  public void injectMembers(GenericInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<GenericInfoFragment> create(
      Provider<GenericInfoPresenter> presenterProvider) {
    return new GenericInfoFragmentMembersInjector(presenterProvider);
  }

  /**
   * Static, so the assignment can run without an injector instance. It writes the field directly.
   */
  public static void injectPresenter(GenericInfoFragment instance,
      GenericInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<GenericInfoPresenter> presenterProvider;

  private GenericInfoFragmentMembersInjector(
      Provider<GenericInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
