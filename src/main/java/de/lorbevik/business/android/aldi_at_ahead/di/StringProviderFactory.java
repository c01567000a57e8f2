/*
 * Supplies the String returned by AppModule.provideIpAddress, taking no inputs. Each get call
 * invokes it again, and a null result throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Provider<String> {
  @Override
  public String get() {
    return provideValue();
  }

  public static String provideValue() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideIpAddress());
  }
}
