package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;

import javax.inject.Provider;

/**
 * Supplies PdfRendererFragment. Each get() asks moduleProvider for a FragmentBindingsModule and
 * contextProvider for a Fragment, then returns the module's bindPdfRendererView result for that
 * Fragment. No instance is kept between calls.
 */
public final class PdfRendererFragmentProvider implements Provider<PdfRendererFragment> {
  private final Provider<FragmentBindingsModule> moduleProvider;

  private final Provider<Fragment> contextProvider;

  public PdfRendererFragmentProvider(Provider<FragmentBindingsModule> moduleProvider,
                                     Provider<Fragment> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfRendererFragment get() {
    return proxyProvidePdfRendererFragment(moduleProvider.get(), contextProvider.get());
  }

  /**
   * The static form lets a caller pass the module and Fragment directly, without going through
   * get(). A null result raises NullPointerException.
   */
  public static PdfRendererFragment proxyProvidePdfRendererFragment(FragmentBindingsModule instance,
                                                                    Fragment context) {
    return Preconditions.checkNotNullFromProvides(instance.bindPdfRendererView(context));
  }
}
