/*
 * Static factory for the locale interceptor from NetworkModule.provideLocaleInterceptor. The
 * interceptor resolves the TokenRepository Lazy only for requests whose host is not contained in
 * apiHost.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Lazy;
import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class LocaleInterceptorProvider {
  public static Interceptor provide(Lazy<TokenRepository> tokenRepositoryLazy) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLocaleInterceptor(tokenRepositoryLazy));
  }
}
