/*
 * Produces the Retrofit instance from an OkHttpClient and a Gson by delegating to
 * NetworkModule.provideRetrofit; a null result throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule {
  public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(client, gson));
  }
}
