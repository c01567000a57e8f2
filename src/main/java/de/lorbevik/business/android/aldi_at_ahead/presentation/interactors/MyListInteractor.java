/*
 * Extends BaseInteractor with my-list calls: loading listing tiles for a recipe request, fetching
 * configuration and settings, a search with start, error and completion callbacks, and loading a
 * MabeSection for an on-sale products request. Every reference parameter except searchListing's
 * productListItem is marked @NonNull.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeSection;

import io.reactivex.functions.Consumer;

import java.util.List;

public interface MyListInteractor extends BaseInteractor {
  void loadItemTiles(@NonNull RecipeListRequest request, @NonNull Consumer<List<ListingItem>> onSuccess,
                     @NonNull Consumer<Throwable> onError);
  void clearListing();
  /**
   * Returns a boxed Long, which can hold null, unlike the primitive long getters in
   * ListingInteractor; getUpdateId has the same type.
   */
  Long getListId();
  void fetchMyListConfig(@NonNull Consumer<AppConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError);
  Long getUpdateId();
  /**
   * fuzzyMatchingEnabled is a String here rather than a boolean, and includesStoresOrGeoLocation
   * is the boolean parameter.
   */
  void searchListing(@NonNull String storeId, @NonNull String fuzzyMatchingEnabled, boolean includesStoresOrGeoLocation,
                     ProductListItem productListItem, @NonNull io.reactivex.functions.Action onSearchStart,
                     @NonNull Consumer<Throwable> onSearchError, @NonNull io.reactivex.functions.Action onSearchComplete);
  String getStoreId();
  void loadMabeItems(@NonNull OnSaleProductsRequest request, @NonNull Consumer<MabeSection> onSuccess,
                     @NonNull Consumer<Throwable> onError);
  void loadMyListSettings(@NonNull Consumer<ConfigurationList> onSuccess, @NonNull Consumer<Throwable> onError);
}
