/*
 * Supplies an OkHttp Interceptor built from the AssetManager via
 * NetworkModule.provideResponseHeaderInterceptor; a null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AssetInterceptorModule {
  public static Interceptor provideAssetInterceptor(AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideResponseHeaderInterceptor(assetManager));
  }
}
