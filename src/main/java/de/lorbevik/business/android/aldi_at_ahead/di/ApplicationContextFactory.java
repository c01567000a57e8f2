/*
 * Exposes the Application as a Context through AppModule.provideContext; its Provider<Context>
 * type matches what CacheDirectoryFactory takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Asks the Application provider on every call, because this class caches nothing.
    return create(applicationProvider.get());
  }

  public static Context create(Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideContext(application));
  }
}
