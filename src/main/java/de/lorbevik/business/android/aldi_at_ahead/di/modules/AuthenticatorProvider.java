/*
 * Dagger factory for the OkHttp Authenticator returned by NetworkModule.provideAuthenticator.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.Lazy;
import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class AuthenticatorProvider implements Provider {
  /**
   * This factory receives an already built Lazy and passes that same instance on every get(), so
   * every authenticator it yields shares one lazily resolved repository.
   */
  private final Lazy<LoginRepository> authRepositoryLazy;

  public AuthenticatorProvider(Lazy<LoginRepository> authRepositoryLazy) {
    this.authRepositoryLazy = authRepositoryLazy;
  }

  @Override
  public Authenticator get() {
    return provide(authRepositoryLazy);
  }

  public static Authenticator provide(Lazy<LoginRepository> authRepositoryLazy) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideAuthenticator(authRepositoryLazy));
  }
}
