/*
 * Supplies the conversations data source backed by the Bazaarvoice conversations client. Each
 * get() call obtains a client from the stored provider and passes it to the static helper. The
 * helper delegates to DataSourceModule.provideBazaarvoiceDataSource and refuses a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ConversationsDataSource;

import javax.inject.Provider;

public final class ConversationsDataSourceProvider implements Provider {
  /**
   * Asked for a client on each get() call; this class holds no client instance itself.
   */
  private final Provider<BVConversationsClient> clientProvider;

  public ConversationsDataSourceProvider(Provider<BVConversationsClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ConversationsDataSource get() {
    return provideConversationsDataSource(clientProvider.get());
  }

  public static ConversationsDataSource provideConversationsDataSource(BVConversationsClient client) {
    return Preconditions.checkNotNullFromProvides(DataSourceModule.provideBazaarvoiceDataSource(client));
  }
}
