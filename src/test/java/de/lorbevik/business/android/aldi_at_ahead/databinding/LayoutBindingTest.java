package de.lorbevik.business.android.aldi_at_ahead.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel;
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

    private static final Object[][] LAYOUTS = {
            {R.layout.activity_analytics_permission, FragmentContainerBinding.class},
            {R.layout.activity_image_list_viewer, ReviewPhotoBinding.class},
            {R.layout.activity_main_language_selection, LanguageFragmentBinding.class},
            {R.layout.activity_ratings, FrameBinding.class},
            {R.layout.activity_search, OverlayLoaderBinding.class},
            {R.layout.activity_settings, LoaderOverlayBinding2.class},
            {R.layout.activity_sorting_item, SortingOptionsBinding.class},
            {R.layout.activity_youtube_video, YoutubePlayerBinding.class},
            {R.layout.button_general, ImageTextBinding3.class},
            {R.layout.button_general_small, ImageTextBinding4.class},
            {R.layout.button_generic, ImageTextBinding7.class},
            {R.layout.button_social, SocialLinkItemBinding.class},
            {R.layout.content_tile_button, TileButtonBinding.class},
            {R.layout.fragment_analytics_consent, AnalyticsBinding.class},
            {R.layout.fragment_categories_special_buys, RecyclerListBinding4.class},
            {R.layout.fragment_category, CategoryMessageBinding.class},
            {R.layout.fragment_delivery_returns, ProductDescriptionBinding.class},
            {R.layout.fragment_delivery_returns_no_dropship, DeliveryReturnsBinding2.class},
            {R.layout.fragment_dropship_voucher_confirmation, ProductConfirmationBinding.class},
            {R.layout.fragment_favourite_recipes, SavedRecipesBinding.class},
            {R.layout.fragment_home, TilesBinding3.class},
            {R.layout.fragment_info_screen, CopyTextBinding.class},
            {R.layout.fragment_pdf_viewer, PhotoPreviewBinding.class},
            {R.layout.fragment_perform_search, SearchResultsBinding.class},
            {R.layout.fragment_permission_toggle_screen, ToggleBinding.class},
            {R.layout.fragment_preiskick_products, ProductListBinding.class},
            {R.layout.fragment_product_description, ProductDetailBinding.class},
            {R.layout.fragment_product_ingredients, IngredientsBinding.class},
            {R.layout.fragment_product_list_page, ProductListBinding2.class},
            {R.layout.fragment_product_nutrition_and_general_info, NutrientsTableBinding.class},
            {R.layout.fragment_recipe_list_page, RecipeListBinding.class},
            {R.layout.fragment_recipe_method, MethodStepsBinding.class},
            {R.layout.fragment_recipe_nutrition_page, MethodStepsBinding2.class},
            {R.layout.fragment_recipes, TilesBinding2.class},
            {R.layout.fragment_reviews, ReviewListBinding.class},
            {R.layout.fragment_sales_dates_special_buys, SpecialBuySaleDatesBinding.class},
            {R.layout.fragment_shop, TilesBinding.class},
            {R.layout.fragment_tabs_special_buys, SpecialBuysBinding.class},
            {R.layout.product_delivery_and_returns_list_item, DeliveryAndReturnsBinding.class},
            {R.layout.row_additional_service, CheckableItemBinding.class},
            {R.layout.row_subcategory, ItemTextBinding.class},
            {R.layout.toolbar_aldi, ProductPriceBinding.class},
            {R.layout.view_availability_info_header_item, HeaderInfoLinkBinding.class},
            {R.layout.view_average_rating, RatingReviewBinding.class},
            {R.layout.view_badge_below_pdp_horizontal, DividerBinding.class},
            {R.layout.view_badge_pdp_horizontal, ImageViewBinding2.class},
            {R.layout.view_badge_pdp_type_six, ImageBinding.class},
            {R.layout.view_badge_pdp_vertical, ImageViewBinding3.class},
            {R.layout.view_badge_plp_carousel, ImageUrlBinding.class},
            {R.layout.view_badge_product_description, ImageBinding2.class},
            {R.layout.view_basket_header, CheckoutBinding.class},
            {R.layout.view_calendar_item, CalendarItemBinding.class},
            {R.layout.view_carousel, CarouselInfoBinding.class},
            {R.layout.view_carousel_shimmer_layout, ProductCarouselTileBinding.class},
            {R.layout.view_category_specialbuy_item, SpecialBuyCategoryBinding.class},
            {R.layout.view_category_tile, ProductThemeBinding2.class},
            {R.layout.view_closed_store_details, StoreDetailBinding.class},
            {R.layout.view_coming_soon_card, ComingSoonCardBinding.class},
            {R.layout.view_coming_soon_guest_card, GuestTileBinding.class},
            {R.layout.view_coming_soon_notification_item, ComingSoonCardBinding2.class},
            {R.layout.view_content_large_shimmer_layout, ContentLargeTileBinding.class},
            {R.layout.view_content_small_shimmer_layout, ShimmerTileBinding.class},
            {R.layout.view_debug_item, BasketLabelsBindingImpl.class},
            {R.layout.view_detail_carousel_recipe, RecipeCardBinding.class},
            {R.layout.view_details_product_price, SalesUnitPriceBinding.class},
            {R.layout.view_dropship_note, DropShipInfoBinding.class},
            {R.layout.view_edit_text_layout, TextFieldBinding.class},
            {R.layout.view_edit_text_normal_layout, TextInputBinding.class},
            {R.layout.view_error_message, ErrorMessageBinding.class},
            {R.layout.view_feature_tile, FeatureTileBinding3.class},
            {R.layout.view_filter_category_row, FacetBinding3.class},
            {R.layout.view_filter_selected_list, FilterHeaderBinding.class},
            {R.layout.view_free_text_item, FreeTextItemBinding.class},
            {R.layout.view_generic_mobile_tile, RecipeCardBinding2.class},
            {R.layout.view_hero_slider, ViewHeroSliderBindingImpl.class},
            {R.layout.view_holder_card_content_tile, CardContentTileBinding2.class},
            {R.layout.view_holder_greeting_tile, HomeGreetingsBinding.class},
            {R.layout.view_holder_home_content_tile, HomeTileBinding.class},
            {R.layout.view_holder_review, ReviewDetailBindingImpl.class},
            {R.layout.view_holder_unsupported_tile, PlaceholderViewBinding.class},
            {R.layout.view_image, SlideshowImageBinding.class},
            {R.layout.view_info_message_row, InfoTitleMessageBinding.class},
            {R.layout.view_label_checkbox, CheckboxItemBindingImpl.class},
            {R.layout.view_language_selection, LanguageRadioBinding.class},
            {R.layout.view_list_product_price, ProductPriceBinding2.class},
            {R.layout.view_more_item, MoreItemBinding.class},
            {R.layout.view_my_list_item, RootLayoutBinding.class},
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
            {R.layout.view_preiskick_list_page_count_header, ProductAmountBinding2.class},
            {R.layout.view_preiskick_subheader_item, SubheaderBinding.class},
            {R.layout.view_preiskick_title_item, LoadMoreBinding.class},
            {R.layout.view_product_filter_list, ExpandableFlexboxBinding.class},
            {R.layout.view_product_filter_toggle, FilterItemBinding.class},
            {R.layout.view_product_item_for_variant, ProductItemBindingImpl.class},
            {R.layout.view_product_list_page_count_header, ProductAmountBinding.class},
            {R.layout.view_product_stock, ViewProductStockBinding.class},
            {R.layout.view_rating_stars, RatingStarsBindingImpl.class},
            {R.layout.view_recent_search_item, TextBinding.class},
            {R.layout.view_recipe_button, RecipeButtonBinding.class},
            {R.layout.view_recipe_ingredient_item, AccessibleTextBinding.class},
            {R.layout.view_recipe_ingredient_method_header_item, TextBinding2.class},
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
            {R.layout.view_see_more_text, ViewSeeMoreTextBinding.class},
            {R.layout.view_see_option_button, SeeOptionsBinding.class},
            {R.layout.view_shimmer_layout_plp, ViewShimmerLayoutPlpBinding.class},
            {R.layout.view_sort_filter_bar, FilterSortBarBindingImpl.class},
            {R.layout.view_sorting_bar, ArrowToggleBinding.class},
            {R.layout.view_sorting_product_option_item, SortingItemBinding.class},
            {R.layout.view_specialbuy_coming_soon_header_item, SpecialBuyHeaderBinding.class},
            {R.layout.view_specialbuy_item, CalendarItemBinding3.class},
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
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> bindingClass = (Class<?>) row[1];
            String name = context.getResources().getResourceEntryName(layout);
            try {
                ViewDataBinding binding = bind(inflater, layout, bindingClass);
                for (String missing : unsetViewFields(binding)) {
                    failures.add(name + ": " + bindingClass.getSimpleName() + "." + missing + " is null");
                }
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The store sheets bind the store where the screens read it: the open store's phone number in
     * the text the call row dials, the closed store's closing date in its closure message.
     */
    @Test
    public void storeSheetsBindTheStoreWhereTheScreensReadIt() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        StoreDetailViewModel store = new StoreDetailViewModel("4711", "Filiale", "Hauptstr. 1", "DE", null);
        store.setPhoneNumber("0201 1234567");
        store.setClosingDate("31.12.");
        store.setClickAndCollect(true);

        StoreLayoutBinding open = (StoreLayoutBinding) bind(inflater, R.layout.view_store_details, StoreDetailBindingImpl.class);
        open.setViewModel(store);
        open.executePendingBindings();
        assertEquals("0201 1234567", open.view11.getText().toString());

        ActionButtonBinding closed = (ActionButtonBinding) bind(inflater, R.layout.view_closed_store_details, StoreDetailBinding.class);
        closed.setStoreViewModel(store);
        closed.executePendingBindings();
        assertEquals(context.getString(R.string.storelocator_closedstore_closed_label, "31.12."),
                closed.closureMessageText.getText().toString());
    }

    /** Merge layouts (several roots) are bound from the views added to a parent. */
    private static ViewDataBinding bind(LayoutInflater inflater, int layout, Class<?> bindingClass) throws Exception {
        try {
            View root = inflater.inflate(layout, null, false);
            return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (NoSuchMethodException | android.view.InflateException e) {
            FrameLayout parent = new FrameLayout(inflater.getContext());
            inflater.inflate(layout, parent, true);
            View[] roots = new View[parent.getChildCount()];
            for (int i = 0; i < roots.length; i++) {
                roots[i] = parent.getChildAt(i);
            }
            return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View[].class)
                    .newInstance(null, roots);
        }
    }

    static List<String> unsetViewFields(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean isView = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                if (isView && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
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
