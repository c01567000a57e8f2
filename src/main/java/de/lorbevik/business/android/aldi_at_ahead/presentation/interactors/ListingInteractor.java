package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem2;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel;

import io.reactivex.functions.f;
import io.reactivex.functions.n;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseInteractor, so implementers must also provide all of its methods.
 */
public interface ListingInteractor extends BaseInteractor {
  void loadListPage(int pageIndex, f<MyListResult> onSuccess, f<Throwable> onError);
  void loadFilteredList(OnSaleProductsRequest request, f<ProductListViewModel> onSuccess,
                        f<Throwable> onError);
  void loadConfiguration(f<AppConfigurationModel> onSuccess, f<Throwable> onError);
  void clearListing();
  long getLastUpdateTime();
  void fetchConfiguration(f<AppConfigurationModel> onSuccess, f<Throwable> onError);
  long getCacheTime();
  /**
   * fuzzyMatch is a boolean here but a String in MyListInteractor.searchListing, so the two
   * overloads are not interchangeable. Callbacks come in the order start, error, complete.
   */
  void searchListing(String storeId, String query, boolean fuzzyMatch, ProductListItem productListItem,
                     io.reactivex.functions.a onSearchStart, f<Throwable> onSearchError,
                     io.reactivex.functions.a onSearchComplete);
  /**
   * Also declared in MyListInteractor with the same signature, so a class implementing both
   * satisfies it with one method.
   */
  String getStoreId();
  void addItem(MyListManager myListManager, io.reactivex.functions.a aVoid, f<Throwable> throwableConsumer);
  void loadSettings(f<ProductSortConfigurationModel> onSuccess, f<Throwable> onError);
  /**
   * onEmptyResult is a separate parameter from onError, so an empty outcome can take its own path
   * instead of being treated as a failure.
   */
  void submitCart(CartItemRequest request, f<CartLine> onSuccess, f<Throwable> onError,
                  io.reactivex.functions.a onEmptyResult);
  void updateListing(ProductRequestViewModel request, f<ProductRequestViewModel> onSuccess,
                     f<Throwable> onError);
  <T> void requestMapped(f<T> onSuccess, f<Throwable> onError,
                         n<Map<String, String>, T> mapper);
  void loadMyLists(boolean forceRefresh, f<List<MyListItem2>> onSuccess, f<Throwable> onError);
}
