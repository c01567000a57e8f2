/*
 * Dagger factory that builds a MyListDataSource from an injected File through
 * AppDataSourceModule.provideMyListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;

import java.io.File;

import javax.inject.Provider;

public final class MyListDataSourceProvider implements Provider {
  private final Provider<File> fileProvider;

  public MyListDataSourceProvider(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public MyListDataSource get() {
    // The File comes from whatever File binding the component supplies. It is resolved afresh on
    // each get() and passed straight through.
    return provide(fileProvider.get());
  }

  public static MyListDataSource provide(File file) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideMyListDataSource(file));
  }
}
