/*
 * Dagger members injector that puts a presenter taken from the provider into PdfViewerActivity's
 * package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivityMembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<PdfViewerPresenter> presenterProvider;

  public PdfViewerActivityMembersInjector(Provider<PdfViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other injection code can set the field directly, and it works only because this
   * class shares the activity's package.
   */
  public static void injectPresenter(PdfViewerActivity instance, PdfViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
