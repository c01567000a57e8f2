/*
 * Builds generated data-binding classes under Robolectric, with AppTheme applied through a
 * ContextThemeWrapper, and checks what they hold after binding. The table-driven test runs every
 * LAYOUTS row through bind(), which picks the single-root or the multi-root constructor, and then
 * through unsetViewFields(), which reads the binding's final view fields by reflection, gathering
 * every problem into one message. The other tests bind concrete view models through adapters, view
 * holders, custom views or DataBindingUtil. They flush with executePendingBindings and compare the
 * texts and visibilities the screens read. The product rows all share one ProductCellItem built by
 * product().
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.product.ProductCarouselViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.PreiskickAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ProductListAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewsAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener.RatingSelectionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.AverageRatingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Inflates the layouts that DataBinderMapperImpl maps and binds each with the class the mapper
 * creates for it: mapBindings must find every view by its tag or id, as the type the binding casts
 * to, and every view field of the binding must be set. The layouts listed are those whose binding
 * and views are in the build so far.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    /**
     * Each row pairs a layout resource id, boxed to Integer, with the binding class expected for
     * it. The loop casts row[0] and row[1] back before its try block, so a row holding other types
     * aborts the whole test with a ClassCastException instead of adding one failure.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_analytics_permission, FragmentContainerBinding.class},
            {R.layout.activity_image_list_viewer, ReviewPhotoBinding.class},
            {R.layout.activity_main_language_selection, LanguageFragmentBinding.class},
            {R.layout.activity_ratings, FrameBinding.class},
            {R.layout.activity_search, OverlayLoaderBinding.class},
            {R.layout.activity_settings, ActivitySettingsBindingImpl.class},
            {R.layout.activity_sorting_item, SortingOptionsBinding.class},
            {R.layout.activity_youtube_video, YoutubePlayerBinding.class},
            {R.layout.button_general, ButtonGeneralBindingImpl.class},
            {R.layout.button_general_small, ButtonGeneralSmallBindingImpl.class},
            {R.layout.button_generic, ButtonGenericBindingImpl.class},
            {R.layout.button_social, SocialLinkItemBinding.class},
            {R.layout.content_tile_button, TileButtonBinding.class},
            {R.layout.fragment_analytics_consent, AnalyticsBinding.class},
            {R.layout.fragment_basket, FragmentBasketBinding.class},
            {R.layout.fragment_categories_special_buys, FragmentCategoriesSpecialBuysBindingImpl.class},
            {R.layout.fragment_category, CategoryMessageBinding.class},
            {R.layout.fragment_delivery_returns, ProductDescriptionBinding.class},
            {R.layout.fragment_delivery_returns_no_dropship, FragmentDeliveryReturnsNoDropshipBindingImpl.class},
            {R.layout.fragment_dropship_voucher_confirmation, ProductConfirmationBinding.class},
            {R.layout.fragment_favourite_recipes, SavedRecipesBinding.class},
            {R.layout.fragment_home, FragmentHomeBindingImpl.class},
            {R.layout.fragment_info_screen, CopyTextBinding.class},
            {R.layout.fragment_my_list, MyShoppingListBinding.class},
            {R.layout.fragment_pdf_viewer, PhotoPreviewBinding.class},
            {R.layout.fragment_perform_search, SearchResultsBinding.class},
            {R.layout.fragment_permission_toggle_screen, ToggleBinding.class},
            {R.layout.fragment_preiskick_products, ProductListBinding.class},
            {R.layout.fragment_product_description, ProductDetailBinding.class},
            {R.layout.fragment_product_ingredients, IngredientsBinding.class},
            {R.layout.fragment_product_list_page, FragmentProductListPageBindingImpl.class},
            {R.layout.fragment_product_nutrition_and_general_info, NutrientsTableBinding.class},
            {R.layout.fragment_recipe_details_page, RecipeDetailBinding.class},
            {R.layout.fragment_recipe_list_page, RecipeListBinding.class},
            {R.layout.fragment_recipe_method, MethodStepsBinding.class},
            {R.layout.fragment_recipe_nutrition_page, FragmentRecipeNutritionPageBindingImpl.class},
            {R.layout.fragment_recipes, FragmentRecipesBindingImpl.class},
            {R.layout.fragment_reviews, ReviewListBinding.class},
            {R.layout.fragment_sales_dates_special_buys, SpecialBuySaleDatesBinding.class},
            {R.layout.fragment_search_suggestion, FragmentSearchSuggestionBindingImpl.class},
            {R.layout.fragment_settings_store, StoreDetailsBinding.class},
            {R.layout.fragment_shop, TilesBinding.class},
            {R.layout.fragment_stores, StoresOverviewBinding.class},
            {R.layout.fragment_tabs_special_buys, SpecialBuysBinding.class},
            {R.layout.product_delivery_and_returns_list_item, DeliveryAndReturnsBinding.class},
            {R.layout.row_additional_service, CheckableItemBinding.class},
            {R.layout.row_subcategory, ItemTextBinding.class},
            {R.layout.toolbar_aldi, ProductPriceBinding.class},
            {R.layout.view_availability_info_header_item, HeaderInfoLinkBinding.class},
            {R.layout.view_average_rating, RatingReviewBinding.class},
            {R.layout.view_badge_below_pdp_horizontal, DividerBinding.class},
            {R.layout.view_badge_pdp_horizontal, ViewBadgePdpHorizontalBindingImpl.class},
            {R.layout.view_badge_pdp_type_six, ImageBinding.class},
            {R.layout.view_badge_pdp_vertical, ViewBadgePdpVerticalBindingImpl.class},
            {R.layout.view_badge_plp_carousel, ImageUrlBinding.class},
            {R.layout.view_badge_product_description, ViewBadgeProductDescriptionBindingImpl.class},
            {R.layout.view_basket_header, CheckoutBinding.class},
            {R.layout.view_basket_product_item, BasketItemBindingImpl.class},
            {R.layout.view_basket_variant, ViewBasketVariantBindingImpl.class},
            {R.layout.view_basket_variant_product_item, ViewBasketVariantProductItemBindingImpl.class},
            {R.layout.view_calendar_item, CalendarItemBinding.class},
            {R.layout.view_carousel, CarouselInfoBinding.class},
            {R.layout.view_carousel_shimmer_layout, ProductCarouselTileBinding.class},
            {R.layout.view_category_specialbuy_item, SpecialBuyCategoryBinding.class},
            {R.layout.view_category_tile, ViewCategoryTileBindingImpl.class},
            {R.layout.view_closed_store_details, StoreDetailBinding.class},
            {R.layout.view_coming_soon_card, ComingSoonCardBinding.class},
            {R.layout.view_coming_soon_guest_card, GuestTileBinding.class},
            {R.layout.view_coming_soon_notification_item, ViewComingSoonNotificationItemBindingImpl.class},
            {R.layout.view_content_large_shimmer_layout, ContentLargeTileBinding.class},
            {R.layout.view_content_small_shimmer_layout, ShimmerTileBinding.class},
            {R.layout.view_debug_item, BasketLabelsBindingImpl.class},
            {R.layout.view_detail_carousel_product, ListingProductItemBinding.class},
            {R.layout.view_detail_carousel_recipe, RecipeCardBinding.class},
            {R.layout.view_details_product_price, SalesUnitPriceBinding.class},
            {R.layout.view_dropship_note, DropShipInfoBinding.class},
            {R.layout.view_edit_text_layout, TextFieldBinding.class},
            {R.layout.view_edit_text_normal_layout, TextInputBinding.class},
            {R.layout.view_error_message, ErrorMessageBinding.class},
            {R.layout.view_feature_tile, ViewFeatureTileBindingImpl.class},
            {R.layout.view_filter_category_row, ViewFilterCategoryRowBindingImpl.class},
            {R.layout.view_filter_selected_list, FilterHeaderBinding.class},
            {R.layout.view_free_text_item, FreeTextItemBinding.class},
            {R.layout.view_generic_mobile_tile, ViewGenericMobileTileBindingImpl.class},
            {R.layout.view_hero_slider, ViewHeroSliderBindingImpl.class},
            {R.layout.view_holder_card_content_tile, ViewHolderCardContentTileBindingImpl.class},
            {R.layout.view_holder_greeting_tile, HomeGreetingsBinding.class},
            {R.layout.view_holder_home_content_tile, HomeTileBinding.class},
            {R.layout.view_holder_review, ReviewDetailBindingImpl.class},
            {R.layout.view_holder_unsupported_tile, PlaceholderViewBinding.class},
            {R.layout.view_image, SlideshowImageBinding.class},
            {R.layout.view_info_message_row, InfoTitleMessageBinding.class},
            {R.layout.view_label_checkbox, CheckboxItemBindingImpl.class},
            {R.layout.view_language_selection, LanguageRadioBinding.class},
            {R.layout.view_list_product_price, ViewListProductPriceBindingImpl.class},
            {R.layout.view_more_item, MoreItemBinding.class},
            {R.layout.view_my_list_item, RootLayoutBinding.class},
            {R.layout.view_my_list_product_item, ViewMyListProductItemBindingImpl.class},
            {R.layout.view_my_list_recyclerview, MyListBindingImpl.class},
            {R.layout.view_my_shopping_list_empty_state, EmptyStateBinding.class},
            {R.layout.view_my_shopping_list_item, CheckableTextBinding.class},
            {R.layout.view_my_shopping_list_normal, ShoppingListBinding.class},
            {R.layout.view_mylist_tickoff_header, HeaderBarrierBindingImpl.class},
            {R.layout.view_no_stores_found, NoStoresFoundBinding.class},
            {R.layout.view_nutrient_row, TextPairBinding.class},
            {R.layout.view_offline_online_bar, ViewModelTextBinding.class},
            {R.layout.view_online_only_product_tag, OnlineOnlyTextBinding.class},
            {R.layout.view_onsalenow_title, OnSaleHeaderBindingImpl.class},
            {R.layout.view_pdp_asset_list, ViewPdpAssetListBinding.class},
            {R.layout.view_pdp_button, MabeBinding.class},
            {R.layout.view_preiskick_carousel, CarouselTitleBinding.class},
            {R.layout.view_preiskick_carousel_product, ProductCardBindingImpl.class},
            {R.layout.view_preiskick_header_item, HeaderBinding.class},
            {R.layout.view_preiskick_list_item, ProductListItemBinding.class},
            {R.layout.view_preiskick_list_page_count_header, ViewPreiskickListPageCountHeaderBindingImpl.class},
            {R.layout.view_preiskick_subheader_item, SubheaderBinding.class},
            {R.layout.view_preiskick_title_item, LoadMoreBinding.class},
            {R.layout.view_product_filter_list, ExpandableFlexboxBinding.class},
            {R.layout.view_product_filter_toggle, FilterItemBinding.class},
            {R.layout.view_product_item_for_variant, ProductItemBindingImpl.class},
            {R.layout.view_product_list_item, ProductListingItemBinding.class},
            {R.layout.view_product_list_page_count_header, ProductAmountBinding.class},
            {R.layout.view_product_stock, ViewProductStockBinding.class},
            {R.layout.view_rating_stars, RatingStarsBindingImpl.class},
            {R.layout.view_rating_stars_with_counter, RatingCountBinding.class},
            {R.layout.view_recent_search_item, TextBinding.class},
            {R.layout.view_recipe_button, RecipeButtonBinding.class},
            {R.layout.view_recipe_ingredient_item, AccessibleTextBinding.class},
            {R.layout.view_recipe_ingredient_method_header_item, ViewRecipeIngredientMethodHeaderItemBindingImpl.class},
            {R.layout.view_recipe_ingredients_and_method_tab, TabsContentBinding.class},
            {R.layout.view_recipe_kitchen_equipment_item, KitchenEquipmentBinding.class},
            {R.layout.view_recipe_method_item, CatalogItemOrderBinding.class},
            {R.layout.view_recipe_nutrition_item, ViewRecipeNutritionItemBinding.class},
            {R.layout.view_regional_product_tag, RegionalTextBinding.class},
            {R.layout.view_reminder_pdp, ViewReminderPdpBinding.class},
            {R.layout.view_resettable_edittext, SearchFieldBindingImpl.class},
            {R.layout.view_review_comment_photos, PhotosGridBinding.class},
            {R.layout.view_review_photo_item, IconBinding.class},
            {R.layout.view_review_photo_pager, ReviewImageBinding.class},
            {R.layout.view_row_basket_additional_service, BasketSummaryBinding.class},
            {R.layout.view_row_title_next, NextArrowBindingImpl.class},
            {R.layout.view_row_title_value, TwoLineTextBinding.class},
            {R.layout.view_row_title_value_next, NextArrowBinding.class},
            {R.layout.view_search_suggestion, SearchBarBinding.class},
            {R.layout.view_see_more_text, ViewSeeMoreTextBinding.class},
            {R.layout.view_see_option_button, SeeOptionsBinding.class},
            {R.layout.view_shimmer_layout_plp, ViewShimmerLayoutPlpBinding.class},
            {R.layout.view_sort_filter_bar, FilterSortBarBindingImpl.class},
            {R.layout.view_sorting_bar, ArrowToggleBinding.class},
            {R.layout.view_sorting_product_option_item, SortingItemBinding.class},
            {R.layout.view_specialbuy_coming_soon_header_item, SpecialBuyHeaderBinding.class},
            {R.layout.view_specialbuy_item, ViewSpecialbuyItemBindingImpl.class},
            {R.layout.view_specialbuy_note, SpecialBuyBindingImpl.class},
            {R.layout.view_specialbuy_see_all_item, SpecialBuySeeAllBinding.class},
            {R.layout.view_store_details, StoreDetailBindingImpl.class},
            {R.layout.view_store_marker, ViewStoreMarkerBinding.class},
            {R.layout.view_store_opening_time_item, ViewStoreOpeningTimeItemBinding.class},
            {R.layout.view_store_service_item, ViewStoreServiceItemBinding.class},
            {R.layout.view_store_stock_info, ProductInfoBindingImpl.class},
            {R.layout.view_stores_list, ProductThemeBinding.class},
            {R.layout.view_stores_map, ViewStoresMapBinding.class},
            {R.layout.view_strength_finder, RequirementTextBinding.class},
            {R.layout.view_subfilter_checkbox_item, FacetLabelBinding.class},
            {R.layout.view_suggestion_list, MyListAddedBinding.class},
            {R.layout.view_suggestion_recyclerview, SearchSuggestionsBindingImpl.class},
            {R.layout.view_suggestion_search_item, SingleTextBindingImpl.class},
            {R.layout.view_swipe_remove, PlaceholderRemoveBinding.class},
            {R.layout.view_swipe_shopping_list, ViewSwipeShoppingListBinding.class},
            {R.layout.view_text_limit_layout, ViewTextLimitLayoutBinding.class},
            {R.layout.view_tooltip, ViewTooltipBinding.class},
            {R.layout.view_variant_basket_recyclerview, BasketInfoBindingImpl.class},
            {R.layout.view_walkthrough, WalkthroughBinding.class}
    };

    @Test
    public void everyMappedLayoutBindsAllItsViews() {
        // Inflating through this wrapper resolves the layouts' theme attributes against AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Problems are collected instead of asserted one by one, so a single run reports every
        // broken layout, in the order of LAYOUTS.
        List<String> failures = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> bindingClass = (Class<?>) row[1];
            // The entry name, such as fragment_home, labels each failure; it is read outside the
            // try, so an invalid id would stop the whole loop.
            String name = context.getResources().getResourceEntryName(layout);
            try {
                ViewDataBinding binding = bind(inflater, layout, bindingClass);
                // Each final view field still null after construction becomes one failure line,
                // for example "fragment_home: FragmentHomeBindingImpl.someView is null".
                for (String missing : unsetViewFields(binding)) {
                    failures.add(name + ": " + bindingClass.getSimpleName() + "." + missing + " is null");
                }
            } catch (Exception | LinkageError e) {
                // Reflective construction wraps the constructor's own exception in
                // InvocationTargetException, so the chain is followed to its last cause, which
                // names the actual problem, such as a ClassCastException on a mapped view.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // The joined list, one failure per line, is the assertion message; the test passes only
        // when no row added anything.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The product rows of the product lists, the Preiskick list and the detail carousel, created
     * and bound by their adapters and holders, show the product's name and price.
     */
    @Test
    public void productRowsShowTheProductTheyAreBoundTo() {
        // A themed parent for the created rows, so their layouts inflate with AppTheme like the
        // layouts in the table test.
        FrameLayout parent = new FrameLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ProductCellItem product = product();
        // The same product three times, so every position the adapters are asked to bind below
        // holds that product.
        List<ProductCellItem> products = Arrays.asList(product, product, product);

        ProductListAdapter list = new ProductListAdapter(false, null, null, null, null, true);
        list.setProducts(products, false);
        // getBinding reads the binding attached to the row's root view; the assignment casts it to
        // ListingItemSmallBinding and throws if the adapter created a different binding.
        ListingItemSmallBinding row = DataBindingUtil.getBinding(bindRow(list, parent, 1));
        // The list row must show the name and the first price text of product(), 1,19 €.
        assertShows(row, row.labelText, row.quantityControl, "1,19 €");

        PreiskickAdapter preiskick = new PreiskickAdapter(false, null, false);
        preiskick.updateItems(products, "", "", "");
        ViewPreiskickListItemBinding offer = DataBindingUtil.getBinding(bindRow(preiskick, parent, 0));
        // This row must show 0,99 €, the other price text passed to product(), so each adapter is
        // checked against the price field it reads.
        assertShows(offer, offer.discountText, offer.priceInfo, "0,99 €");

        // Inflated directly, because the carousel holder is constructed around a binding its
        // caller supplies instead of creating one itself.
        ListingItemBinding carousel = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_detail_carousel_product, parent, false);
        // Every listener method is empty, since this test clicks, scrolls and removes nothing.
        new ProductCarouselViewHolder(carousel, new DetailsCarousel.CarouselListener() {
            @Override public void onInteractionChanged(boolean isInteracting) { }
            @Override public void onItemClick(int position) { }
            @Override public void onItemLongClick(int position) { }
            @Override public void onItemRemoved(int position) { }
            @Override public void onPageScrolled(int position, boolean isUserDriven, int offset) { }
            @Override public void onPageSelected(int position) { }
            @Override public void onPageScrollStateChanged(int state, boolean isUserDriven, int offset) { }
        }).bind(product);
        // Like the list row, the carousel card must show 1,19 €, with the name in footerLabel.
        assertShows(carousel, carousel.footerLabel, carousel.quantityControl, "1,19 €");
    }

    /**
     * Creates a holder for the view type the adapter reports at that position and then binds the
     * same position, the two steps RecyclerView performs for a row, and returns the row's root
     * view.
     */
    private static View bindRow(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void assertShows(ViewDataBinding row, TextView name, ListProductPriceBinding price, String formattedPrice) {
        // Data binding applies changes lazily; executePendingBindings applies them now, so the
        // texts read below reflect the bound item.
        row.executePendingBindings();
        assertEquals("Vollmilch", name.getText().toString());
        // The price is read from titleTextView inside the included price binding, not from a view
        // of the row itself.
        assertEquals(formattedPrice, price.titleTextView.getText().toString());
    }

    /**
     * One fixed product holding two price texts, 1,19 € and 0,99 €, which the row tests tell
     * apart, plus the name Vollmilch that every row must show.
     */
    private static ProductCellItem product() {
        return new ProductCellItem(true, "4711", "PRODUCT", "Vollmilch", null, 1.19, "1,19 €", null,
                "1,39 €", "1 l = 1,19 €", "1 l", false, null, new RatingMapper().mapRating(4.5), true,
                12, 1, 10, false, false, 0, true, false, false, false, true, false, null, true, true, 20,
                new BasketButtonViewModel(BasketButton.ButtonState.COLLAPSED, null), false, false, null,
                false, "", "", "0,99 €", "1,39 €", "1 l = 0,99 €", false, false, true, false,
                ProductStatus.UNKNOWN, false, "", "", "", "", "", "", false, false, false, false, false,
                null, "", TextFormatUtils.WasPriceType.UNKNOWN, "", false);
    }

    /**
     * The store sheets bind the store where the screens read it: the open store's phone number in
     * the text the call row dials, the closed store's closing date in its closure message.
     */
    @Test
    public void storeSheetsBindTheStoreWhereTheScreensReadIt() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Phone number, closing date and the click-and-collect flag are set before either sheet is
        // bound, so both bindings read the same model.
        StoreDetailViewModel store = new StoreDetailViewModel("4711", "Filiale", "Hauptstr. 1", "DE", null);
        store.setPhoneNumber("0201 1234567");
        store.setClosingDate("31.12.");
        store.setClickAndCollect(true);

        // bind() builds a StoreDetailBindingImpl; the cast to StoreLayoutBinding succeeds only if
        // that class is among its supertypes.
        StoreLayoutBinding open = (StoreLayoutBinding) bind(inflater, R.layout.view_store_details, StoreDetailBindingImpl.class);
        open.setViewModel(store);
        open.executePendingBindings();
        // view11 must carry the phone number exactly as it was set, with no reformatting.
        assertEquals("0201 1234567", open.view11.getText().toString());

        // The closed sheet is built as StoreDetailBinding and used as ActionButtonBinding, so this
        // cast too fails unless that type is a supertype.
        ActionButtonBinding closed = (ActionButtonBinding) bind(inflater, R.layout.view_closed_store_details, StoreDetailBinding.class);
        closed.setStoreViewModel(store);
        closed.executePendingBindings();
        // The expected message is the resource string formatted with the closing date, so "31.12."
        // must appear where the string's placeholder is.
        assertEquals(context.getString(R.string.storelocator_closedstore_closed_label, "31.12."),
                closed.closureMessageText.getText().toString());
    }

    /** A store row marks the favourite store with its icon; the basket's service row shows its name and price. */
    @Test
    public void storeRowShowsTheFavouriteAndServiceRowItsNameAndPrice() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        StoreInfoBinding row = (StoreInfoBinding) bind(inflater, R.layout.view_store_list_item, StoreInfoBinding.class);
        row.setStoreViewModel(new StoreItemViewModel("4711", true, "Filiale", "Hauptstr. 1", "1 km", true, "20:00",
                "1", "DE", "", false, false, "", "", true, StockStatus.AVAILABLE, false, "", null));
        row.executePendingBindings();
        // The row model is built with true as its second argument, and with it icon1 must be
        // visible.
        assertEquals(View.VISIBLE, row.icon1.getVisibility());

        BasketSummaryBinding service = (BasketSummaryBinding) bind(inflater, R.layout.view_row_basket_additional_service, BasketSummaryBinding.class);
        // The row must show the service's name and its formatted price string; the double 9.99 is
        // not what priceText displays.
        service.setBasket(new BasketAdditionalService("G1", "Garantie", "9,99 €", 9.99));
        service.executePendingBindings();
        assertEquals("Garantie", service.labelText.getText().toString());
        assertEquals("9,99 €", service.priceText.getText().toString());
    }

    /**
     * The toolbar, a review row, the review list's header and the recipe page show what their
     * screens set on them.
     */
    @Test
    public void toolbarReviewsAndRecipeShowWhatTheirScreensSet() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AldiToolbar toolbar = new AldiToolbar(context, null);
        toolbar.setViewModel(ButtonViewModel.createBuilder().setLeftIcon(R.drawable.icon_arrow_left_white, "")
                .setText("Bewertungen").build());
        // The toolbar's binding sits on its first child, and the values given to setViewModel must
        // reach it there.
        ProductPriceBinding bar = DataBindingUtil.getBinding(toolbar.getChildAt(0));
        bar.executePendingBindings();
        assertEquals("Bewertungen", bar.label.getText().toString());
        assertEquals(View.VISIBLE, bar.iconOne.getVisibility());
        // Only a left icon and a text were set on the view model, and with no action given the
        // action button must be gone.
        assertEquals(View.GONE, bar.actionButton.getVisibility());

        StarRatings stars = new RatingMapper().mapRating(4.0);
        // Traced through the binding: the first text, Lecker, appears in timeText, and the ints 2
        // and 3 appear as text in authorText and countText.
        ReviewViewModel review = new ReviewViewModel("Lecker", "Gut", "Anna", "1.1.", stars, 5, 2, 3, false, true,
                "r1", "s1", null, null, null, false, "", false, "", "", Collections.emptyList(), false,
                false, false, false, false);
        // A RecyclerView with a layout manager serves as the parent that the adapter creates its
        // holder in.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ReviewsAdapter adapter = new ReviewsAdapter(Collections.singletonList(review), new RatingSelectionListener() {
            public void onPageChanged(int page) { }
            public void onRatingChanged(int rating) { }
            public void onCheckedChanged(int checkedId, boolean isChecked) { }
            public void onScrolled(int dx, int dy) { }
            public void onPhotoSelected(int selectedPage) { }
        });
        // View type 0 is passed directly rather than asked from the adapter; position 0 is the
        // only review in the list.
        ReviewsAdapter.ReviewViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        ReviewDetailBindingImpl row = DataBindingUtil.getBinding(holder.itemView);
        row.executePendingBindings();
        assertEquals("Lecker", row.timeText.getText().toString());
        assertEquals("2", row.authorText.getText().toString());
        assertEquals("3", row.countText.getText().toString());
        // For this review the tertiary link must show the reported label and be disabled.
        assertEquals(context.getString(R.string.ratingreview_reported_button), row.tertiaryLink.getText().toString());
        assertFalse(row.tertiaryLink.isEnabled());

        ReviewListBinding reviews = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_reviews, null, false);
        RatingSummaryViewModel summary = new RatingSummaryViewModel(new AverageRatingViewModel(4.0, stars, 1), ContentType.PRODUCT);
        // The error flag is set, yet the rating summary must stay visible, and the header action
        // must show the title set next.
        summary.setHasError(true);
        reviews.setSummary(summary);
        reviews.setTitle(context.getString(R.string.ratingreview_product_button));
        reviews.executePendingBindings();
        assertEquals(context.getString(R.string.ratingreview_product_button), reviews.heroLayout.headerAction.getText().toString());
        assertEquals(View.VISIBLE, reviews.ratingSummary.getRoot().getVisibility());

        RecipeDetailBinding recipe = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_recipe_details_page, null, false);
        List<String> none = Collections.emptyList();
        // Among the numbers, 20 and 1 are the two durations the assertions below expect to see
        // formatted.
        recipe.setProduct(new ProductSummary("R1", "", "RECIPE", "Kuchen", "", true, stars, 4, "", 10, 20, 1,
                "4", "4 Portionen", Collections.emptyList(), none, Collections.emptyList(), null, null, null, null, null,
                "", false, none, none, none, none, false, "", "", "", "", false, null, "", ""));
        recipe.executePendingBindings();
        // 20 fills the plural minutes string shown in subtitleText, while 1 fills the singular
        // minute string shown in shippingText, so each count is checked against its own resource.
        assertEquals(context.getString(R.string.time_minutes_text, 20), recipe.subtitleText.getText().toString());
        assertEquals(context.getString(R.string.time_minute_text, 1), recipe.shippingText.getText().toString());
        // The included rating binding must be visible for this recipe summary.
        assertEquals(View.VISIBLE, recipe.ratingBinding.getRoot().getVisibility());
    }

    /** A content tile's binding announces the model its tile is given and rebinds when that model changes. */
    @Test
    public void contentTileBindingObservesTheModelItsTileIsGiven() {
        // A tile built in code; the binding under test sits on its first child.
        CardContentTile tile = new CardContentTile(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        AbstractAemTileBinding binding = DataBindingUtil.getBinding(tile.getChildAt(0));
        List<Integer> changed = new ArrayList<>();
        // Records, in order, the id of every property change that the binding itself announces.
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) { changed.add(propertyId); }
        });
        ContentTileViewModel model = new ContentTileViewModel("Angebote", "Jede Woche neu", "Ansehen", "offers", "", "",
                false, ContentTileViewModel.ContentType.Regular.INSTANCE, false, "", "", "", "", null, "", null, null);
        tile.setModel(model);
        // Flushed right after setModel, so the binding has applied the new model before the
        // model's change notification below.
        binding.executePendingBindings();
        model.notifyChange();
        // By now exactly one change, with id 140, must have been announced, and the model's
        // notifyChange must have left a rebind pending that executePendingBindings has not yet
        // run.
        assertEquals(Collections.singletonList(140), changed);
        assertTrue(binding.hasPendingBindings());
    }

    /** The store search's location-consent banner shows its label in the upper text and its title below. */
    @Test
    public void storeLocatorConsentBannerShowsLabelAndTitle() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Inflated with no parent and attachToRoot false, so the layout's own root becomes the
        // root of the binding.
        LogoActionBinding banner = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_google_service_disabled_error, null, false);
        banner.executePendingBindings();
        assertEquals(context.getString(R.string.storelocatorpermission_OneTrust_label), banner.subtitleText.getText().toString());
        assertEquals(context.getString(R.string.storelocatorpermission_OneTrust_title), banner.titleText.getText().toString());
        // Generated bindings clear the tags they used to find views, so a null tag shows that
        // subtitleText was reached through the binding's mapping.
        assertNull(banner.subtitleText.getTag());
    }

    /** Merge layouts (several roots) are bound from the views added to a parent. */
    private static ViewDataBinding bind(LayoutInflater inflater, int layout, Class<?> bindingClass) throws Exception {
        try {
            // Single-root path: inflate without a parent, then call the (DataBindingComponent,
            // View) constructor with a null component.
            View root = inflater.inflate(layout, null, false);
            return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (NoSuchMethodException | android.view.InflateException e) {
            FrameLayout parent = new FrameLayout(inflater.getContext());
            // attachToRoot must be true for a merge root; the children it adds become the roots,
            // in their order, for the View[] constructor.
            inflater.inflate(layout, parent, true);
            View[] roots = new View[parent.getChildCount()];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(i);
            }
            return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View[].class)
                    .newInstance(null, roots);
        }
    }

    /**
     * Returns the names of the binding's final instance fields, typed View or a nested
     * ViewDataBinding, that hold null; an empty list means every such field was set.
     */
    static List<String> unsetViewFields(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
        // fields declared in an Impl class and in its abstract parent binding are both checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean isView = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Only final, non-static fields of a view or binding type count; every other field
                // is skipped.
                if (isView && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    // The fields need not be public, so access is opened before each one is read.
                    field.setAccessible(true);
                    if (field.get(binding) == null) {
                        missing.add(field.getName());
                    }
                }
            }
        }
        return missing;
    }
}
