/*
 * Dagger members injector that puts a presenter taken from the provider into PdfRendererFragment's
 * package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfRendererFragmentMembersInjector implements MembersInjector<PdfRendererFragment> {
  private final Provider<PdfRendererPresenter> presenterProvider;

  public PdfRendererFragmentMembersInjector(Provider<PdfRendererPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PdfRendererFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other injection code can set the field directly. It works only because this class
   * shares the fragment's package.
   */
  public static void injectPresenter(PdfRendererFragment instance, PdfRendererPresenter presenter) {
    instance.presenter = presenter;
  }
}
