/*
 * Provides a PdfViewerActivity by passing the activity from baseActivityProvider to
 * ActivityModule.providePdfViewerActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;

import javax.inject.Provider;

public final class PdfViewerActivityFactory implements Provider<PdfViewerActivity> {
  private final ActivityModule module;

  private final Provider<Activity> baseActivityProvider;

  public PdfViewerActivityFactory(ActivityModule module,
      Provider<Activity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Reads baseActivityProvider on every call and keeps no result, so reuse depends on that
   * provider.
   */
  @Override
  public PdfViewerActivity get() {
    return providePdfViewerActivity(module, baseActivityProvider.get());
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
   * null is never returned.
   */
  public static PdfViewerActivity providePdfViewerActivity(ActivityModule instance,
      Activity baseActivity) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfViewerActivity(baseActivity));
  }
}
