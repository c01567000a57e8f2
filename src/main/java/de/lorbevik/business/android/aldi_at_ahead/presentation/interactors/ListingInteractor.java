/*
 * Extends BaseInteractor with listing, configuration, search, cart and my-list calls. Most
 * asynchronous members pair a typed Consumer for the result with a Consumer<Throwable> for
 * failure. searchListing instead signals start and completion through Actions, and submitCart adds
 * an onEmptyResult Action beside its CartLine Consumer. The synchronous getters return timing
 * values as primitive longs and the store id as a String.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public interface ListingInteractor extends BaseInteractor {
  void loadListPage(int pageIndex, Consumer<MyListResult> onSuccess, Consumer<Throwable> onError);
  void loadFilteredList(OnSaleProductsRequest request, Consumer<ProductListViewModel> onSuccess,
                        Consumer<Throwable> onError);
  /**
   * Has the same signature as fetchConfiguration, and the interface alone does not tell the two
   * apart, so check the implementation before swapping one for the other.
   */
  void loadConfiguration(Consumer<AppConfigurationModel> onSuccess, Consumer<Throwable> onError);
  void clearListing();
  long getLastUpdateTime();
  void fetchConfiguration(Consumer<AppConfigurationModel> onSuccess, Consumer<Throwable> onError);
  long getCacheTime();
  /**
   * Takes three callbacks, for start, error and completion. fuzzyMatch is a boolean here but a
   * String in MyListInteractor's searchListing.
   */
  void searchListing(String storeId, String query, boolean fuzzyMatch, ProductListItem productListItem,
                     io.reactivex.functions.Action onSearchStart, Consumer<Throwable> onSearchError,
                     io.reactivex.functions.Action onSearchComplete);
  String getStoreId();
  void addItem(MyListManager myListManager, io.reactivex.functions.Action aVoid, Consumer<Throwable> throwableConsumer);
  void loadSettings(Consumer<ProductSortConfigurationModel> onSuccess, Consumer<Throwable> onError);
  /**
   * Besides the usual success and error consumers, this method takes onEmptyResult as a third path
   * that carries no CartLine.
   */
  void submitCart(CartItemRequest request, Consumer<CartLine> onSuccess, Consumer<Throwable> onError,
                  io.reactivex.functions.Action onEmptyResult);
  void updateListing(ProductRequestViewModel request, Consumer<ProductRequestViewModel> onSuccess,
                     Consumer<Throwable> onError);
  <T> void requestMapped(Consumer<T> onSuccess, Consumer<Throwable> onError,
                         Function<Map<String, String>, T> mapper);
  /**
   * forceRefresh is a plain boolean, and the loaded MyListItemOfflineModel list arrives through
   * onSuccess.
   */
  void loadMyLists(boolean forceRefresh, Consumer<List<MyListItemOfflineModel>> onSuccess, Consumer<Throwable> onError);
}
