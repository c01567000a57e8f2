/*
 * Returns the File that AppModule.provideFilesDir derives from a Context, which is fetched from
 * the Context provider on each get().
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirectoryFactory implements Provider<File> {
  private final Provider<Context> contextProvider;

  public CacheDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return create(contextProvider.get());
  }

  public static File create(Context context) {
    // A null File from provideFilesDir becomes a NullPointerException here instead of reaching the
    // consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideFilesDir(context));
  }
}
