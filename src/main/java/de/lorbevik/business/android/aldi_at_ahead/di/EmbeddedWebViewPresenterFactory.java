/*
 * Provides an EmbeddedWebViewFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindEmbeddedWebView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;

import javax.inject.Provider;

public final class EmbeddedWebViewPresenterFactory
    implements Provider<EmbeddedWebViewFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public EmbeddedWebViewPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Reads baseFragmentProvider on every call without storing the result, so any sharing of
   * instances comes from that provider.
   */
  @Override
  public EmbeddedWebViewFragment get() {
    return provideEmbeddedWebViewPresenter(module, baseFragmentProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when bindEmbeddedWebView returns null, so
   * the result is never null.
   */
  public static EmbeddedWebViewFragment provideEmbeddedWebViewPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindEmbeddedWebView(baseFragment));
  }
}
