/*
 * Creates the SearchSuggestionDataSource from a Retrofit instance via DataSourceModule, throwing a
 * NullPointerException instead of handing a null result to its consumers.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchSuggestionDataSourceProvider {
  public static SearchSuggestionDataSource provideSearchSuggestionDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideSearchSuggestionDataSource(retrofit));
  }
}
