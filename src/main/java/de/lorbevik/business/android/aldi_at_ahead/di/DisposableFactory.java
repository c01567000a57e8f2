package de.lorbevik.business.android.aldi_at_ahead.di;

import javax.inject.Provider;

/**
 * Has no inputs, so each get() calls AppModule again; this class caches nothing.
 */
public final class DisposableFactory implements Provider<io.reactivex.disposables.a> {
  @Override
  public io.reactivex.disposables.a get() {
    return provideDisposable();
  }

  public static io.reactivex.disposables.a provideDisposable() {
    return dagger.internal.c.d(AppModule.provideDisposables());
  }
}
