/*
 * Binds the views of one product detail page, fills them from the entry of a product list chosen
 * by index, and wires its buttons and popup menu to reminder, share, video, store-locator and
 * shopping-list actions. The constructor injects dependencies and attaches itself to the reminder
 * controller and share manager, so their outcomes come back through the callback methods here,
 * which hide the loading view and show toasts or snackbars. bind() must run before any view work:
 * it binds views with ButterKnife, creates the related-products manager and description loader,
 * then populates everything. releaseResources stores the scroll position and detaches the
 * controllers, refreshProductDetails reattaches them and repopulates, and clearListeners unbinds
 * the views, so it has to come last. Scroll position is kept per product id in a
 * ScrollStateManager and restored from the description loader's page callbacks.
 */
package com.melretro.app.productdetails;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ResultHandler;
import com.melretro.app.product.ProductShareData;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.product.view.AnnotationBuilder;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.sharing.ShareContract;
import com.melretro.app.shoppinglist.ShoppingListActivity;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.MenuItemClickListener;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.ScrollStateManager;
import com.melretro.app.utils.ViewUtils;
import com.melretro.app.utils.view.CirclePageIndicator;
import com.melretro.app.utils.view.ProductDescriptionWebView;
import com.melretro.app.utils.view.RestorableScrollView;

import com.common.log.util.TrackingLogger;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsViewManager implements ProductDetailsContract.ProductViewCallback,
		ShareContract.ShareCallbacks
{
	/**
	 * Application context of the activity, or null without one; only the delete-reminder-failed
	 * toast uses it.
	 */
	final Context context;

	/**
	 * ButterKnife fills these view fields in bind() and clears them on unbind, which is why
	 * several callbacks check a view for null before touching it.
	 */
	@BindView(R.id.A3_product_title)
	TextView productTitle;
	@BindView(R.id.A3_product_description)
	ProductDescriptionWebView productDescriptionWeb;
	@BindView(R.id.A3_product_next_image)
	ImageView productImageNext;
	@BindView(R.id.A3_product_prev_image)
	ImageView productImagePrev;
	@BindView(R.id.A3_product_image)
	ViewPager productImageViewPager;
	@BindView(R.id.A3_product_next)
	View productNext;
	@BindView(R.id.A3_product_page_indicator)
	CirclePageIndicator productPageIndicator;
	@BindView(R.id.A3_product_prev)
	View productPrev;
	@BindView(R.id.A3_product_add_button)
	Button productAddShoppingList;
	@BindView(R.id.A3_product_addReminder_button)
	Button productAddReminder;
	@BindView(R.id.A3_product_storeLocator_button)
	Button productStoreLocator;
	@BindView(R.id.A3_product_play_video)
	View productPlayVideo;
	@BindView(R.id.A3_product_image_container)
	View productImageContainer;
	@BindView(R.id.offer_date)
	TextView offerDateHeader;
	@BindView(R.id.product_price)
	TextView productPrice;
	@BindView(R.id.A2_product_price_base)
	TextView productBasePrice;
	@BindView(R.id.A2_product_oldPrice)
	TextView productOldPrice;
	@BindView(R.id.A2_product_quantity)
	TextView productAmount;
	@BindView(R.id.product_asterisk)
	TextView productAsterisk;
	@BindView(R.id.loading)
	View loadingView;
	@BindView(R.id.container_product_details)
	ViewGroup productDetailsContainer;
	@BindView(R.id.bottom_view)
	View bottomView;
	@BindView(R.id.popup_anchor)
	View anchor;
	@BindView(R.id.container_related_products)
	ViewGroup containerRelatedProducts;
	@BindView(R.id.scroll_view)
	RestorableScrollView scrollView;
	@BindView(R.id.product_price_text)
	TextView productPriceText;
	@BindView(R.id.separator_buttons)
	View separatorButtons;
	@BindView(R.id.A2_product_item_menu)
	LinearLayout productMenuIcon;
	@BindView(R.id.regional_product)
	TextView regionalHeader;

	/**
	 * All injected fields are set by AppInjector in the constructor, before the reminder
	 * controller and share manager are attached.
	 */
	@Inject

	com.melretro.app.product.ProductRepository productInfoHelper;
	@Inject
	com.melretro.app.sharing.ShareManager shareManager;
	@Inject
	com.melretro.app.tracking.Tracker trackingManager;
	@Inject
	ReminderController reminderController;
	/**
	 * Typed as ScreenMetrics; used only to set up the bottom view at the end of bind().
	 */
	@Inject
	com.melretro.app.utils.ScreenMetrics reminderManager;
	@Inject
	com.melretro.app.rating.RatingManager ratingManager;

	/**
	 * Set by hideShoppingListActions; afterwards the popup hides its shopping-list item and
	 * reminder intents carry this flag.
	 */
	private boolean shoppingListHidden;
	/**
	 * Set once the description page has loaded with scroll restore on; it stays true, so every
	 * later content change re-applies the saved scroll position.
	 */
	private boolean restoreScrollPending;
	/**
	 * Index of the image page shown, starting at 0; compared with the new page to track next or
	 * previous swipes, read by updateImageArrows, and reused by setupImages so repopulating keeps
	 * the same page.
	 */
	private int currentImagePosition;

	/**
	 * Pager of product pages; related products in the same group scroll it instead of opening a
	 * new screen.
	 */
	private final ProductViewPagerViewManager productPagerManager;
	private final BaseActivity activity;
	private final com.melretro.app.product.model.Product product;
	/**
	 * Whole product list; the page's product is its entry at currentItemIndex, and indexOfProduct
	 * searches it for related products.
	 */
	private final List<com.melretro.app.product.model.Product> products;
	private RelatedProductsViewManager relatedProductsManager;
	private Unbinder unbinder;
	private ProductDescriptionLoader descriptionLoader;
	private androidx.appcompat.view.menu.MenuPopupHelper popupMenu;
	private ImprintDialog imprintManager;
	private View rootView;
	private ScrollStateManager scrollStateManager;


	/**
	 * An index outside the list makes products.get throw; a null activity only leaves context
	 * null, the other methods still expect an activity.
	 */
	public ProductDetailsViewManager (BaseActivity activity,
									  ProductViewPagerViewManager productPagerManager,
									  int currentItemIndex,
									  List<com.melretro.app.product.model.Product> products)
	{
		this.activity = activity;
		context = this.activity != null ?
				this.activity.getApplicationContext() :
				null;

		this.productPagerManager = productPagerManager;
		product = products.get(currentItemIndex);
		this.products = products;
		shoppingListHidden = false;

		//Inject objects
		AppInjector.getComponent().inject(this);
		// Attaching must follow injection, because reminderController and shareManager are null
		// until inject(this) returns.
		reminderController.attach(this);
		shareManager.attach(this);
		// The lambda tracks the imprint action with the page product's name and does nothing when
		// there is no activity.
		imprintManager = new ImprintDialog(this.activity, () -> {
			if (this.activity == null ) return;
			this.activity.trackAction(this.activity.getString(R.string.tracking_action_show_imprint), product.getName());
		});
	}

	/**
	 * Linear search returning the position of the first product whose id equals productId, or -1;
	 * e.g. ids [a, b, c] with "c" gives 2. productId must not be null, since equals is called on
	 * it.
	 */
	private int indexOfProduct (String productId, List<com.melretro.app.product.model.Product> products)
	{
		int i = 0;
		for (com.melretro.app.product.model.Product p : products)
		{
			if (productId.equals(p.getId())) return i;
			++i;
		}
		return -1;
	}

	/**
	 * Tracks the share action first, then hands share data built from the product to the share
	 * manager, whose results return through the ShareCallbacks interface.
	 */
	private void shareProduct (com.melretro.app.product.model.Product product)
	{
		activity.trackAction(
				activity.getString(R.string.tracking_action_share),
				product.getName());
		ProductShareData shareData = new ProductShareData(product);
		shareManager.share(activity, shareData);
	}

	/**
	 * Shows the loading view before the controller call; onReminderDeleted and
	 * showDeleteReminderFailed hide it again.
	 */
	private void addReminder (com.melretro.app.product.model.Product product, MenuItem menuItem)
	{
		showLoading(true);
		reminderController.updateReminder(product, menuItem);
	}

	private void setCurrentImagePosition (int selectedIndex)
	{
		currentImagePosition = selectedIndex;
	}

	/**
	 * Deletion goes through the same updateReminder call and always passes this page's product.
	 */
	private void deleteReminder (MenuItem menuItem)
	{
		addReminder(product, menuItem);
	}

	/**
	 * With no images or a single one, both arrows are hidden and no click or page listeners are
	 * set. Otherwise the arrow areas move the pager by one page, and page changes track the
	 * direction and refresh the arrows.
	 */
	private void setupImageGallery (com.melretro.app.product.model.Product product)
	{
		List<String> imageUrls = product.getImageUrls();
		if (imageUrls == null || imageUrls.size() < 2)
		{
			productImagePrev.setVisibility(View.INVISIBLE);
			productImageNext.setVisibility(View.INVISIBLE);
			return;
		}

		updateImageArrows();

		productNext.setOnClickListener( view ->
									{
											int currentPosition = productImageViewPager
													.getCurrentItem();
											productImageViewPager
													.setCurrentItem(currentPosition + 1);
									});
		productPrev.setOnClickListener( view ->
									{
											int currentPosition = productImageViewPager
													.getCurrentItem();
											productImageViewPager
													.setCurrentItem(currentPosition - 1);
									});
		productPageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected (int position)
			{
				// track scrolling inside the image gallery
				if (currentImagePosition < position)
				{
					activity.trackAction(activity.getString(R.string.tracking_action_next_image), product.getName());
				}
				else if (currentImagePosition > position)
				{
					activity.trackAction(activity.getString(R.string.tracking_action_previous_image), product.getName());
				}
				// Stored before updateImageArrows, which reads currentImagePosition rather than
				// the pager.
				setCurrentImagePosition(position);
				updateImageArrows();
			}
		});
	}

	/**
	 * Needs bind() to have run, since it uses descriptionLoader and relatedProductsManager created
	 * there. The container is shown and the loading view hidden only after every section is
	 * filled.
	 */
	private void populateProductViews ()
	{
		ProductPrice displayPrice = productInfoHelper.getPrice(product);

		ActivityHelper.setText(productTitle, product.getName(), true);

		ActivityHelper.setText(productPriceText, displayPrice.getPriceText(), false);
		ActivityHelper.setText(productPrice, displayPrice.getPrice(), false);
		ActivityHelper.setText(productAmount, displayPrice.getAmount(), true);
		ActivityHelper.setText(productBasePrice, displayPrice.getBasePrice(),  true);
		ActivityHelper.setText(productOldPrice, displayPrice.getOldPrice(), true, true);

		if (product.showsAsterisk(true))
		{
			productAsterisk.setVisibility(View.VISIBLE);
		}
		else
		{
			productAsterisk.setVisibility(View.GONE);
		}

		// The loader's page-loaded and content-changed callbacks, set in bind(), drive the scroll
		// restore.
		descriptionLoader.load(activity, productDescriptionWeb, product.getDescription(), product.getName());

		productAddShoppingList.setOnClickListener(view -> addToShoppingList());

		setupImages();
		// Besides setting the button, this also invalidates the activity's options menu.
		updateReminderButton();
		setupVideoButton();
		setupStoreLocatorButton();
		updateRegionalHeader();
		showRelatedProducts();
		showAnnotations();

		productDetailsContainer.setVisibility(View.VISIBLE);
		showLoading(false);
	}

	/**
	 * Returns silently when there is no video URL; when no app can open the video intent, the
	 * error is logged and a short toast is shown instead.
	 */
	private void playProductVideo ()
	{
		String videoUrl = product.getVideoUrl();

		if (TextUtils.isEmpty(videoUrl)) return;

		try
		{
			activity.trackAction(
					activity.getString(R.string.tracking_action_show_video),
					product.getName());
			Intent openVideo = IntentFactory.createVideoIntent(videoUrl);
			activity.startActivity(openVideo);

		}
		catch (ActivityNotFoundException e)
		{
			TrackingLogger.log(this, e.getMessage());
			Toast.makeText(activity,
						   R.string.PRODUCT_DETAILS_PLAY_VIDEO_ERROR,
						   Toast.LENGTH_SHORT).show();
		}
	}


	private void openStoreLocator ()
	{
		activity.trackAction(
				activity.getString(R.string.tracking_action_storelocator),
				product.getName());
		// The store ids are copied into a new ArrayList before being passed to the intent factory.
		Intent intent = IntentFactory.createStoreLocatorIntent(activity
				.getApplicationContext(), new ArrayList<>(product.getStoreIds()));
		activity.startActivity(intent);
	}

	private void shareCurrentProduct ()
	{
		shareProduct(product);
	}

	private void showAnnotations ()
	{
		// A new builder is made on every populate; clicks on an annotation open the imprint
		// dialog.
		AnnotationBuilder annotationBuilder = new AnnotationBuilder();
		annotationBuilder.setClickListener(imprintManager::show);
		annotationBuilder.updateAnnotation(productDetailsContainer, product);
	}

	/**
	 * The regional header and the offer date share the top spacing: with a regional product the
	 * regional header gets margin 0 and the offer date the section margin, otherwise the offer
	 * date gets margin 0. An empty offer date hides its header.
	 */
	private void updateRegionalHeader ()
	{
		if (product.isRegional())
		{
			regionalHeader.setVisibility(View.VISIBLE);
			regionalHeader.setText(R.string.PRODUCTLIST_HEADER_REGIONAL);
			((ViewGroup.MarginLayoutParams) regionalHeader.getLayoutParams()).topMargin = 0;
			((ViewGroup.MarginLayoutParams) offerDateHeader.getLayoutParams()).topMargin
					= activity.getResources().getDimensionPixelSize(
					R.dimen.product_list_section_margin);
		}
		else
		{
			regionalHeader.setVisibility(View.GONE);
			((ViewGroup.MarginLayoutParams) offerDateHeader.getLayoutParams()).topMargin = 0;
		}

		String expiryDate = product.getOfferDate();
		if (!TextUtils.isEmpty(expiryDate))
		{
			offerDateHeader.setText(expiryDate);
			offerDateHeader.setVisibility(View.VISIBLE);
		}
		else
		{
			offerDateHeader.setVisibility(View.GONE);
		}
	}

	/**
	 * Position 0 hides prev and shows next; the last page shows prev and hides next; any other
	 * page shows both. E.g. 3 images at position 2 gives prev visible and next invisible. The
	 * first check wins, so one page would show next, but setupImageGallery never calls this for
	 * fewer than two images.
	 */
	private void updateImageArrows ()
	{
		if (currentImagePosition == 0)
		{
			productImagePrev.setVisibility(View.INVISIBLE);
		}
		else if (productImageViewPager.getAdapter() != null &&
				currentImagePosition == productImageViewPager.getAdapter().getCount() - 1)
		{
			productImagePrev.setVisibility(View.VISIBLE);
			productImageNext.setVisibility(View.INVISIBLE);
			return;
		}
		else
		{
			productImagePrev.setVisibility(View.VISIBLE);
		}

		productImageNext.setVisibility(View.VISIBLE);
	}

	/**
	 * No images hides the whole image container; one image shows the pager without the page
	 * indicator; otherwise the pager opens at currentImagePosition.
	 */
	private void setupImages ()
	{
		List<String> imageUrls = product.getImageUrls();

		if (imageUrls == null || imageUrls.size() <= 0)
		{
			productImageContainer.setVisibility(View.GONE);
		}
		else
		{
			productImageViewPager.setAdapter(
					new ProductImageAdapter(activity, imageUrls, product)
			);
			productImageViewPager.setCurrentItem(currentImagePosition);
			productPageIndicator.setViewPager(productImageViewPager);
			if (imageUrls.size() < 2)
			{
				productPageIndicator.setVisibility(View.GONE);
			}
			setupImageGallery(product);
		}
	}

	private void showRelatedProducts ()
	{
		relatedProductsManager.showProduct(product);
	}

	/**
	 * Three states: an existing reminder offers deletion, an allowed reminder offers creation,
	 * otherwise the button is hidden. invalidateOptionsMenu makes the activity rebuild its options
	 * menu afterwards.
	 */
	private void updateReminderButton ()
	{
		if( productAddReminder == null ) return;
		if (reminderController.hasReminder(product))
		{
			productAddReminder.setVisibility(View.VISIBLE);
			productAddReminder.setText(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
			productAddReminder.setOnClickListener((v) -> {
				activity.trackAction(
						activity.getString(R.string.tracking_action_delete_reminder),
						product.getName());
				// The null menu item makes onReminderDeleted skip its menu-item update.
				deleteReminder(null);}
			);
		}
		else if (reminderController.canAddReminder(product))
		{
			productAddReminder.setText(R.string.PRODUCT_DETAILS_ADD_REMINDER);
			productAddReminder.setVisibility(View.VISIBLE);
			productAddReminder.setOnClickListener((v) -> {
				activity.trackAction(
						activity.getString(R.string.tracking_action_create_reminder),
						product.getName());
				activity.startActivity(IntentFactory.createReminderIntent(activity
																   .getApplicationContext(),
															   product,
															   shoppingListHidden));});
		}
		else
		{
			productAddReminder.setVisibility(View.GONE);
		}
		activity.invalidateOptionsMenu();
	}

	private void setupStoreLocatorButton ()
	{
		// Non-regional products hide the store-locator button; regional ones keep its layout
		// visibility and get a click listener.
		if (!product.isRegional())
		{
			productStoreLocator.setVisibility(View.GONE);
		}
		else
		{
			productStoreLocator.setOnClickListener(view -> openStoreLocator());
		}
	}

	private void setupVideoButton ()
	{
		if (product.hasVideo())
		{
			productPlayVideo.setVisibility(View.VISIBLE);
			productPlayVideo.setOnClickListener(view -> playProductVideo());
		}
		else
		{
			productPlayVideo.setVisibility(View.GONE);
		}
	}




	/**
	 * These view callbacks may arrive after the views were unbound, so they return when the
	 * container is null.
	 */
	@Override
	public void showAddToShoppingListFailed ()
	{
		if(productDetailsContainer == null)
			return;
		Snackbar.make(productDetailsContainer,
							  R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED,
							  Snackbar.LENGTH_LONG).show();
	}


	@Override
	public void showToast (int contentToast)
	{
		Toast.makeText(activity, contentToast, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void startActivityForResult (Intent intent, int requestCode)
	{
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Replaces the scroll holder with one keyed by this product's id and reads it from the bundle;
	 * bind also creates its own holder, so whichever runs last is the one saveState and
	 * releaseResources use.
	 */
	public void loadState (Bundle savedInstanceState)
	{
		scrollStateManager = new ScrollStateManager(product.getId());
		scrollStateManager.readState(savedInstanceState);
	}

	/**
	 * Hides the loading view, turns a given menu item back into an add-reminder entry, refreshes
	 * the button and shows a toast.
	 */
	@Override
	public void onReminderDeleted (MenuItem menuItem)
	{
		showLoading(false);
		if (menuItem != null)
		{
			menuItem.setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
			menuItem.setVisible(true);
		}

		updateReminderButton();
		Toast.makeText(activity,
					   R.string.PRODUCT_DETAILS_REMINDER_DELETED,
					   Toast.LENGTH_SHORT).show();
	}

	/**
	 * Used by the popup menu and by related products. The create branch starts the reminder screen
	 * for productForProducts, while the delete branch goes through deleteReminder, which passes
	 * this page's product to the controller.
	 */
	void toggleReminder (MenuItem addReminderMenuItem, com.melretro.app.product.model.Product productForProducts)
	{
		if (reminderController.hasReminder(productForProducts))
		{
			addReminderMenuItem.setVisible(true);
			activity.trackAction(
					activity.getString(R.string.tracking_action_delete_reminder),
					productForProducts.getName());
			deleteReminder(addReminderMenuItem);
		}
		else if (reminderController.canAddReminder(productForProducts))
		{
			addReminderMenuItem.setVisible(true);
			activity.trackAction(
					activity.getString(R.string.tracking_action_create_reminder),
					productForProducts.getName());
			activity.startActivity(IntentFactory.createReminderIntent(activity
																   .getApplicationContext(),
															   productForProducts,
															   shoppingListHidden));
		}
		else
		{
			addReminderMenuItem.setVisible(false);
		}
		activity.invalidateOptionsMenu();
	}

	/**
	 * ButterKnife must bind first, because everything after it touches views; the related-products
	 * manager and description loader must exist before populateProductViews uses them. The
	 * restoreScroll flag is captured by both loader callbacks.
	 */
	public void bind (View rootView, Bundle savedInstanceState, boolean restoreScroll)
	{
		this.rootView = rootView;
		unbinder = ButterKnife.bind(this, rootView);
		relatedProductsManager = new RelatedProductsViewManager();

		scrollStateManager = new ScrollStateManager(product.getId());
		// Restore last scroll position
		scrollStateManager.restoreState(savedInstanceState);

		descriptionLoader = new ProductDescriptionLoader(trackingManager, new ProductDescriptionLoader.Callbacks()
		{
			@Override
			public void onPageLoaded ()
			{
				// On first load the pending flag is set and the saved position applied; later
				// content changes apply it again while the flag is set.
				if (restoreScroll)
				{
					if(scrollView == null) return;
					restoreScrollPending = true;
					scrollStateManager.restoreScrollPosition(scrollView);
				}
			}

			@Override
			public void onContentChanged ()
			{
				if (restoreScroll)
				{
					if(scrollView == null) return;
					if(restoreScrollPending)
					{
						scrollStateManager.restoreScrollPosition(scrollView);
					}
				}
			}
		});

		relatedProductsManager.bind(activity, containerRelatedProducts,
									new RelatedProductsCallbacks());
		populateProductViews();

		ViewUtils.setupBottomView(activity, bottomView, reminderManager);
	}



	@Override
	public void showLoading (boolean show)
	{
		// Returns when the loading view is not bound.
		if(loadingView == null) return;
		loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * The snackbar action tracks the event and opens the shopping list for a result; every success
	 * also registers a rating event and may show the rating prompt.
	 */
	@Override
	public void showAddToShoppingListSuccess ()
	{
		if(productDetailsContainer == null)
			return;
		Snackbar.make(productDetailsContainer,
							  R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS,
							  Snackbar.LENGTH_LONG)
				.setAction(R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS_SNACKBAR_BUTTON,
				   view -> {
					   String category = activity
							   .getString(R.string.tracking_category_shoppinglist_add_product);
					   String action = activity.
							   getString(R.string.tracking_action_open_shoppinglist_from_snackbar);
					   trackingManager.trackEvent(category,
												   action,
												   product.getName());
					   Intent shoppingListIntent = new Intent(activity, ShoppingListActivity.class);
					   activity.startActivityForResult(shoppingListIntent, ResultHandler.REQUEST_SHOPPING_LIST);
				   })
				.setActionTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.text_orange))
				.show();

		ratingManager.registerEvent();
		ratingManager.showRatingIfNeeded(activity);
	}

	/**
	 * Requires bind() or loadState() to have created scrollStateManager, otherwise this call
	 * throws.
	 */
	public void saveState (Bundle outState)
	{
		scrollStateManager.saveState(outState);
	}


	@Override
	public void showDeleteReminderFailed ()
	{
		showLoading(false);
		Toast.makeText(context,
					   R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED,
					   Toast.LENGTH_LONG).show();
	}

	public View getRootView ()
	{
		return rootView;
	}

	/**
	 * Besides hiding the button and related products, the flag hides the popup's shopping-list
	 * item and is passed to reminder intents.
	 */
	public void hideShoppingListActions ()
	{
		shoppingListHidden = true;
		productAddShoppingList.setVisibility(View.GONE);
		containerRelatedProducts.setVisibility(View.GONE);
	}

	public void releaseResources ()
	{
		// The scroll position is stored first, while scrollView is still bound.
		scrollStateManager.storeScrollPosition(scrollView);
		reminderController.detach();
		if (imprintManager != null) imprintManager.release();
		shareManager.detach();

		if (productDescriptionWeb != null)
		{
			descriptionLoader.release(productDescriptionWeb);
		}
		if (popupMenu != null)
		{
			PopupMenus.dismiss(popupMenu);
		}
		if (relatedProductsManager != null)
		{
			relatedProductsManager.release();
		}
	}

	/**
	 * Views are repopulated only when bind() has already supplied a root view.
	 */
	public void refreshProductDetails ()
	{
		// Reattaches the controllers that releaseResources detached when the screen paused.
		reminderController.attach(this);
		shareManager.attach(this);
		if (getRootView() != null)
		{
			populateProductViews();
		}
	}



	/**
	 * Stores the scroll position before unbind, since unbinding clears scrollView. With
	 * descriptionLoader and relatedProductsManager nulled, bind() must run again before any
	 * repopulating.
	 */
	void clearListeners ()
	{
		productPrev.setOnClickListener(null);
		productNext.setOnClickListener(null);
		productAddShoppingList.setOnClickListener(null);
		productAddReminder.setOnClickListener(null);
		productStoreLocator.setOnClickListener(null);
		productPlayVideo.setOnClickListener(null);
		descriptionLoader = null;
		relatedProductsManager = null;
		imprintManager = null;
		scrollStateManager.storeScrollPosition(scrollView);
		unbinder.unbind();
	}

	/**
	 * Tracks the action, then delegates; the outcome returns through showAddToShoppingListSuccess
	 * or showAddToShoppingListFailed.
	 */
	void addToShoppingList ()
	{
		activity.trackAction(
				activity.getString(R.string.tracking_action_add_to_shoppinglist),
				product.getName());
		reminderController.addToShoppingList(product);
	}

	void scrollToTop ()
	{
		// Without animation
		scrollView.setScrollY(0);
	}

	/**
	 * Builds a new menu on each click; the reminder item's title follows the reminder state, and
	 * any item other than reminder or share adds to the shopping list. The popup is kept so
	 * releaseResources can dismiss it.
	 */
	@SuppressLint("RestrictedApi")
	@OnClick(R.id.A2_product_item_menu)
	void showPopupMenu (View view)
	{
		androidx.appcompat.view.menu.MenuBuilder menu = PopupMenus.createMenu(activity,
										R.menu.popup_productlist_item,
										new MenuItemClickListener()
										{
											@Override
											public boolean onMenuItemClick (androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem)
											{
												switch (menuItem.getItemId())
												{
													case R.id.menu_item_add_reminder:
														toggleReminder(menuItem, product);
														break;
													case R.id.menu_item_share:
														shareCurrentProduct();
														break;
													default:
														addToShoppingList();
														break;
												}
												return true;
											}
										});
		if (reminderController.hasReminder(product))
		{
			menu.findItem(R.id.menu_item_add_reminder)
				.setTitle(R.string.PRODUCT_DETAILS_DELETE_REMINDER);
		}
		else if (reminderController.canAddReminder(product))
		{
			menu.findItem(R.id.menu_item_add_reminder)
				.setTitle(R.string.PRODUCT_DETAILS_ADD_REMINDER);
		}
		else
		{
			menu.findItem(R.id.menu_item_add_reminder).setVisible(false);
		}
		if (shoppingListHidden)
		{
			menu.findItem(R.id.menu_item_add_to_shoppinglist).setVisible(false);
		}

		popupMenu = PopupMenus.createPopup(activity, menu, anchor);
		popupMenu.show();
	}

	/**
	 * Receives actions from the related-products list and routes them to this page's reminder,
	 * share and navigation logic.
	 */
	private class RelatedProductsCallbacks implements RelatedProductsViewManager.RelatedProductListener
	{
		@Override
		public void onReminderClicked (MenuItem menuItem, com.melretro.app.product.model.Product productForProducts)
		{
			// An existing reminder goes straight to the controller with a loading view; otherwise
			// toggleReminder starts reminder creation or hides the item.
			if (reminderController.hasReminder(productForProducts))
			{
				addReminder(productForProducts, menuItem);
			}
			else
			{
				toggleReminder(menuItem, productForProducts);
			}
		}

		@Override
		public void onAddToShoppingList (com.melretro.app.product.model.Product product)
		{
			activity.trackAction(
					activity.getString(R.string.tracking_action_add_to_shoppinglist),
					product.getName());
			reminderController.addToShoppingList(product);
		}

		/**
		 * Header clicks are ignored on this screen.
		 */
		@Override
		public void onHeaderClicked (String categoryId, String categoryName, String productId)
		{
		}

		@Override
		public void onProductClicked (com.melretro.app.product.model.Product product)
		{
			activity.trackAction(
					activity.getString(R.string.tracking_action_show_related_product),
					product.getName());

			// A related product in the same group scrolls the multi-product pager to its page,
			// where indexOfProduct can return -1 if the id is not in the list; any other product
			// opens a new detail screen carrying a tracking event.
			if (product.getGroupId() != null
					&& product.getGroupId().equals(ProductDetailsViewManager.this.product.getGroupId())
					&& productPagerManager.isMultiProduct())
			{
				productPagerManager.scrollToPage(
						indexOfProduct(product.getId(), products));
			}
			else
			{
				//Open new product details activity
				Intent intent = IntentFactory.createProductDetailsIntent(activity,
																  product.getId(),
																  3);
				intent.putExtra("intent.extra.viewtracking",
										  TrackingEvent.create(
												  activity.getString(R.string.tracking_category_product_details),
												  product.getName()));
				activity.startActivity(intent);
			}
		}

		@Override
		public void onShareClicked (com.melretro.app.product.model.Product product)
		{
			shareProduct(product);
		}
	}
}
