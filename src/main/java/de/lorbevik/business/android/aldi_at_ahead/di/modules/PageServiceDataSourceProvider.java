/*
 * Factory for the PageServiceDataSource binding: get() takes a Retrofit from the injected provider
 * on each call and hands it to AppDataSourceModule.providePageServiceDataSource, while create lets
 * a caller pass the Retrofit directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PageServiceDataSourceProvider implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public PageServiceDataSourceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PageServiceDataSource get() {
        return create(retrofitProvider.get());
    }

    public static PageServiceDataSource create(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; nothing
        // is cached here, so each call reaches the module again.
        return Preconditions.checkNotNullFromProvides(AppDataSourceModule.providePageServiceDataSource(retrofit));
    }
}
