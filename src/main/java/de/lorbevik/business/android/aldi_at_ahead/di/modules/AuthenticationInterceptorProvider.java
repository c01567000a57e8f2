/*
 * Dagger factory for the authentication interceptor built by NetworkModule. It wraps the
 * LoginRepository provider in a Lazy, so the repository is created only when the interceptor first
 * needs it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthenticationInterceptorProvider implements Provider {
  private final Provider<LoginRepository> authRepositoryProvider;

  public AuthenticationInterceptorProvider(Provider<LoginRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // DoubleCheck.lazy caches the provider's first value, so later get() calls on that Lazy return
    // the same repository. A new Lazy is built on each call to this get().
    return provide(DoubleCheck.lazy(authRepositoryProvider));
  }

  public static Interceptor provide(Lazy<LoginRepository> authRepositoryLazy) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthenticationInterceptor(authRepositoryLazy));
  }
}
