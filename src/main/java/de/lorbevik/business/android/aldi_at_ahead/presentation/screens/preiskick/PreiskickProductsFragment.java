/*
 * Shows a product list in a RecyclerView through PreiskickAdapter. Row events such as quantity
 * changes, basket taps and energy-label taps go to the injected PreiskickPresenter, which calls
 * back through PreiskickView to update single rows, open screens or log analytics. Arguments
 * packed by createArguments are read back in setupToolbar (listing identifier and sort list) and
 * in onViewsBound (category name). The adapter is built in onViewsBound, so showSpecialBuyHeader
 * relies on that having run. Each row update looks up the bound view holder by adapter position
 * and does nothing when that row is not bound, and several tracking methods forward to
 * EcommerceTracker while the rest are empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseProductListBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.PreiskickAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.decorators.CarouselLastItemSpacingDecoration;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PreiskickProductsFragment
		extends BaseHiltFragment<BaseProductListBinding>
		implements PreiskickView, ProductListAnalytics {

	/**
	 * Set by PreiskickProductsFragmentMembersInjector.injectPresenter; loadData is the only method
	 * here that checks it for null before use.
	 */
	@Inject
	PreiskickPresenter presenter;
	/**
	 * Stored by setBinding; row lookups, the message banner and onDestroy all read it, so they
	 * rely on setBinding having run first.
	 */
	private BaseProductListBinding binding;
	/**
	 * Created in onViewsBound; showSpecialBuyHeader pushes new items into it.
	 */
	private PreiskickAdapter adapter;
	/**
	 * Guard for onRemoveFromBasket: once set, further taps are ignored until onFragmentStop or
	 * openExternalLink clears it, so presenter.onProductClick runs at most once per cycle.
	 */
	boolean sortInProgress = false;
	/**
	 * Read from the arguments in setupToolbar and left null when there are no arguments, in which
	 * case null is what reaches setupScreen.
	 */
	String productListingIdentifier = null;
	String categoryName = null;
	private String headerTitle;
	/**
	 * infoTitle and infoDescription are null until showSpecialBuyHeader sets them, and
	 * onPriceInfoClicked passes whatever they hold to GenericInfoFragment.
	 */
	private String infoTitle;
	private String infoDescription;
	/**
	 * May be null, because createArguments accepts a null list and the Bundle hands null back.
	 */
	ArrayList<FilterParam> subcategorySortList;
	/**
	 * The same key strings must be used by createArguments and by setupToolbar and onViewsBound, or
	 * the values read back as null.
	 */
	private static final String ARGUMENT_PRODUCT_LISTING_IDENTIFIER = "ARGUMENT_PRODUCT_LISTING_IDENTIFIER";
	private static final String ARGUMENT_CATEGORY_NAME = "ARGUMENT_CATEGORY_NAME";
	private static final String ARGUMENT_ON_SALE_DATE = "ARGUMENT_ON_SALE_DATE";
	private static final String ARGUMENT_SUBCATGORY_SORT_ARRAY =
			"ARGUMENT_SUBCATGORY_SORT_ARRAY";

	@Override
	public void trackAddToCart(@androidx.annotation.NonNull String categoryName,
                               int position) {
	}

	/**
	 * Packs the four values into a new Bundle under the key constants; the list goes in through
	 * putParcelableArrayList, so FilterParam has to stay Parcelable for this to compile.
	 */
	static Bundle createArguments(@NonNull String productListingIdentifier,
                                         @NonNull String categoryName,
                                         @NonNull String onSaleDate,
                                         ArrayList<FilterParam> subcategorySortList) {
		Bundle args = new Bundle();
		args.putString(ARGUMENT_PRODUCT_LISTING_IDENTIFIER, productListingIdentifier);
		args.putString(ARGUMENT_CATEGORY_NAME, categoryName);
		args.putString(ARGUMENT_ON_SALE_DATE, onSaleDate);
		args.putParcelableArrayList(ARGUMENT_SUBCATGORY_SORT_ARRAY, subcategorySortList);
		return args;
	}

	/**
	 * Hides the snackbar on the row at position if that row is still bound; removeSavedItem passes
	 * it as the snackbar callback.
	 */
	private void reloadRowAt(int position) throws Exception {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.hideSnackbar();
		}
	}

	/**
	 * Does the same work as reloadRowAt, and is used as the callback from updateQuantityRange.
	 */
	private void reloadRowAfterChange(int position) throws Exception {

		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.hideSnackbar();
		}
	}

	/**
	 * Does the same work again, and is used as the callback from onScrolled2.
	 */
	private void reloadRowAfterRemoval(int position) throws Exception {

		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.hideSnackbar();
		}
	}

	/**
	 * Public factory; the arguments it sets are the ones setupToolbar and onViewsBound read later.
	 */
	public static PreiskickProductsFragment newInstance(@NonNull String productListingIdentifier,
                                                        @NonNull String categoryName,
                                                        @NonNull String onSaleDate,
                                                        ArrayList<FilterParam> subcategorySortList) {
		PreiskickProductsFragment fragment = new PreiskickProductsFragment();
		fragment.setArguments(createArguments(
				productListingIdentifier,
				categoryName,
				onSaleDate,
				subcategorySortList
		));
		return fragment;
	}

	/**
	 * counter is used as the adapter position. For counter 3, quantity 5 and minOrder 2, the row
	 * at position 3 shows the snackbar with "5" and "2", and its callback later hides it through
	 * reloadRowAfterChange(3).
	 */
	@Override
	public void updateQuantityRange(int counter, int quantity, int minOrder) {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(counter);
		if (holder != null) {
			holder.showGuestAddedSnackbar(counter, String.valueOf(quantity),
					String.valueOf(minOrder), () -> reloadRowAfterChange(counter));
		}
	}

	/**
	 * Only shows the added snackbar on the bound row at position; no list entry is removed here.
	 */
	@Override
	public void removeSavedItem(int position) {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.showAddedSnackbar(position, () -> reloadRowAt(position));
		}
	}

	/**
	 * Forwards term and value to trackWishlistToggle, together with the fixed "PLP" source and an
	 * empty final argument.
	 */
	@Override
	public void trackSearchResult(@NonNull String term, boolean value, String searchBehaviour) {
		EcommerceTracker.trackWishlistToggle(term, "PLP", value, "");
	}

	/**
	 * Sets the minimum order on the row at position only if that row is bound; nothing happens for
	 * a row that is off screen.
	 */
	@Override
	public void showMinOrder(int position, int minOrder) {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.setMinimumOrder(minOrder);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_preiskick_products;
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
	}

	@Override
	protected BasePresenter getPresenter() {
		return presenter;
	}

	/**
	 * Clearing the guard here lets the next basket tap reach the presenter again once the fragment
	 * comes back.
	 */
	@Override
	public void onFragmentStop() {
		super.onFragmentStop();
		setStatusBarStyle(R.color.white, true);
		sortInProgress = false;
	}

	/**
	 * Clears the guard, then shows a dialog whose callback passes website through showToastMessage
	 * to openExternalProduct, which opens it in the external browser.
	 */
	@Override
	public void openExternalLink(String website) {
		sortInProgress = false;
		DialogHelper
				.createWebpageAlertDialog(requireActivity(),
						() -> showToastMessage(website))
				.show();
	}

	@Override
	public void showEnergyLabelImage(String url) {
		startActivity(ImageViewerActivity.createIntent(requireActivity(), url));
	}

	@Override
	public void showEnergyRating(String url) {
		startActivity(PdfViewerActivity.createIntent(requireActivity(),
				url, getString(R.string.productdetail_energylabeldatasheet_label)));
	}

	/**
	 * Builds the same server-error banner as onViewsBound.
	 */
	@Override
	public void onRefresh() {
		applyAlertBanner(AlertBanner.builder().
				setHeaderText(getString(R.string.servererror_title_label)).
				setFooterText(getString(R.string.servererror_description_label)).
				setPrimaryButtonText(getString(R.string.servererror_tryagain_button)).
				build());
	}

	/**
	 * Only forwards response to openExternalProduct; no toast is shown here.
	 */
	private void showToastMessage(String response) {
		openExternalProduct(response);
	}

	@Override
	public void trackCategory(@NonNull String id,
                              int index) {
	}

	/**
	 * Hands the call straight to presenter.decreaseQuantity with the same arguments.
	 */
	@Override
	public void updateCounter(int counter, int procudtAvailableQuantity, boolean value) {
		presenter.decreaseQuantity(counter, procudtAvailableQuantity, value);
	}

	@Override
	public void openExternalProduct(String website) {
		BrowserLauncher.openInExternalBrowser(getActivity(), website);
	}

	/**
	 * Wraps the values in a ProductSummary with the "PLP" source and empty extras, and sends it to
	 * trackRemoveFromCart.
	 */
	@Override
	public void trackProductImpression(@NonNull String productId, @NonNull double price, int position, int quantity) {
		EcommerceTracker.trackRemoveFromCart(new ProductSummary(productId, price, null, Collections.emptyList(), "PLP", position, quantity, ""));
	}

	/**
	 * Passes key before order, so trackPage receives (sortBy, key, order).
	 */
	@Override
	public void trackFilterSelection(@NonNull String sortBy, String order, String key, String items) {
		trackPage(sortBy, key, order);
	}

	/**
	 * setupToolbar makes the same setupScreen call with the same values, so keep both calls in
	 * step. The status bar is set even when presenter is null.
	 */
	@Override
	public void loadData() {
		super.loadData();
		if (presenter != null) {
			presenter.setupScreen(productListingIdentifier, getString(R.string.preiskick_list_header_text),
					getString(R.string.preiskick_list_samedate_header_text),
					subcategorySortList);
		}
		setStatusBarStyle(R.color.white, true);
	}

	@Override
	protected void onRetryClicked() {
		presenter.refreshListing();
	}

	/**
	 * Only hides the banner message with this key; the list itself is not touched here.
	 */
	@Override
	public void refreshItems() {
		binding.messageBanner.hideMessage("plp_proposition_message", false);
	}

	/**
	 * Builds the details screen for productId and shows it under a fixed tag through
	 * showFragmentOnce.
	 */
	@Override
	public void openProductDetail(@NonNull String productId) {
		showFragmentOnce(ProductDetailsPageFragment.newInstance(productId), "ProductDetailsPageFragment", false);
	}

	/**
	 * Keeps the info texts for onPriceInfoClicked and headerData as headerTitle, then refreshes
	 * the adapter. The infoDescription field gets generalInfoDescription, while the adapter gets
	 * the infoDescription parameter.
	 */
	@Override
	public void showSpecialBuyHeader(@NonNull List<ProductCellItem> items, String headerData, String infoTitle, String infoDescription, String specIal, String generalInfoDescription) {
		this.infoDescription = generalInfoDescription;
		headerTitle = headerData;
		this.infoTitle = infoTitle;
		adapter.updateItems(items, headerData, infoDescription, specIal);
	}

	/**
	 * Asks the presenter to refresh each time the fragment becomes visible.
	 */
	@Override
	public void onFragmentVisible() {
		super.onFragmentVisible();
		presenter.refreshView();
	}

	@Override
	public void trackEmptyResults() {
		EcommerceTracker.trackMinOrderNotification();
	}

	/**
	 * Builds a ProductItem with the "PLP" source and empty extras, and sends it to trackAddToCart.
	 */
	@Override
	public void trackProductView(@NonNull String sku, double price,
                                 int position) {
		EcommerceTracker.trackAddToCart(new ProductItem(sku, price, position, null, false, Collections.emptyList(), "PLP", ""));
	}

	/**
	 * counter is the adapter position of the row that shows the max stock error.
	 */
	@Override
	public void showMessageRes(int counter) {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(counter);
		if (holder != null) {
			holder.showMaxStockError();
		}
	}

	@Override
	public void trackPageView(String categoryName) {

	}

	/**
	 * Cancels the banner's pending tasks before super.onDestroy; this reads binding, so setBinding
	 * must have run.
	 */
	@Override
	public void onDestroy() {
		binding.messageBanner.cancelPendingTasks();
		super.onDestroy();
	}

	/**
	 * Reapplies the white status bar each time the fragment resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setStatusBarStyle(R.color.white, true);
	}

	/**
	 * Uses position as the adapter position, shows the min-order snackbar on that row, and hides
	 * it later through reloadRowAfterRemoval.
	 */
	@Override
	public void onScrolled2(int dx, int position) {
		PreiskickAdapter.ListItemViewHolder holder =
				(PreiskickAdapter.ListItemViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
		if (holder != null) {
			holder.showMinOrderAddedSnackbar(position,
					() -> reloadRowAfterRemoval(position));
		}
	}

	@Override
	protected void setupToolbar() {
		super.setupToolbar();
		if (getArguments() != null) {
			productListingIdentifier = getArguments().getString(ARGUMENT_PRODUCT_LISTING_IDENTIFIER);
			// From Android 13 on, the class-typed getParcelableArrayList overload is used; older
			// versions only have the untyped one.
			if (PermissionUtils.isAndroid13OrLater()) {
				subcategorySortList = getArguments().getParcelableArrayList(ARGUMENT_SUBCATGORY_SORT_ARRAY,
						FilterParam.class);
			} else {
				subcategorySortList = getArguments().getParcelableArrayList(ARGUMENT_SUBCATGORY_SORT_ARRAY);
			}
		}
		// Runs even with no arguments, in which case it passes a null identifier and a null sort
		// list.
		presenter.setupScreen(productListingIdentifier, getString(R.string.preiskick_list_header_text),
				getString(R.string.preiskick_list_samedate_header_text),
				subcategorySortList);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		if (getArguments() != null) {
			// categoryName is read here rather than in setupToolbar, and only the toolbar title
			// uses it.
			categoryName = getArguments().getString(ARGUMENT_CATEGORY_NAME);
		}

		setStatusBarStyle(R.color.white, true);
		binding.recyclerView.addItemDecoration(
				new CarouselLastItemSpacingDecoration(binding.recyclerView.getContext(), 1,
						R.drawable.divider_gray));
		// The listener routes each row event to a presenter call; only onRemoveFromBasket is gated
		// by sortInProgress.
		adapter = new PreiskickAdapter(true,
				new PreiskickAdapter.PreiskickListener() {
					@Override
					public void onRemoveFromBasket(int counter) {
						if (!sortInProgress) {
							sortInProgress = true;
							presenter.onProductClick(counter);
						}
					}

					@Override
					public void onPriceInfoClicked() {
						// Uses the info texts stored by showSpecialBuyHeader, or null if that
						// method has not run yet.
						showFragmentOnce(GenericInfoFragment.newInstance(infoDescription, infoTitle), "InfoScreenFragment_TAG", false);
					}

					@Override
					public void onQuantityChanged(int position, boolean isIncrease, int quantity) {
						presenter.increaseQuantity(position, isIncrease, quantity);
					}

					@Override
					public void onAlternateSelected(int position, boolean isSpecialBuy) {
						presenter.toggleSaved(position, isSpecialBuy);
					}

					@Override
					public void onInfoClicked(int index) {
						presenter.onEnergyLabelClick(index);
					}

					@Override
					public void onDetailClicked(int index) {
						presenter.onEnergyRatingClick(index);
					}

					@Override
					public void onAddToBasket(int counter, boolean isPreISKProduct,
                                              int procudtAvailableQuantity) {
						presenter.changeQuantity(counter, isPreISKProduct, procudtAvailableQuantity);
					}
				}, false);
		binding.recyclerView.setAdapter(adapter);
		// Stops a multi-touch gesture from being split across child rows, so two rows cannot take
		// taps at the same time.
		binding.recyclerView.setMotionEventSplittingEnabled(false);
		// Sets up the server-error banner here; onRefresh applies the same one.
		applyAlertBanner(AlertBanner.builder().
				setHeaderText(getString(R.string.servererror_title_label)).
				setFooterText(getString(R.string.servererror_description_label)).
				setPrimaryButtonText(getString(R.string.servererror_tryagain_button)).
				build());
		String headerText = getString(R.string.preiskick_screen_title_text);
		// A non-empty categoryName wins: "Toys" becomes the title, while null or "" falls back to
		// the screen title string.
		headerText = !TextUtils.isEmpty(categoryName) ? categoryName : headerText;
		showToolbar(ButtonViewModel.createBuilder()
				.setText(headerText)
				.setLeftIcon(R.drawable.ic_arrow_left,
						getString(R.string.accessibility_back_button))
				.build());
	}

	/**
	 * Must run before any method that reads binding.
	 */
	@Override
	protected void setBinding(@NonNull BaseProductListBinding binding) {
		this.binding = binding;
	}
}
