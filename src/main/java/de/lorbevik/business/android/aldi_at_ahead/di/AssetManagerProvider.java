package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * javax.inject Provider that, on every get(), fetches a Context from the wrapped provider and
 * returns AppModule.provideAssets of it, with no caching.
 */
public final class AssetManagerProvider implements Provider<AssetManager> {
  private final Provider<Context> mApplicationContextProvider;

  public AssetManagerProvider(Provider<Context> mApplicationContextProvider) {
    this.mApplicationContextProvider = mApplicationContextProvider;
  }

  @Override
  public AssetManager get() {
    return proxyProvideAssetManager(mApplicationContextProvider.get());
  }

  public static AssetManager proxyProvideAssetManager(Context mApplicationContext) {
    // checkNotNullFromProvides throws NullPointerException if provideAssets returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideAssets(mApplicationContext));
  }
}
