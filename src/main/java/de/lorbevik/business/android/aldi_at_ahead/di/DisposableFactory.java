/*
 * Supplies a CompositeDisposable from AppModule.provideDisposables with no inputs. get() and the
 * static method make the same call, and a null result throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import javax.inject.Provider;

public final class DisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideDisposable();
  }

  public static io.reactivex.disposables.CompositeDisposable provideDisposable() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDisposables());
  }
}
