/*
 * Turns the root view, or root views, of an inflated layout into the matching data binding object,
 * and answers the reverse lookups that a DataBinderMapper must serve. A layout resource id is
 * first turned into a dense slot from 1 to 253 through layoutIds. The slot picks one of six switch
 * methods in blocks of fifty, and the case there checks the root view's tag string before it
 * constructs the binding class. getLayoutId goes the other way, from a tag string to a resource
 * id, using a map that LayoutIdLookup builds on first use, while convertBrIdToString reads
 * property names from InnerBrLookup. The three tables are static, filled once when their class
 * initializes and only read afterwards, so slot numbers, case labels and tag strings must stay in
 * step across them.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data binding library as a DataBinderMapper, so each override is a callback the
 * library drives. The class holds no instance state; every table is static. Three outcomes are
 * kept apart. A layout id it does not know yields null. A root view with no tag throws
 * RuntimeException. A known layout whose root tag is not the expected string throws
 * IllegalArgumentException that names the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to its slot, 1 through 253. SparseIntArray.get returns 0 for a key
   * that was never put, so slot 0 is left unused and getDataBinder reads 0 as not found. The
   * constructor argument is only a starting capacity, not a limit on entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(252);

  static {
    // Slots 1 to 252 follow the alphabetical order of the layout names. Only the number is used
    // for dispatch, never the order of the puts. Slot n must appear as a case label in the group
    // method chosen by (n - 1) / 50, here (1 - 1) / 50 = 0, the first group.
    layoutIds.put(R.layout.activity_analytics_permission, 1);
    layoutIds.put(R.layout.activity_checkout_request_email, 2);
    layoutIds.put(R.layout.activity_dropship_voucher, 3);
    layoutIds.put(R.layout.activity_entry, 4);
    layoutIds.put(R.layout.activity_filter, 5);
    layoutIds.put(R.layout.activity_image_list_viewer, 6);
    layoutIds.put(R.layout.activity_image_viewer, 7);
    layoutIds.put(R.layout.activity_image_viewer_list, 8);
    layoutIds.put(R.layout.activity_login, 9);
    layoutIds.put(R.layout.activity_main, 10);
    layoutIds.put(R.layout.activity_main_language_selection, 11);
    layoutIds.put(R.layout.activity_new_main, 12);
    layoutIds.put(R.layout.activity_pdf_viewer, 13);
    layoutIds.put(R.layout.activity_product_video, 14);
    layoutIds.put(R.layout.activity_ratings, 15);
    layoutIds.put(R.layout.activity_registration, 16);
    layoutIds.put(R.layout.activity_registration_confirmation_email, 17);
    layoutIds.put(R.layout.activity_reset_password, 18);
    layoutIds.put(R.layout.activity_search, 19);
    layoutIds.put(R.layout.activity_session_expired, 20);
    layoutIds.put(R.layout.activity_settings, 21);
    layoutIds.put(R.layout.activity_social_login, 22);
    layoutIds.put(R.layout.activity_sorting_item, 23);
    layoutIds.put(R.layout.activity_subfilter_slider, 24);
    layoutIds.put(R.layout.activity_subfilter_standard, 25);
    layoutIds.put(R.layout.activity_three_sixty_image, 26);
    layoutIds.put(R.layout.activity_walkthrough, 27);
    layoutIds.put(R.layout.activity_webview, 28);
    layoutIds.put(R.layout.activity_youtube_video, 29);
    layoutIds.put(R.layout.button_basket, 30);
    layoutIds.put(R.layout.button_basket_big, 31);
    layoutIds.put(R.layout.button_basket_fixed, 32);
    layoutIds.put(R.layout.button_general, 33);
    layoutIds.put(R.layout.button_general_small, 34);
    layoutIds.put(R.layout.button_generic, 35);
    layoutIds.put(R.layout.button_social, 36);
    layoutIds.put(R.layout.content_tile_button, 37);
    layoutIds.put(R.layout.dialog_base_aldi, 38);
    layoutIds.put(R.layout.dialog_liefert, 39);
    layoutIds.put(R.layout.dialog_long_text, 40);
    layoutIds.put(R.layout.dialog_maintenance_mode, 41);
    layoutIds.put(R.layout.dialog_offline, 42);
    layoutIds.put(R.layout.dialog_permission_denied, 43);
    layoutIds.put(R.layout.dialog_rating_review, 44);
    layoutIds.put(R.layout.dialog_share, 45);
    layoutIds.put(R.layout.fragment_analytics_consent, 46);
    layoutIds.put(R.layout.fragment_base_main, 47);
    layoutIds.put(R.layout.fragment_base_web_view, 48);
    layoutIds.put(R.layout.fragment_basket, 49);
    // Slot 50 is the last one handled by bindFirstGroup, because (50 - 1) / 50 is 0.
    layoutIds.put(R.layout.fragment_categories_special_buys, 50);
    // Slot 51 opens the second block, because (51 - 1) / 50 is 1. Renumbering an entry across a
    // multiple of 50 also means moving its case into the neighbouring group method.
    layoutIds.put(R.layout.fragment_category, 51);
    layoutIds.put(R.layout.fragment_change_email, 52);
    layoutIds.put(R.layout.fragment_change_password, 53);
    layoutIds.put(R.layout.fragment_deactivate_account, 54);
    layoutIds.put(R.layout.fragment_deactivate_account_password, 55);
    layoutIds.put(R.layout.fragment_debug_information, 56);
    layoutIds.put(R.layout.fragment_delivery_returns, 57);
    layoutIds.put(R.layout.fragment_delivery_returns_no_dropship, 58);
    layoutIds.put(R.layout.fragment_dropship_voucher_confirmation, 59);
    layoutIds.put(R.layout.fragment_dropship_voucher_entry, 60);
    layoutIds.put(R.layout.fragment_favourite_recipes, 61);
    layoutIds.put(R.layout.fragment_home, 62);
    layoutIds.put(R.layout.fragment_info_screen, 63);
    layoutIds.put(R.layout.fragment_language_selection, 64);
    layoutIds.put(R.layout.fragment_more, 65);
    layoutIds.put(R.layout.fragment_my_account, 66);
    layoutIds.put(R.layout.fragment_my_list, 67);
    layoutIds.put(R.layout.fragment_pdf_viewer, 68);
    layoutIds.put(R.layout.fragment_perform_search, 69);
    layoutIds.put(R.layout.fragment_permission_news, 70);
    layoutIds.put(R.layout.fragment_permission_toggle_screen, 71);
    layoutIds.put(R.layout.fragment_preiskick_products, 72);
    layoutIds.put(R.layout.fragment_product_description, 73);
    layoutIds.put(R.layout.fragment_product_details_page, 74);
    layoutIds.put(R.layout.fragment_product_ingredients, 75);
    layoutIds.put(R.layout.fragment_product_list_page, 76);
    layoutIds.put(R.layout.fragment_product_nutrition_and_general_info, 77);
    layoutIds.put(R.layout.fragment_rating_write, 78);
    layoutIds.put(R.layout.fragment_recipe_details_page, 79);
    layoutIds.put(R.layout.fragment_recipe_ingredients, 80);
    layoutIds.put(R.layout.fragment_recipe_list_page, 81);
    layoutIds.put(R.layout.fragment_recipe_method, 82);
    layoutIds.put(R.layout.fragment_recipe_nutrition_page, 83);
    layoutIds.put(R.layout.fragment_recipes, 84);
    layoutIds.put(R.layout.fragment_registration_email, 85);
    layoutIds.put(R.layout.fragment_registration_password, 86);
    layoutIds.put(R.layout.fragment_registration_username, 87);
    layoutIds.put(R.layout.fragment_remove_sheet, 88);
    layoutIds.put(R.layout.fragment_reviews, 89);
    layoutIds.put(R.layout.fragment_sales_dates_special_buys, 90);
    layoutIds.put(R.layout.fragment_search_suggestion, 91);
    layoutIds.put(R.layout.fragment_search_tab, 92);
    layoutIds.put(R.layout.fragment_settings_main, 93);
    layoutIds.put(R.layout.fragment_settings_store, 94);
    layoutIds.put(R.layout.fragment_shop, 95);
    layoutIds.put(R.layout.fragment_stores, 96);
    layoutIds.put(R.layout.fragment_tabs_special_buys, 97);
    layoutIds.put(R.layout.fragment_warranty, 98);
    layoutIds.put(R.layout.layout_empty_state, 99);
    // Slot 100 is the last of the second block, because (100 - 1) / 50 is still 1.
    layoutIds.put(R.layout.layout_no_results_empty_filter_state, 100);
    // Slot 101 starts the third block, because (101 - 1) / 50 is 2.
    layoutIds.put(R.layout.layout_no_results_state, 101);
    layoutIds.put(R.layout.product_delivery_and_returns_list_item, 102);
    layoutIds.put(R.layout.row_additional_service, 103);
    layoutIds.put(R.layout.row_subcategory, 104);
    // From here on the view_ layouts fill slots 106 to 252 in alphabetical order, with one
    // exception: the hero slider, which is given 253.
    layoutIds.put(R.layout.toolbar_aldi, 105);
    layoutIds.put(R.layout.view_availability_info_header_item, 106);
    layoutIds.put(R.layout.view_average_rating, 107);
    layoutIds.put(R.layout.view_badge_below_pdp_horizontal, 108);
    layoutIds.put(R.layout.view_badge_pdp_horizontal, 109);
    layoutIds.put(R.layout.view_badge_pdp_type_six, 110);
    layoutIds.put(R.layout.view_badge_pdp_vertical, 111);
    layoutIds.put(R.layout.view_badge_plp_carousel, 112);
    layoutIds.put(R.layout.view_badge_product_description, 113);
    layoutIds.put(R.layout.view_basket_header, 114);
    layoutIds.put(R.layout.view_basket_product_item, 115);
    layoutIds.put(R.layout.view_basket_variant, 116);
    layoutIds.put(R.layout.view_basket_variant_product_item, 117);
    layoutIds.put(R.layout.view_calendar_item, 118);
    layoutIds.put(R.layout.view_card_content_tile, 119);
    layoutIds.put(R.layout.view_carousel, 120);
    layoutIds.put(R.layout.view_carousel_shimmer_layout, 121);
    layoutIds.put(R.layout.view_category_specialbuy_item, 122);
    layoutIds.put(R.layout.view_category_tile, 123);
    layoutIds.put(R.layout.view_closed_store_details, 124);
    layoutIds.put(R.layout.view_coming_soon_card, 125);
    layoutIds.put(R.layout.view_coming_soon_guest_card, 126);
    layoutIds.put(R.layout.view_coming_soon_notification_item, 127);
    layoutIds.put(R.layout.view_content_large_shimmer_layout, 128);
    layoutIds.put(R.layout.view_content_small_shimmer_layout, 129);
    layoutIds.put(R.layout.view_debug_item, 130);
    layoutIds.put(R.layout.view_detail_carousel_product, 131);
    layoutIds.put(R.layout.view_detail_carousel_recipe, 132);
    layoutIds.put(R.layout.view_details_product_price, 133);
    layoutIds.put(R.layout.view_dropship_note, 134);
    layoutIds.put(R.layout.view_edit_text_layout, 135);
    layoutIds.put(R.layout.view_edit_text_normal_layout, 136);
    layoutIds.put(R.layout.view_error_message, 137);
    layoutIds.put(R.layout.view_feature_tile, 138);
    layoutIds.put(R.layout.view_filter_category_row, 139);
    layoutIds.put(R.layout.view_filter_selected_list, 140);
    layoutIds.put(R.layout.view_free_text_item, 141);
    layoutIds.put(R.layout.view_generic_mobile_tile, 142);
    layoutIds.put(R.layout.view_google_service_disabled_error, 143);
    layoutIds.put(R.layout.view_hero_tile, 144);
    layoutIds.put(R.layout.view_holder_card_content_tile, 145);
    layoutIds.put(R.layout.view_holder_carousel_tile, 146);
    layoutIds.put(R.layout.view_holder_category_tile, 147);
    layoutIds.put(R.layout.view_holder_feature_tile, 148);
    layoutIds.put(R.layout.view_holder_generic_mobile_tile, 149);
    // Slot 150 ends the third block at (150 - 1) / 50 = 2, so the view holder layouts are split
    // between bindThirdGroup and bindFourthGroup.
    layoutIds.put(R.layout.view_holder_greeting_tile, 150);
    // Slot 151 starts the fourth block at (151 - 1) / 50 = 3.
    layoutIds.put(R.layout.view_holder_hero_tile, 151);
    layoutIds.put(R.layout.view_holder_home_content_tile, 152);
    layoutIds.put(R.layout.view_holder_home_highlight_tile, 153);
    layoutIds.put(R.layout.view_holder_mbox_tile, 154);
    layoutIds.put(R.layout.view_holder_preiskick_carousel_tile, 155);
    layoutIds.put(R.layout.view_holder_review, 156);
    layoutIds.put(R.layout.view_holder_unsupported_tile, 157);
    layoutIds.put(R.layout.view_image, 158);
    layoutIds.put(R.layout.view_info_message_row, 159);
    layoutIds.put(R.layout.view_label_checkbox, 160);
    layoutIds.put(R.layout.view_language_selection, 161);
    layoutIds.put(R.layout.view_list_header, 162);
    layoutIds.put(R.layout.view_list_product_price, 163);
    layoutIds.put(R.layout.view_message_tile, 164);
    layoutIds.put(R.layout.view_more_header, 165);
    layoutIds.put(R.layout.view_more_item, 166);
    layoutIds.put(R.layout.view_my_list_item, 167);
    layoutIds.put(R.layout.view_my_list_product_item, 168);
    layoutIds.put(R.layout.view_my_list_recyclerview, 169);
    layoutIds.put(R.layout.view_my_shopping_list_empty_state, 170);
    layoutIds.put(R.layout.view_my_shopping_list_item, 171);
    layoutIds.put(R.layout.view_my_shopping_list_normal, 172);
    layoutIds.put(R.layout.view_mylist_tickoff_header, 173);
    layoutIds.put(R.layout.view_navigation_bar, 174);
    layoutIds.put(R.layout.view_navigation_bar_tab, 175);
    layoutIds.put(R.layout.view_no_stores_found, 176);
    layoutIds.put(R.layout.view_nutrient_row, 177);
    layoutIds.put(R.layout.view_offline_error_skeleton, 178);
    layoutIds.put(R.layout.view_offline_online_bar, 179);
    layoutIds.put(R.layout.view_onetrust_gdpr_dialog, 180);
    layoutIds.put(R.layout.view_online_only_product_tag, 181);
    layoutIds.put(R.layout.view_onsalenow_title, 182);
    // Slot 184 is one of three layouts that also have a case in the View[] overload of
    // getDataBinder. Its binding is built from a View array on both paths.
    layoutIds.put(R.layout.view_pdp_asset_list, 183);
    layoutIds.put(R.layout.view_pdp_button, 184);
    layoutIds.put(R.layout.view_preiskick_carousel, 185);
    layoutIds.put(R.layout.view_preiskick_carousel_product, 186);
    layoutIds.put(R.layout.view_preiskick_header_item, 187);
    layoutIds.put(R.layout.view_preiskick_list_item, 188);
    layoutIds.put(R.layout.view_preiskick_list_page_count_header, 189);
    layoutIds.put(R.layout.view_preiskick_subheader_item, 190);
    layoutIds.put(R.layout.view_preiskick_title_item, 191);
    layoutIds.put(R.layout.view_product_filter_list, 192);
    layoutIds.put(R.layout.view_product_filter_toggle, 193);
    layoutIds.put(R.layout.view_product_for_variant, 194);
    layoutIds.put(R.layout.view_product_item_for_variant, 195);
    layoutIds.put(R.layout.view_product_list_item, 196);
    layoutIds.put(R.layout.view_product_list_page_count_header, 197);
    layoutIds.put(R.layout.view_product_stock, 198);
    layoutIds.put(R.layout.view_rating_stars, 199);
    // Slot 200 ends the fourth block at (200 - 1) / 50 = 3.
    layoutIds.put(R.layout.view_rating_stars_with_counter, 200);
    // Slot 201 starts the fifth block at (201 - 1) / 50 = 4.
    layoutIds.put(R.layout.view_recent_search_item, 201);
    layoutIds.put(R.layout.view_recipe_button, 202);
    layoutIds.put(R.layout.view_recipe_ingredient_item, 203);
    layoutIds.put(R.layout.view_recipe_ingredient_method_header_item, 204);
    layoutIds.put(R.layout.view_recipe_ingredients_and_method_tab, 205);
    layoutIds.put(R.layout.view_recipe_kitchen_equipment_item, 206);
    layoutIds.put(R.layout.view_recipe_list_item, 207);
    layoutIds.put(R.layout.view_recipe_method_item, 208);
    layoutIds.put(R.layout.view_recipe_nutrition_item, 209);
    layoutIds.put(R.layout.view_regional_product_tag, 210);
    layoutIds.put(R.layout.view_reminder_pdp, 211);
    layoutIds.put(R.layout.view_resettable_edittext, 212);
    layoutIds.put(R.layout.view_review_comment_photos, 213);
    layoutIds.put(R.layout.view_review_photo_item, 214);
    layoutIds.put(R.layout.view_review_photo_pager, 215);
    layoutIds.put(R.layout.view_row_basket_additional_service, 216);
    layoutIds.put(R.layout.view_row_title_next, 217);
    layoutIds.put(R.layout.view_row_title_value, 218);
    layoutIds.put(R.layout.view_row_title_value_next, 219);
    // Slots 221 and 222 are the other two layouts served by the View[] overload as well as by
    // bindFifthGroup.
    layoutIds.put(R.layout.view_search_suggestion, 220);
    layoutIds.put(R.layout.view_see_more_right_text, 221);
    layoutIds.put(R.layout.view_see_more_text, 222);
    layoutIds.put(R.layout.view_see_option_button, 223);
    layoutIds.put(R.layout.view_shimmer_layout_plp, 224);
    layoutIds.put(R.layout.view_sort_filter_bar, 225);
    layoutIds.put(R.layout.view_sorting_bar, 226);
    layoutIds.put(R.layout.view_sorting_product_option_item, 227);
    layoutIds.put(R.layout.view_specialbuy_coming_soon_header_item, 228);
    layoutIds.put(R.layout.view_specialbuy_item, 229);
    layoutIds.put(R.layout.view_specialbuy_note, 230);
    layoutIds.put(R.layout.view_specialbuy_see_all_item, 231);
    layoutIds.put(R.layout.view_store_details, 232);
    layoutIds.put(R.layout.view_store_list_header, 233);
    layoutIds.put(R.layout.view_store_list_item, 234);
    layoutIds.put(R.layout.view_store_marker, 235);
    layoutIds.put(R.layout.view_store_opening_time_item, 236);
    layoutIds.put(R.layout.view_store_service_item, 237);
    layoutIds.put(R.layout.view_store_stock_info, 238);
    layoutIds.put(R.layout.view_stores_list, 239);
    layoutIds.put(R.layout.view_stores_map, 240);
    layoutIds.put(R.layout.view_strength_finder, 241);
    layoutIds.put(R.layout.view_subfilter_checkbox_item, 242);
    layoutIds.put(R.layout.view_subfilter_rating_item, 243);
    layoutIds.put(R.layout.view_suggestion_list, 244);
    layoutIds.put(R.layout.view_suggestion_recyclerview, 245);
    layoutIds.put(R.layout.view_suggestion_search_item, 246);
    layoutIds.put(R.layout.view_swipe_remove, 247);
    layoutIds.put(R.layout.view_swipe_shopping_list, 248);
    layoutIds.put(R.layout.view_text_limit_layout, 249);
    // Slot 250 ends the fifth block at (250 - 1) / 50 = 4.
    layoutIds.put(R.layout.view_tooltip, 250);
    // Slot 251 starts the sixth block at (251 - 1) / 50 = 5. That block has cases only up to 253.
    layoutIds.put(R.layout.view_variant_basket_recyclerview, 251);
    layoutIds.put(R.layout.view_walkthrough, 252);
    // view_hero_slider falls alphabetically just before view_hero_tile, yet it takes 253, after
    // view_walkthrough. This shows that a new layout can be appended as 254 without shifting any
    // existing slot. Because (254 - 1) / 50 is 5, it would still belong in bindSixthGroup.
    // Inserting a name alphabetically instead would shift every later slot and its case label.
    layoutIds.put(R.layout.view_hero_slider, 253);
  }

  /**
   * Serves slots 1 to 50, the block getDataBinder picks when (slot - 1) / 50 is 0. Each case
   * constructs one binding class from the component and the root view. The tag passed in was
   * already checked for null by the caller.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case compares the tag with equals called on the constant string. A non-String tag, or a
    // different string, therefore just fails the test and reaches the throw, rather than causing a
    // ClassCastException.
    switch(localizedLayoutId) {
      // Slot 1 is the lowest slot in use, and (1 - 1) / 50 = 0 sends it here. The binding class is
      // fixed per slot and its name need not echo the layout name, so keep each pairing exactly as
      // written when editing.
      case  1: {
        if ("layout/activity_analytics_permission_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentContainerBinding(component, view);
        }
        // Any tag other than the expected string ends up here. The message carries the layout name
        // and the tag received, so a view whose tag and layout id disagree shows up plainly in the
        // log.
        throw new IllegalArgumentException("The tag for activity_analytics_permission is invalid. Received: " + tag);
      }
      // Slot 2 builds EmailFormBinding. EmailChangeBinding at slot 18 and EmailLoginBinding at
      // slot 85 are separate classes with near names, so check the full class name when changing a
      // case.
      case  2: {
        if ("layout/activity_checkout_request_email_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.EmailFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_request_email is invalid. Received: " + tag);
      }
      // Slot 3 builds ToolbarOverlayBinding. The tag string and the class here belong to this one
      // slot and change together.
      case  3: {
        if ("layout/activity_dropship_voucher_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dropship_voucher is invalid. Received: " + tag);
      }
      // Slot 4 builds LoginScreenBinding, one of three login-named classes alongside
      // LoginFragmentBinding at slot 9 and LoginBinding at slot 52. The three are not
      // interchangeable.
      case  4: {
        if ("layout/activity_entry_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LoginScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
      }
      // Slot 5 builds FilterListOverlayBinding. The filter layouts are spread over slots 5, 24 and
      // 25 in this group, and over 139, 140, 192, 193, 242 and 243 later.
      case  5: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FilterListOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      // Slots 6, 7 and 8 are the three image viewer activities, each bound to a different class:
      // ReviewPhotoBinding, ProductImageViewerBinding and PagerTabsBinding.
      case  6: {
        if ("layout/activity_image_list_viewer_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ReviewPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_list_viewer is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_image_viewer_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductImageViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_image_viewer_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PagerTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_viewer_list is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_login_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Slot 10 builds an Impl class. The cases name whichever concrete class is constructed, Impl
      // or not, and in this group both kinds take the same component and view arguments.
      case  10: {
        if ("layout/activity_main_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_main_language_selection_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LanguageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_language_selection is invalid. Received: " + tag);
      }
      // Slot 12 builds MainLayoutBinding. It is distinct from slot 10's ActivityMainBindingImpl,
      // although both layout names contain main.
      case  12: {
        if ("layout/activity_new_main_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
      }
      // Slot 13 handles the pdf viewer activity. Its fragment counterpart at slot 68 builds
      // PhotoPreviewBinding instead of PdfViewerBinding.
      case  13: {
        if ("layout/activity_pdf_viewer_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
      }
      // Slot 14 builds PlayerBinding for the product video activity.
      case  14: {
        if ("layout/activity_product_video_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_video is invalid. Received: " + tag);
      }
      // Slot 15, the ratings activity, builds FrameBinding. The rating views later in the table
      // each have their own class.
      case  15: {
        if ("layout/activity_ratings_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ratings is invalid. Received: " + tag);
      }
      // Slot 16 builds ToolbarPrimaryScreenBinding for the registration activity. The registration
      // fragments at 85 to 87 use other classes.
      case  16: {
        if ("layout/activity_registration_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarPrimaryScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      // Slot 17 builds MailConfirmationBinding, a different class from the email-named bindings at
      // 2, 18 and 85.
      case  17: {
        if ("layout/activity_registration_confirmation_email_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MailConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_confirmation_email is invalid. Received: " + tag);
      }
      // Slot 18, the reset password activity, builds EmailChangeBinding rather than one of the
      // password-named classes.
      case  18: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.EmailChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      // Slot 19 builds OverlayLoaderBinding for the search activity. The search fragments and
      // views at 69, 91, 92, 220 and 245 use other classes.
      case  19: {
        if ("layout/activity_search_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.OverlayLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Slot 20 builds DialogMessageBinding. Compare DialogBinding at slot 42 and
      // DialogTextBinding at slot 44, which are other classes.
      case  20: {
        if ("layout/activity_session_expired_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_expired is invalid. Received: " + tag);
      }
      // Slots 21 and 22 both build Impl classes: ActivitySettingsBindingImpl and
      // ActivitySocialLoginBindingImpl.
      case  21: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_social_login_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ActivitySocialLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
      }
      // Slot 23 builds SortingOptionsBinding. The sorting option item view at 227 uses
      // SortingItemBinding.
      case  23: {
        if ("layout/activity_sorting_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SortingOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sorting_item is invalid. Received: " + tag);
      }
      // Slot 24 builds PriceRangeFilterBinding for the slider subfilter, while the standard
      // subfilter at slot 25 gets ToolbarOptionListBinding.
      case  24: {
        if ("layout/activity_subfilter_slider_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PriceRangeFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subfilter_slider is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_subfilter_standard_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarOptionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subfilter_standard is invalid. Received: " + tag);
      }
      // Slot 26 builds ProductLoaderBinding for the three sixty image activity.
      case  26: {
        if ("layout/activity_three_sixty_image_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_three_sixty_image is invalid. Received: " + tag);
      }
      // Slot 27 builds OnboardingBinding. view_walkthrough at slot 252 uses a different class,
      // WalkthroughBinding.
      case  27: {
        if ("layout/activity_walkthrough_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
      }
      // Slot 28 builds WebViewBinding for the activity webview. The base web view fragment at 48
      // builds FragmentBaseWebViewBindingImpl instead.
      case  28: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_youtube_video_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.YoutubePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_video is invalid. Received: " + tag);
      }
      // Slot 30 opens the button layouts, slots 30 to 36. Slots 31 and 32 build
      // QuantityCounterBinding and CounterBinding, two classes with overlapping names.
      case  30: {
        if ("layout/button_basket_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_basket is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/button_basket_big_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.QuantityCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_basket_big is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/button_basket_fixed_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_basket_fixed is invalid. Received: " + tag);
      }
      // Slots 33 to 35 all build Impl classes: ButtonGeneralBindingImpl,
      // ButtonGeneralSmallBindingImpl and ButtonGenericBindingImpl.
      case  33: {
        if ("layout/button_general_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_general is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/button_general_small_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonGeneralSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_general_small is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/button_generic_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ButtonGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_generic is invalid. Received: " + tag);
      }
      // Slot 36 builds SocialLinkItemBinding, while the social login activity at 22 builds an Impl
      // class of its own.
      case  36: {
        if ("layout/button_social_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SocialLinkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_social is invalid. Received: " + tag);
      }
      // Slot 37 builds TileButtonBinding. Its layout name starts with content, so it is numbered
      // after all the button_ layouts.
      case  37: {
        if ("layout/content_tile_button_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TileButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_tile_button is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_base_aldi_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BackgroundButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_aldi is invalid. Received: " + tag);
      }
      // Slots 38 to 45 are the dialog layouts. They mix Impl classes (39, 43, 45) with plain ones
      // (38, 40, 41, 42, 44).
      case  39: {
        if ("layout/dialog_liefert_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogLiefertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_liefert is invalid. Received: " + tag);
      }
      // Slot 40 builds ConfirmDialogBinding for the long text dialog.
      case  40: {
        if ("layout/dialog_long_text_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_long_text is invalid. Received: " + tag);
      }
      // Slot 41 builds PrimaryCardBinding for the maintenance mode dialog.
      case  41: {
        if ("layout/dialog_maintenance_mode_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PrimaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_maintenance_mode is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_offline_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline is invalid. Received: " + tag);
      }
      // Slot 43 builds DialogPermissionDeniedBindingImpl. The permission fragments at 70 and 71
      // use PermissionsBinding and ToggleBinding.
      case  43: {
        if ("layout/dialog_permission_denied_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogPermissionDeniedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_denied is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_rating_review_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_review is invalid. Received: " + tag);
      }
      // Slot 45 builds DialogShareBindingImpl, the last of the dialog layouts.
      case  45: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      // Slot 46 builds AnalyticsBinding. The analytics permission activity at slot 1 builds a
      // different class, FragmentContainerBinding.
      case  46: {
        if ("layout/fragment_analytics_consent_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.AnalyticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_analytics_consent is invalid. Received: " + tag);
      }
      // Slot 47 builds ScreenContentBinding for the base main fragment.
      case  47: {
        if ("layout/fragment_base_main_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ScreenContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_main is invalid. Received: " + tag);
      }
      // Slot 48 builds FragmentBaseWebViewBindingImpl, while the activity webview at slot 28 gets
      // WebViewBinding.
      case  48: {
        if ("layout/fragment_base_web_view_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentBaseWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_web_view is invalid. Received: " + tag);
      }
      // Slot 49 builds FragmentBasketBinding, a plain class, while its neighbours at 48 and 50
      // build Impl classes.
      case  49: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      // Slot 50 is the highest slot this method serves, since (50 - 1) / 50 = 0. Slot 51 already
      // gives 1 and goes to bindSecondGroup.
      case  50: {
        if ("layout/fragment_categories_special_buys_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentCategoriesSpecialBuysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_special_buys is invalid. Received: " + tag);
      }
    }
    // Reached only for a slot with no case here. getDataBinder calls this method only for slots 1
    // to 50, all of which have a case, so that path never ends here.
    return null;
  }

  /**
   * Serves slots 51 to 100, the block getDataBinder picks when (slot - 1) / 50 is 1. It follows
   * the same pattern as the first group: match the tag, then construct or throw.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels here must stay within 51 to 100. A label outside that range could never be
    // reached from getDataBinder, because the arithmetic sends such slots to another method.
    switch(localizedLayoutId) {
      // Slot 51 is the first of this block, since (51 - 1) / 50 = 1. It builds
      // CategoryMessageBinding.
      case  51: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CategoryMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      // Slot 52 builds LoginBinding for the change email fragment, the third login-named class
      // next to those at 4 and 9.
      case  52: {
        if ("layout/fragment_change_email_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      }
      // Slot 53 builds ChangePasswordBinding. PasswordBinding at slot 55 and PasswordInputBinding
      // at slot 86 are different classes.
      case  53: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      // Slots 54 and 55 form the deactivate account pair: DeactivateBinding, then PasswordBinding
      // for the password step.
      case  54: {
        if ("layout/fragment_deactivate_account_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DeactivateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deactivate_account is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_deactivate_account_password_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deactivate_account_password is invalid. Received: " + tag);
      }
      // Slot 56 builds EnvironmentDebugBinding for the debug information fragment, while the debug
      // item view at slot 130 builds BasketLabelsBindingImpl.
      case  56: {
        if ("layout/fragment_debug_information_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.EnvironmentDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_information is invalid. Received: " + tag);
      }
      // Slots 57 and 58 are the two delivery and returns fragments. They build
      // ProductDescriptionBinding and FragmentDeliveryReturnsNoDropshipBindingImpl.
      case  57: {
        if ("layout/fragment_delivery_returns_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_returns is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_delivery_returns_no_dropship_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentDeliveryReturnsNoDropshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_returns_no_dropship is invalid. Received: " + tag);
      }
      // Slots 59 and 60 are the dropship voucher fragments: ProductConfirmationBinding for the
      // confirmation layout and PinVoucherBinding for the entry layout.
      case  59: {
        if ("layout/fragment_dropship_voucher_confirmation_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dropship_voucher_confirmation is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_dropship_voucher_entry_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PinVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dropship_voucher_entry is invalid. Received: " + tag);
      }
      // Slot 61 builds SavedRecipesBinding for the favourite recipes fragment.
      case  61: {
        if ("layout/fragment_favourite_recipes_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SavedRecipesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_recipes is invalid. Received: " + tag);
      }
      // Slot 62 builds FragmentHomeBindingImpl. Since (62 - 1) / 50 = 1, the home fragment lives
      // in this method, not the first.
      case  62: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Slot 63 builds CopyTextBinding for the info screen fragment.
      case  63: {
        if ("layout/fragment_info_screen_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CopyTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_screen is invalid. Received: " + tag);
      }
      // Slot 64 builds LanguageSelectionBinding. It differs from slot 11 (LanguageFragmentBinding)
      // and slot 161 (LanguageRadioBinding), the other language layouts.
      case  64: {
        if ("layout/fragment_language_selection_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LanguageSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
      }
      // Slot 65 builds SettingsBinding for fragment_more. The settings activity at 21 and the
      // settings main fragment at 93 build ActivitySettingsBindingImpl and
      // SettingsPermissionsBinding.
      case  65: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      // Slot 66 builds MyAccountBinding.
      case  66: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MyAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      // Slot 67 builds MyShoppingListBinding. The list views at 167 to 173 build their own
      // classes.
      case  67: {
        if ("layout/fragment_my_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MyShoppingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_pdf_viewer_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
      }
      // Slot 69 builds SearchResultsBinding for the perform search fragment.
      case  69: {
        if ("layout/fragment_perform_search_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perform_search is invalid. Received: " + tag);
      }
      // Slots 70 and 71 are the permission fragments: PermissionsBinding and ToggleBinding.
      case  70: {
        if ("layout/fragment_permission_news_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_news is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_permission_toggle_screen_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_toggle_screen is invalid. Received: " + tag);
      }
      // Slot 72 builds ProductListBinding for the preiskick products fragment. The preiskick view
      // layouts follow at slots 185 to 191.
      case  72: {
        if ("layout/fragment_preiskick_products_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preiskick_products is invalid. Received: " + tag);
      }
      // Slot 73 builds ProductDetailBinding and slot 74 builds FragmentProductDetailsPageBinding.
      // These are two plain classes for two separate layouts.
      case  73: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_product_details_page_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentProductDetailsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_page is invalid. Received: " + tag);
      }
      // Slot 75 builds IngredientsBinding for product ingredients. The recipe ingredients fragment
      // at 80 builds RecipeIngredientsBinding.
      case  75: {
        if ("layout/fragment_product_ingredients_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.IngredientsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_ingredients is invalid. Received: " + tag);
      }
      // Slot 76 builds FragmentProductListPageBindingImpl. ProductListBinding at 72 and
      // ProductListItemBinding at 188 are separate classes.
      case  76: {
        if ("layout/fragment_product_list_page_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentProductListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
      }
      // Slot 77 builds NutrientsTableBinding. The nutrient row view at 177 builds TextPairBinding.
      case  77: {
        if ("layout/fragment_product_nutrition_and_general_info_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.NutrientsTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_nutrition_and_general_info is invalid. Received: " + tag);
      }
      // Slot 78 builds RatingFormBinding, one of several rating-named classes, at slots 107, 199,
      // 200, 207 and 243, that must not be swapped.
      case  78: {
        if ("layout/fragment_rating_write_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_write is invalid. Received: " + tag);
      }
      // Slots 79 to 84 are the recipe fragments, and only 83 and 84 build Impl classes. Slot 79
      // builds RecipeDetailBinding.
      case  79: {
        if ("layout/fragment_recipe_details_page_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RecipeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_details_page is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_recipe_ingredients_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RecipeIngredientsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_ingredients is invalid. Received: " + tag);
      }
      // Slot 81 builds RecipeListBinding. The recipe list item view at 207 builds
      // RatingTileBinding, not a recipe-named class.
      case  81: {
        if ("layout/fragment_recipe_list_page_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RecipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_list_page is invalid. Received: " + tag);
      }
      // Slot 82 builds MethodStepsBinding. The method item view at 208 builds
      // CatalogItemOrderBinding.
      case  82: {
        if ("layout/fragment_recipe_method_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MethodStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_method is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_recipe_nutrition_page_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentRecipeNutritionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_nutrition_page is invalid. Received: " + tag);
      }
      // Slot 84 builds FragmentRecipesBindingImpl. Since (84 - 1) / 50 = 1, it stays in this
      // group.
      case  84: {
        if ("layout/fragment_recipes_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipes is invalid. Received: " + tag);
      }
      // Slots 85 to 87 cover the registration fragments: EmailLoginBinding, PasswordInputBinding
      // and CheckboxFormBinding.
      case  85: {
        if ("layout/fragment_registration_email_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.EmailLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_email is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_registration_password_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PasswordInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_password is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_registration_username_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CheckboxFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_username is invalid. Received: " + tag);
      }
      // Slot 88 builds RemoveAllDialogBinding for the remove sheet fragment.
      case  88: {
        if ("layout/fragment_remove_sheet_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RemoveAllDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_sheet is invalid. Received: " + tag);
      }
      // Slot 89 builds ReviewListBinding. The single review view holder at 156 builds
      // ReviewDetailBindingImpl.
      case  89: {
        if ("layout/fragment_reviews_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ReviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
      }
      // Slot 90 builds SpecialBuySaleDatesBinding. Other special buy classes sit at 97, 122 and
      // 228 to 231, each with a close name.
      case  90: {
        if ("layout/fragment_sales_dates_special_buys_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuySaleDatesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sales_dates_special_buys is invalid. Received: " + tag);
      }
      // Slot 91 builds FragmentSearchSuggestionBindingImpl. The suggestion views at 220 and 244 to
      // 246 build other classes.
      case  91: {
        if ("layout/fragment_search_suggestion_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
      }
      // Slot 92 builds StoreSearchBinding for the search tab fragment.
      case  92: {
        if ("layout/fragment_search_tab_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
      }
      // Slots 93 and 94 are the settings fragments: SettingsPermissionsBinding and
      // StoreDetailsBinding. StoreDetailsBinding is not StoreDetailBinding at 124.
      case  93: {
        if ("layout/fragment_settings_main_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SettingsPermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_settings_store_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_store is invalid. Received: " + tag);
      }
      // Slot 95 builds TilesBinding for the shop fragment.
      case  95: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      // Slot 96 builds StoresOverviewBinding. The store view layouts follow at slots 232 to 240.
      case  96: {
        if ("layout/fragment_stores_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoresOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
      }
      // Slot 97 builds SpecialBuysBinding for the special buys tabs fragment.
      case  97: {
        if ("layout/fragment_tabs_special_buys_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs_special_buys is invalid. Received: " + tag);
      }
      // Slot 98 builds WarrantyPeriodBinding, the last fragment layout.
      case  98: {
        if ("layout/fragment_warranty_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.WarrantyPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warranty is invalid. Received: " + tag);
      }
      // Slot 99 builds LayoutEmptyStateBindingImpl, not EmptyStateBinding, which slot 170 builds.
      case  99: {
        if ("layout/layout_empty_state_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LayoutEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
      }
      // Slot 100 closes this block, since (100 - 1) / 50 = 1, and builds ErrorStateBinding. The
      // plain no results layout at 101 builds LayoutNoResultsStateBindingImpl in the next group.
      case  100: {
        if ("layout/layout_no_results_empty_filter_state_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results_empty_filter_state is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only slots 51 to 100 here, all of which have a case, so that path does
    // not reach this return.
    return null;
  }

  /**
   * Serves slots 101 to 150, the block chosen when (slot - 1) / 50 is 2.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The labels run 101 to 150 without gaps, matching the block the caller's arithmetic selects.
    switch(localizedLayoutId) {
      // Slot 101 is the first of this block, since (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/layout_no_results_state_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LayoutNoResultsStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results_state is invalid. Received: " + tag);
      }
      // Slot 102 builds DeliveryAndReturnsBinding for the delivery and returns list item.
      case  102: {
        if ("layout/product_delivery_and_returns_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DeliveryAndReturnsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for product_delivery_and_returns_list_item is invalid. Received: " + tag);
      }
      // Slot 103 builds CheckableItemBinding. CheckableTextBinding at 171 is a different class.
      case  103: {
        if ("layout/row_additional_service_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_additional_service is invalid. Received: " + tag);
      }
      // Slot 104 builds ItemTextBinding for the subcategory row.
      case  104: {
        if ("layout/row_subcategory_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_subcategory is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/toolbar_aldi_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_aldi is invalid. Received: " + tag);
      }
      // Slot 106 is the first view_ layout. It builds HeaderInfoLinkBinding.
      case  106: {
        if ("layout/view_availability_info_header_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HeaderInfoLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_availability_info_header_item is invalid. Received: " + tag);
      }
      // Slot 107 builds RatingReviewBinding for the average rating view.
      case  107: {
        if ("layout/view_average_rating_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_average_rating is invalid. Received: " + tag);
      }
      // Slots 108 to 113 are the badge views. They mix plain classes (DividerBinding,
      // ImageBinding, ImageUrlBinding) with Impl classes at 109, 111 and 113.
      case  108: {
        if ("layout/view_badge_below_pdp_horizontal_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_below_pdp_horizontal is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/view_badge_pdp_horizontal_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBadgePdpHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_pdp_horizontal is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/view_badge_pdp_type_six_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_pdp_type_six is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/view_badge_pdp_vertical_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBadgePdpVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_pdp_vertical is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/view_badge_plp_carousel_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ImageUrlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_plp_carousel is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/view_badge_product_description_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBadgeProductDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge_product_description is invalid. Received: " + tag);
      }
      // Slots 114 to 117 are the basket views. Slot 114 builds CheckoutBinding for the basket
      // header.
      case  114: {
        if ("layout/view_basket_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_header is invalid. Received: " + tag);
      }
      // Slot 115 builds BasketItemBindingImpl. Slots 116 and 117 build the two basket variant Impl
      // classes.
      case  115: {
        if ("layout/view_basket_product_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BasketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_product_item is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/view_basket_variant_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBasketVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_variant is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/view_basket_variant_product_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBasketVariantProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_basket_variant_product_item is invalid. Received: " + tag);
      }
      // Slot 118 builds CalendarItemBinding.
      case  118: {
        if ("layout/view_calendar_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CalendarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_item is invalid. Received: " + tag);
      }
      // Slot 119 builds ViewCardContentTileBindingImpl. The view holder variant at 145 builds
      // ViewHolderCardContentTileBindingImpl.
      case  119: {
        if ("layout/view_card_content_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewCardContentTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_content_tile is invalid. Received: " + tag);
      }
      // Slot 120 builds CarouselInfoBinding. The shimmer at 121 builds ProductCarouselTileBinding,
      // which differs from CarouselTileBinding at 153 and CarouselTitleBinding at 185 by a word or
      // a letter.
      case  120: {
        if ("layout/view_carousel_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CarouselInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/view_carousel_shimmer_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductCarouselTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel_shimmer_layout is invalid. Received: " + tag);
      }
      // Slot 122 builds SpecialBuyCategoryBinding, and slot 123 builds the category tile Impl
      // class.
      case  122: {
        if ("layout/view_category_specialbuy_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuyCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_specialbuy_item is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/view_category_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewCategoryTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_tile is invalid. Received: " + tag);
      }
      // Slot 124 builds StoreDetailBinding, while slot 232 builds StoreDetailBindingImpl. The
      // names differ only by the Impl suffix, so the suffix in each case matters.
      case  124: {
        if ("layout/view_closed_store_details_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_closed_store_details is invalid. Received: " + tag);
      }
      // Slots 125 to 127 are the coming soon views: ComingSoonCardBinding, GuestTileBinding, and
      // an Impl class for the notification item.
      case  125: {
        if ("layout/view_coming_soon_card_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ComingSoonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coming_soon_card is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/view_coming_soon_guest_card_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.GuestTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coming_soon_guest_card is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/view_coming_soon_notification_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewComingSoonNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coming_soon_notification_item is invalid. Received: " + tag);
      }
      // Slots 128 and 129, the two content shimmer layouts, build ContentLargeTileBinding and
      // ShimmerTileBinding.
      case  128: {
        if ("layout/view_content_large_shimmer_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ContentLargeTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_large_shimmer_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/view_content_small_shimmer_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_small_shimmer_layout is invalid. Received: " + tag);
      }
      // Slot 130 builds BasketLabelsBindingImpl for view_debug_item.
      case  130: {
        if ("layout/view_debug_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BasketLabelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_debug_item is invalid. Received: " + tag);
      }
      // Slot 131 builds ListingProductItemBinding. ProductListingItemBinding at 196 swaps the
      // first two words and is a different class.
      case  131: {
        if ("layout/view_detail_carousel_product_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ListingProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_carousel_product is invalid. Received: " + tag);
      }
      // Slot 132 builds RecipeCardBinding for the detail carousel recipe.
      case  132: {
        if ("layout/view_detail_carousel_recipe_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RecipeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_carousel_recipe is invalid. Received: " + tag);
      }
      // Slot 133 builds SalesUnitPriceBinding. The list price view at 163 builds
      // ViewListProductPriceBindingImpl.
      case  133: {
        if ("layout/view_details_product_price_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SalesUnitPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_details_product_price is invalid. Received: " + tag);
      }
      // Slot 134 builds DropShipInfoBinding for the dropship note.
      case  134: {
        if ("layout/view_dropship_note_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DropShipInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dropship_note is invalid. Received: " + tag);
      }
      // Slots 135 and 136, the two edit text layouts, build TextFieldBinding and TextInputBinding.
      case  135: {
        if ("layout/view_edit_text_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_text_layout is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/view_edit_text_normal_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_text_normal_layout is invalid. Received: " + tag);
      }
      // Slot 137 builds ErrorMessageBinding.
      case  137: {
        if ("layout/view_error_message_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ErrorMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_message is invalid. Received: " + tag);
      }
      // Slot 138 builds ViewFeatureTileBindingImpl. The view holder variant at 148 builds
      // ViewHolderFeatureTileBindingImpl.
      case  138: {
        if ("layout/view_feature_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewFeatureTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feature_tile is invalid. Received: " + tag);
      }
      // Slots 139 and 140 are the filter views: an Impl class for the category row and
      // FilterHeaderBinding for the selected list.
      case  139: {
        if ("layout/view_filter_category_row_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewFilterCategoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_category_row is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/view_filter_selected_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_selected_list is invalid. Received: " + tag);
      }
      // Slot 141 builds FreeTextItemBinding.
      case  141: {
        if ("layout/view_free_text_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FreeTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_free_text_item is invalid. Received: " + tag);
      }
      // Slot 142 builds ViewGenericMobileTileBindingImpl. The view holder variant at 149 builds
      // MobileTileBinding, a plain class.
      case  142: {
        if ("layout/view_generic_mobile_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewGenericMobileTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_generic_mobile_tile is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/view_google_service_disabled_error_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreLocatorPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_google_service_disabled_error is invalid. Received: " + tag);
      }
      // Slot 144 builds HeroTileBinding, a plain class, while the view holder hero tile at 151 and
      // the hero slider at 253 build Impl classes.
      case  144: {
        if ("layout/view_hero_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HeroTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_tile is invalid. Received: " + tag);
      }
      // Slots 145 to 157 are the view holder layouts. They are split across this group and the
      // next at the 150/151 boundary.
      case  145: {
        if ("layout/view_holder_card_content_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderCardContentTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_card_content_tile is invalid. Received: " + tag);
      }
      // Slot 146 builds DetailsCarouselBinding for the carousel tile view holder.
      case  146: {
        if ("layout/view_holder_carousel_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.DetailsCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_carousel_tile is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/view_holder_category_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderCategoryTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_category_tile is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_holder_feature_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderFeatureTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_feature_tile is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_holder_generic_mobile_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MobileTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_generic_mobile_tile is invalid. Received: " + tag);
      }
      // Slot 150 is the last of this block, since (150 - 1) / 50 = 2. It builds
      // HomeGreetingsBinding.
      case  150: {
        if ("layout/view_holder_greeting_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HomeGreetingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_greeting_tile is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only slots 101 to 150 here, each with a case, so that path does not
    // return null from this method.
    return null;
  }

  /**
   * Serves slots 151 to 200, the block chosen when (slot - 1) / 50 is 3. Slot 184 in this block
   * passes its view wrapped in a one-element array; all the other cases pass the view itself.
   */
  private final ViewDataBinding bindFourthGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Slot 151 is the first of this block, since (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/view_holder_hero_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderHeroTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_hero_tile is invalid. Received: " + tag);
      }
      // Slots 152 and 153 build HomeTileBinding and CarouselTileBinding for the home content and
      // highlight tiles.
      case  152: {
        if ("layout/view_holder_home_content_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HomeTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_content_tile is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/view_holder_home_highlight_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CarouselTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_highlight_tile is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/view_holder_mbox_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_mbox_tile is invalid. Received: " + tag);
      }
      // Slot 155 builds ViewHolderPreiskickCarouselTileBindingImpl. The preiskick carousel view at
      // 185 builds CarouselTitleBinding.
      case  155: {
        if ("layout/view_holder_preiskick_carousel_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderPreiskickCarouselTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_preiskick_carousel_tile is invalid. Received: " + tag);
      }
      // Slot 156 builds ReviewDetailBindingImpl.
      case  156: {
        if ("layout/view_holder_review_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_review is invalid. Received: " + tag);
      }
      // Slot 157 builds PlaceholderViewBinding for the unsupported tile, the last view holder
      // layout.
      case  157: {
        if ("layout/view_holder_unsupported_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PlaceholderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_unsupported_tile is invalid. Received: " + tag);
      }
      // Slot 158 builds SlideshowImageBinding.
      case  158: {
        if ("layout/view_image_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SlideshowImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
      }
      // Slot 159 builds InfoTitleMessageBinding for the info message row.
      case  159: {
        if ("layout/view_info_message_row_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.InfoTitleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info_message_row is invalid. Received: " + tag);
      }
      // Slot 160 builds CheckboxItemBindingImpl. CheckboxFormBinding at 87 is separate.
      case  160: {
        if ("layout/view_label_checkbox_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_checkbox is invalid. Received: " + tag);
      }
      // Slot 161 builds LanguageRadioBinding.
      case  161: {
        if ("layout/view_language_selection_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LanguageRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_language_selection is invalid. Received: " + tag);
      }
      // Slot 162 builds ViewListHeaderBindingImpl.
      case  162: {
        if ("layout/view_list_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_header is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/view_list_product_price_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewListProductPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_product_price is invalid. Received: " + tag);
      }
      // Slot 164 builds ContentTileBinding for the message tile.
      case  164: {
        if ("layout/view_message_tile_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ContentTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_tile is invalid. Received: " + tag);
      }
      // Slots 165 and 166 build UserGuestBinding and MoreItemBinding for view_more_header and
      // view_more_item.
      case  165: {
        if ("layout/view_more_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.UserGuestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_header is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/view_more_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_item is invalid. Received: " + tag);
      }
      // Slots 167 to 173 cover the list views, and 168, 169 and 173 build Impl classes. Slot 167
      // builds RootLayoutBinding.
      case  167: {
        if ("layout/view_my_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_list_item is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/view_my_list_product_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewMyListProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_list_product_item is invalid. Received: " + tag);
      }
      // Slot 169 builds MyListBindingImpl, not MyListAddedBinding, which slot 244 builds.
      case  169: {
        if ("layout/view_my_list_recyclerview_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_list_recyclerview is invalid. Received: " + tag);
      }
      // Slot 170 builds EmptyStateBinding, which is distinct from LayoutEmptyStateBindingImpl at
      // 99.
      case  170: {
        if ("layout/view_my_shopping_list_empty_state_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_shopping_list_empty_state is invalid. Received: " + tag);
      }
      // Slot 171 builds CheckableTextBinding and slot 172 builds ShoppingListBinding.
      case  171: {
        if ("layout/view_my_shopping_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CheckableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_shopping_list_item is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/view_my_shopping_list_normal_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ShoppingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_my_shopping_list_normal is invalid. Received: " + tag);
      }
      // Slot 173 builds HeaderBarrierBindingImpl for the tick-off header.
      case  173: {
        if ("layout/view_mylist_tickoff_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HeaderBarrierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mylist_tickoff_header is invalid. Received: " + tag);
      }
      // Slots 174 and 175 build ViewNavigationBarBindingImpl for the bar and BasketBinding for the
      // tab.
      case  174: {
        if ("layout/view_navigation_bar_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewNavigationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_bar is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/view_navigation_bar_tab_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_bar_tab is invalid. Received: " + tag);
      }
      // Slot 176 builds NoStoresFoundBinding.
      case  176: {
        if ("layout/view_no_stores_found_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.NoStoresFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_stores_found is invalid. Received: " + tag);
      }
      // Slot 177 builds TextPairBinding for the nutrient row.
      case  177: {
        if ("layout/view_nutrient_row_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nutrient_row is invalid. Received: " + tag);
      }
      // Slots 178 and 179 cover the offline layouts: ErrorBannerBinding and ViewModelTextBinding.
      case  178: {
        if ("layout/view_offline_error_skeleton_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ErrorBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_offline_error_skeleton is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/view_offline_online_bar_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_offline_online_bar is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/view_onetrust_gdpr_dialog_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.GdprPreferenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onetrust_gdpr_dialog is invalid. Received: " + tag);
      }
      // Slot 181 builds OnlineOnlyTextBinding. The regional tag at 210 builds RegionalTextBinding.
      case  181: {
        if ("layout/view_online_only_product_tag_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.OnlineOnlyTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_online_only_product_tag is invalid. Received: " + tag);
      }
      // Slot 182 builds OnSaleHeaderBindingImpl.
      case  182: {
        if ("layout/view_onsalenow_title_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.OnSaleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onsalenow_title is invalid. Received: " + tag);
      }
      // Slot 183 builds ViewPdpAssetListBinding.
      case  183: {
        if ("layout/view_pdp_asset_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPdpAssetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pdp_asset_list is invalid. Received: " + tag);
      }
      // Slot 184, view_pdp_button: MabeBinding's constructor takes a View array, so the single
      // root is wrapped as a one-element array. The View[] overload of getDataBinder has the same
      // case and passes the caller's array through.
      case  184: {
        if ("layout/view_pdp_button_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MabeBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
      }
      // Slot 185 builds CarouselTitleBinding, one letter away from CarouselTileBinding at 153.
      case  185: {
        if ("layout/view_preiskick_carousel_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CarouselTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_carousel is invalid. Received: " + tag);
      }
      // Slots 185 to 191 are the preiskick views, and 186 and 189 build Impl classes. Slot 186
      // builds ProductCardBindingImpl.
      case  186: {
        if ("layout/view_preiskick_carousel_product_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_carousel_product is invalid. Received: " + tag);
      }
      // Slot 187 builds HeaderBinding and slot 190 builds SubheaderBinding, both for preiskick
      // items.
      case  187: {
        if ("layout/view_preiskick_header_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_header_item is invalid. Received: " + tag);
      }
      // Slot 188 builds ProductListItemBinding.
      case  188: {
        if ("layout/view_preiskick_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_list_item is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/view_preiskick_list_page_count_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPreiskickListPageCountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_list_page_count_header is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/view_preiskick_subheader_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SubheaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_subheader_item is invalid. Received: " + tag);
      }
      // Slot 191 builds LoadMoreBinding for the preiskick title item.
      case  191: {
        if ("layout/view_preiskick_title_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preiskick_title_item is invalid. Received: " + tag);
      }
      // Slots 192 to 198 are product views, and 194 and 195 build Impl classes. Slot 192 builds
      // ExpandableFlexboxBinding.
      case  192: {
        if ("layout/view_product_filter_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ExpandableFlexboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_filter_list is invalid. Received: " + tag);
      }
      // Slot 193 builds FilterItemBinding for the product filter toggle.
      case  193: {
        if ("layout/view_product_filter_toggle_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_filter_toggle is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/view_product_for_variant_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewProductForVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_for_variant is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/view_product_item_for_variant_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_item_for_variant is invalid. Received: " + tag);
      }
      // Slot 196 builds ProductListingItemBinding.
      case  196: {
        if ("layout/view_product_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductListingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_list_item is invalid. Received: " + tag);
      }
      // Slot 197 builds ProductAmountBinding. The preiskick count header at 189 builds its own
      // Impl class.
      case  197: {
        if ("layout/view_product_list_page_count_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_list_page_count_header is invalid. Received: " + tag);
      }
      // Slot 198 builds ViewProductStockBinding.
      case  198: {
        if ("layout/view_product_stock_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewProductStockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_stock is invalid. Received: " + tag);
      }
      // Slots 199 and 200 build RatingStarsBindingImpl and RatingCountBinding.
      case  199: {
        if ("layout/view_rating_stars_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rating_stars is invalid. Received: " + tag);
      }
      // Slot 200 ends this block, since (200 - 1) / 50 = 3.
      case  200: {
        if ("layout/view_rating_stars_with_counter_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rating_stars_with_counter is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only slots 151 to 200 here, and every one of them has a case.
    return null;
  }

  /**
   * Serves slots 201 to 250, the block chosen when (slot - 1) / 50 is 4. Slots 221 and 222 wrap
   * the view into an array, like 184 in the previous group.
   */
  private final ViewDataBinding bindFifthGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Slot 201 is the first of this block, since (201 - 1) / 50 = 4. It builds TextBinding.
      case  201: {
        if ("layout/view_recent_search_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recent_search_item is invalid. Received: " + tag);
      }
      // Slots 202 to 209 are the recipe views, and only 204 builds an Impl class. Slot 202 builds
      // RecipeButtonBinding.
      case  202: {
        if ("layout/view_recipe_button_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RecipeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_button is invalid. Received: " + tag);
      }
      // Slot 203 builds AccessibleTextBinding for the recipe ingredient item.
      case  203: {
        if ("layout/view_recipe_ingredient_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.AccessibleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_ingredient_item is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_recipe_ingredient_method_header_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRecipeIngredientMethodHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_ingredient_method_header_item is invalid. Received: " + tag);
      }
      // Slot 205 builds TabsContentBinding and slot 206 builds KitchenEquipmentBinding.
      case  205: {
        if ("layout/view_recipe_ingredients_and_method_tab_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TabsContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_ingredients_and_method_tab is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/view_recipe_kitchen_equipment_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.KitchenEquipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_kitchen_equipment_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_recipe_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_list_item is invalid. Received: " + tag);
      }
      // Slot 208 builds CatalogItemOrderBinding for the recipe method item.
      case  208: {
        if ("layout/view_recipe_method_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.CatalogItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_method_item is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_recipe_nutrition_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRecipeNutritionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_nutrition_item is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_regional_product_tag_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RegionalTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_regional_product_tag is invalid. Received: " + tag);
      }
      // Slot 211 builds ViewReminderPdpBinding.
      case  211: {
        if ("layout/view_reminder_pdp_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewReminderPdpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reminder_pdp is invalid. Received: " + tag);
      }
      // Slot 212 builds SearchFieldBindingImpl.
      case  212: {
        if ("layout/view_resettable_edittext_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SearchFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resettable_edittext is invalid. Received: " + tag);
      }
      // Slots 213 to 215 are the review photo views: PhotosGridBinding, IconBinding and
      // ReviewImageBinding.
      case  213: {
        if ("layout/view_review_comment_photos_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PhotosGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review_comment_photos is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_review_photo_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review_photo_item is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_review_photo_pager_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ReviewImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review_photo_pager is invalid. Received: " + tag);
      }
      // Slot 216 builds BasketSummaryBinding. The row additional service layout at 103 builds
      // CheckableItemBinding.
      case  216: {
        if ("layout/view_row_basket_additional_service_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BasketSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_basket_additional_service is invalid. Received: " + tag);
      }
      // Slot 217 builds NextArrowBindingImpl and slot 219 builds NextArrowBinding. The two layouts
      // differ, and so do their classes, though only by the suffix.
      case  217: {
        if ("layout/view_row_title_next_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.NextArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_title_next is invalid. Received: " + tag);
      }
      // Slot 218 builds TwoLineTextBinding.
      case  218: {
        if ("layout/view_row_title_value_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.TwoLineTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_title_value is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_row_title_value_next_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.NextArrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_row_title_value_next is invalid. Received: " + tag);
      }
      // Slot 220 builds SearchBarBinding.
      case  220: {
        if ("layout/view_search_suggestion_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_suggestion is invalid. Received: " + tag);
      }
      // Slot 221: the ViewSeeMoreRightTextBindingImpl constructor takes a View array. The single
      // root is wrapped so that the same constructor serves both getDataBinder overloads.
      case  221: {
        if ("layout/view_see_more_right_text_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSeeMoreRightTextBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
      }
      // Slot 222 uses the same wrapping for ViewSeeMoreTextBinding, a plain class, unlike slot
      // 221's Impl class.
      case  222: {
        if ("layout/view_see_more_text_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSeeMoreTextBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
      }
      // Slot 223 builds SeeOptionsBinding, and slot 224 builds the plp shimmer binding.
      case  223: {
        if ("layout/view_see_option_button_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SeeOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_see_option_button is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_shimmer_layout_plp_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewShimmerLayoutPlpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shimmer_layout_plp is invalid. Received: " + tag);
      }
      // Slots 225 to 227 are the sort and filter views: FilterSortBarBindingImpl,
      // ArrowToggleBinding and SortingItemBinding.
      case  225: {
        if ("layout/view_sort_filter_bar_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FilterSortBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sort_filter_bar is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_sorting_bar_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ArrowToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sorting_bar is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_sorting_product_option_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SortingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sorting_product_option_item is invalid. Received: " + tag);
      }
      // Slots 228 to 231 are the special buy views, and 229 and 230 build Impl classes. Slot 228
      // builds SpecialBuyHeaderBinding.
      case  228: {
        if ("layout/view_specialbuy_coming_soon_header_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_specialbuy_coming_soon_header_item is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_specialbuy_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSpecialbuyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_specialbuy_item is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/view_specialbuy_note_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_specialbuy_note is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_specialbuy_see_all_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SpecialBuySeeAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_specialbuy_see_all_item is invalid. Received: " + tag);
      }
      // Slot 232 builds StoreDetailBindingImpl; see slot 124 for the plain class with the same
      // stem.
      case  232: {
        if ("layout/view_store_details_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_details is invalid. Received: " + tag);
      }
      // Slots 233 and 238 both build product-named Impl classes, ProductStockInfoBindingImpl and
      // ProductInfoBindingImpl, for store layouts.
      case  233: {
        if ("layout/view_store_list_header_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductStockInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_list_header is invalid. Received: " + tag);
      }
      // Slot 234 builds StoreInfoBinding. Slots 235 to 237 build the marker, opening time and
      // service item classes.
      case  234: {
        if ("layout/view_store_list_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.StoreInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_list_item is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/view_store_marker_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoreMarkerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_marker is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/view_store_opening_time_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoreOpeningTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_opening_time_item is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/view_store_service_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoreServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_service_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/view_store_stock_info_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_stock_info is invalid. Received: " + tag);
      }
      // Slot 239 builds ProductThemeBinding for view_stores_list, and slot 240 builds
      // ViewStoresMapBinding.
      case  239: {
        if ("layout/view_stores_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ProductThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stores_list is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/view_stores_map_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewStoresMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stores_map is invalid. Received: " + tag);
      }
      // Slot 241 builds RequirementTextBinding.
      case  241: {
        if ("layout/view_strength_finder_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RequirementTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_strength_finder is invalid. Received: " + tag);
      }
      // Slot 242 builds FacetLabelBinding for the subfilter checkbox item.
      case  242: {
        if ("layout/view_subfilter_checkbox_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.FacetLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subfilter_checkbox_item is invalid. Received: " + tag);
      }
      // Slot 243 builds RatingBindingImpl for the rating subfilter item.
      case  243: {
        if ("layout/view_subfilter_rating_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_subfilter_rating_item is invalid. Received: " + tag);
      }
      // Slots 244 to 246 are the suggestion views: MyListAddedBinding,
      // SearchSuggestionsBindingImpl and SingleTextBindingImpl.
      case  244: {
        if ("layout/view_suggestion_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.MyListAddedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suggestion_list is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/view_suggestion_recyclerview_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SearchSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suggestion_recyclerview is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/view_suggestion_search_item_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suggestion_search_item is invalid. Received: " + tag);
      }
      // Slots 247 and 248 build PlaceholderRemoveBinding and ViewSwipeShoppingListBinding.
      case  247: {
        if ("layout/view_swipe_remove_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.PlaceholderRemoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swipe_remove is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/view_swipe_shopping_list_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSwipeShoppingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_swipe_shopping_list is invalid. Received: " + tag);
      }
      // Slot 249 builds ViewTextLimitLayoutBinding.
      case  249: {
        if ("layout/view_text_limit_layout_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewTextLimitLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_limit_layout is invalid. Received: " + tag);
      }
      // Slot 250 ends the block, since (250 - 1) / 50 = 4.
      case  250: {
        if ("layout/view_tooltip_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only slots 201 to 250 here, all of which have a case.
    return null;
  }

  /**
   * Serves slots 251 to 253, a partial last block chosen when (slot - 1) / 50 is 5. Slots up to
   * 300 would still reach this method.
   */
  private final ViewDataBinding bindSixthGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Slot 251 builds BasketInfoBindingImpl, since (251 - 1) / 50 = 5.
      case  251: {
        if ("layout/view_variant_basket_recyclerview_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.BasketInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_variant_basket_recyclerview is invalid. Received: " + tag);
      }
      // Slot 252 builds WalkthroughBinding, the last name in alphabetical order.
      case  252: {
        if ("layout/view_walkthrough_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.WalkthroughBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_walkthrough is invalid. Received: " + tag);
      }
      // Slot 253 is view_hero_slider. It is numbered last even though its name sorts earlier,
      // which does no harm because dispatch uses only the number.
      case  253: {
        if ("layout/view_hero_slider_0".equals(tag)) {
          return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHeroSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_slider is invalid. Received: " + tag);
      }
    }
    // Slots 254 to 300 would also arrive here and, having no case, would return null.
    return null;
  }

  /**
   * Returns the library's base adapters mapper as this mapper's single dependency. A new list is
   * built on each call, sized for its one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. The layout id becomes a slot, and slot 0 means an unknown id,
   * which returns null without the tag ever being read. Otherwise the tag must be present, and the
   * slot picks a group method. Trace: slot 119 gives (119 - 1) / 50 = 2, so bindThirdGroup builds
   * ViewCardContentTileBindingImpl if the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id that the static block never put comes back as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // the null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with RuntimeException, while a wrong tag is reported later
        // with IllegalArgumentException. The two failures are told apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because layout_id 0 is never used.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: slots 1 and 50 give index 0, 51 gives 1, 200 gives 3, and 253 gives 5. A
      // slot of 301 would give 6, match no case and fall through to return null.
      switch(methodIndex) {
        case  0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
        case  3: {
          return bindFourthGroup(component, view, localizedLayoutId, tag);
        }
        case  4: {
          return bindFifthGroup(component, view, localizedLayoutId, tag);
        }
        case  5: {
          return bindSixthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id is unknown or when the index has no case. With slots up to 253, only the
    // first of these happens.
    return null;
  }

  /**
   * Reverse of the binding lookup: it turns a root tag string into a layout resource id, or 0 when
   * the tag is null or unknown. Trace: layout/view_tooltip_0 gives R.layout.view_tooltip. Passing
   * that id to getDataBinder gives slot 250, group (250 - 1) / 50 = 4, and a ViewTooltipBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means LayoutIdLookup is never touched for a null tag, so that path does
    // not build its map.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup.layoutTags runs that class's static block. Its map is
    // therefore filled on the first call with a non-null tag, not when this class loads.
    Integer tmpVal = LayoutIdLookup.layoutTags.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    // That is the same not-found value the rest of the class uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding is built from several root views. Only slots 184, 221 and
   * 222 have cases here. Any other known slot, and any unknown id, returns null. Only the first
   * view's tag is read and checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard comes before views[0] is read; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same slot table is used as in the single-view overload, so a slot of 0 again means an
    // unknown id.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No other slots are listed. A layout with a known slot but no case here, such as slot 1,
      // leaves the switch and returns null.
      switch(localizedLayoutId) {
        // Builds the same class as case 184 in bindFourthGroup, which wraps its one view into an
        // array. Here the caller's array is passed through as given.
        case  184: {
          if ("layout/view_pdp_button_0".equals(tag)) {
            return new de.lorbevik.business.android.aldi_at_ahead.databinding.MabeBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_pdp_button is invalid. Received: " + tag);
        }
        // Slot 221 mirrors its case in bindFifthGroup, but passes every supplied root view.
        case  221: {
          if ("layout/view_see_more_right_text_0".equals(tag)) {
            return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSeeMoreRightTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_see_more_right_text is invalid. Received: " + tag);
        }
        // Slot 222 mirrors its case in bindFifthGroup, but passes every supplied root view.
        case  222: {
          if ("layout/view_see_more_text_0".equals(tag)) {
            return new de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSeeMoreTextBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_see_more_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known slots other than 184, 221 and 222.
    return null;
  }

  /**
   * Returns the name registered for a binding property id. SparseArray.get returns null for an id
   * outside 0 to 145, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static map is built when the class is first initialized. In the shown code
   * only getLayoutId triggers that, so the tag table is never built if getLayoutId is never called
   * with a tag.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are the same tag strings the bind cases compare against; values are R.layout ids, the
     * keys of layoutIds. Each pair here must agree with its bind case, or getLayoutId followed by
     * getDataBinder would throw IllegalArgumentException.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(252);

    static {
      // The order of the puts does not matter for a HashMap. Only the exact key string and the id
      // it maps to count.
      layoutTags.put("layout/activity_analytics_permission_0", R.layout.activity_analytics_permission);
      layoutTags.put("layout/activity_checkout_request_email_0", R.layout.activity_checkout_request_email);
      layoutTags.put("layout/activity_dropship_voucher_0", R.layout.activity_dropship_voucher);
      layoutTags.put("layout/activity_entry_0", R.layout.activity_entry);
      layoutTags.put("layout/activity_filter_0", R.layout.activity_filter);
      layoutTags.put("layout/activity_image_list_viewer_0", R.layout.activity_image_list_viewer);
      layoutTags.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      layoutTags.put("layout/activity_image_viewer_list_0", R.layout.activity_image_viewer_list);
      layoutTags.put("layout/activity_login_0", R.layout.activity_login);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_main_language_selection_0", R.layout.activity_main_language_selection);
      layoutTags.put("layout/activity_new_main_0", R.layout.activity_new_main);
      layoutTags.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      layoutTags.put("layout/activity_product_video_0", R.layout.activity_product_video);
      layoutTags.put("layout/activity_ratings_0", R.layout.activity_ratings);
      layoutTags.put("layout/activity_registration_0", R.layout.activity_registration);
      layoutTags.put("layout/activity_registration_confirmation_email_0",
          R.layout.activity_registration_confirmation_email);
      layoutTags.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      layoutTags.put("layout/activity_search_0", R.layout.activity_search);
      layoutTags.put("layout/activity_session_expired_0", R.layout.activity_session_expired);
      layoutTags.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutTags.put("layout/activity_social_login_0", R.layout.activity_social_login);
      layoutTags.put("layout/activity_sorting_item_0", R.layout.activity_sorting_item);
      layoutTags.put("layout/activity_subfilter_slider_0", R.layout.activity_subfilter_slider);
      layoutTags.put("layout/activity_subfilter_standard_0", R.layout.activity_subfilter_standard);
      layoutTags.put("layout/activity_three_sixty_image_0", R.layout.activity_three_sixty_image);
      layoutTags.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
      layoutTags.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutTags.put("layout/activity_youtube_video_0", R.layout.activity_youtube_video);
      layoutTags.put("layout/button_basket_0", R.layout.button_basket);
      layoutTags.put("layout/button_basket_big_0", R.layout.button_basket_big);
      layoutTags.put("layout/button_basket_fixed_0", R.layout.button_basket_fixed);
      layoutTags.put("layout/button_general_0", R.layout.button_general);
      layoutTags.put("layout/button_general_small_0", R.layout.button_general_small);
      layoutTags.put("layout/button_generic_0", R.layout.button_generic);
      layoutTags.put("layout/button_social_0", R.layout.button_social);
      layoutTags.put("layout/content_tile_button_0", R.layout.content_tile_button);
      layoutTags.put("layout/dialog_base_aldi_0", R.layout.dialog_base_aldi);
      layoutTags.put("layout/dialog_liefert_0", R.layout.dialog_liefert);
      layoutTags.put("layout/dialog_long_text_0", R.layout.dialog_long_text);
      layoutTags.put("layout/dialog_maintenance_mode_0", R.layout.dialog_maintenance_mode);
      layoutTags.put("layout/dialog_offline_0", R.layout.dialog_offline);
      layoutTags.put("layout/dialog_permission_denied_0", R.layout.dialog_permission_denied);
      layoutTags.put("layout/dialog_rating_review_0", R.layout.dialog_rating_review);
      layoutTags.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutTags.put("layout/fragment_analytics_consent_0", R.layout.fragment_analytics_consent);
      layoutTags.put("layout/fragment_base_main_0", R.layout.fragment_base_main);
      layoutTags.put("layout/fragment_base_web_view_0", R.layout.fragment_base_web_view);
      layoutTags.put("layout/fragment_basket_0", R.layout.fragment_basket);
      layoutTags.put("layout/fragment_categories_special_buys_0", R.layout.fragment_categories_special_buys);
      layoutTags.put("layout/fragment_category_0", R.layout.fragment_category);
      layoutTags.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
      layoutTags.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      layoutTags.put("layout/fragment_deactivate_account_0", R.layout.fragment_deactivate_account);
      layoutTags.put("layout/fragment_deactivate_account_password_0", R.layout.fragment_deactivate_account_password);
      layoutTags.put("layout/fragment_debug_information_0", R.layout.fragment_debug_information);
      layoutTags.put("layout/fragment_delivery_returns_0", R.layout.fragment_delivery_returns);
      layoutTags.put("layout/fragment_delivery_returns_no_dropship_0", R.layout.fragment_delivery_returns_no_dropship);
      layoutTags.put("layout/fragment_dropship_voucher_confirmation_0", R.layout.fragment_dropship_voucher_confirmation);
      layoutTags.put("layout/fragment_dropship_voucher_entry_0", R.layout.fragment_dropship_voucher_entry);
      layoutTags.put("layout/fragment_favourite_recipes_0", R.layout.fragment_favourite_recipes);
      layoutTags.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTags.put("layout/fragment_info_screen_0", R.layout.fragment_info_screen);
      layoutTags.put("layout/fragment_language_selection_0", R.layout.fragment_language_selection);
      layoutTags.put("layout/fragment_more_0", R.layout.fragment_more);
      layoutTags.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      layoutTags.put("layout/fragment_my_list_0", R.layout.fragment_my_list);
      layoutTags.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      layoutTags.put("layout/fragment_perform_search_0", R.layout.fragment_perform_search);
      layoutTags.put("layout/fragment_permission_news_0", R.layout.fragment_permission_news);
      layoutTags.put("layout/fragment_permission_toggle_screen_0", R.layout.fragment_permission_toggle_screen);
      layoutTags.put("layout/fragment_preiskick_products_0", R.layout.fragment_preiskick_products);
      layoutTags.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      layoutTags.put("layout/fragment_product_details_page_0", R.layout.fragment_product_details_page);
      layoutTags.put("layout/fragment_product_ingredients_0", R.layout.fragment_product_ingredients);
      layoutTags.put("layout/fragment_product_list_page_0", R.layout.fragment_product_list_page);
      layoutTags.put("layout/fragment_product_nutrition_and_general_info_0",
          R.layout.fragment_product_nutrition_and_general_info);
      layoutTags.put("layout/fragment_rating_write_0", R.layout.fragment_rating_write);
      layoutTags.put("layout/fragment_recipe_details_page_0", R.layout.fragment_recipe_details_page);
      layoutTags.put("layout/fragment_recipe_ingredients_0", R.layout.fragment_recipe_ingredients);
      layoutTags.put("layout/fragment_recipe_list_page_0", R.layout.fragment_recipe_list_page);
      layoutTags.put("layout/fragment_recipe_method_0", R.layout.fragment_recipe_method);
      layoutTags.put("layout/fragment_recipe_nutrition_page_0", R.layout.fragment_recipe_nutrition_page);
      layoutTags.put("layout/fragment_recipes_0", R.layout.fragment_recipes);
      layoutTags.put("layout/fragment_registration_email_0", R.layout.fragment_registration_email);
      layoutTags.put("layout/fragment_registration_password_0", R.layout.fragment_registration_password);
      layoutTags.put("layout/fragment_registration_username_0", R.layout.fragment_registration_username);
      layoutTags.put("layout/fragment_remove_sheet_0", R.layout.fragment_remove_sheet);
      layoutTags.put("layout/fragment_reviews_0", R.layout.fragment_reviews);
      layoutTags.put("layout/fragment_sales_dates_special_buys_0", R.layout.fragment_sales_dates_special_buys);
      layoutTags.put("layout/fragment_search_suggestion_0", R.layout.fragment_search_suggestion);
      layoutTags.put("layout/fragment_search_tab_0", R.layout.fragment_search_tab);
      layoutTags.put("layout/fragment_settings_main_0", R.layout.fragment_settings_main);
      layoutTags.put("layout/fragment_settings_store_0", R.layout.fragment_settings_store);
      layoutTags.put("layout/fragment_shop_0", R.layout.fragment_shop);
      layoutTags.put("layout/fragment_stores_0", R.layout.fragment_stores);
      layoutTags.put("layout/fragment_tabs_special_buys_0", R.layout.fragment_tabs_special_buys);
      layoutTags.put("layout/fragment_warranty_0", R.layout.fragment_warranty);
      layoutTags.put("layout/layout_empty_state_0", R.layout.layout_empty_state);
      layoutTags.put("layout/layout_no_results_empty_filter_state_0", R.layout.layout_no_results_empty_filter_state);
      layoutTags.put("layout/layout_no_results_state_0", R.layout.layout_no_results_state);
      layoutTags.put("layout/product_delivery_and_returns_list_item_0", R.layout.product_delivery_and_returns_list_item);
      layoutTags.put("layout/row_additional_service_0", R.layout.row_additional_service);
      layoutTags.put("layout/row_subcategory_0", R.layout.row_subcategory);
      layoutTags.put("layout/toolbar_aldi_0", R.layout.toolbar_aldi);
      layoutTags.put("layout/view_availability_info_header_item_0", R.layout.view_availability_info_header_item);
      layoutTags.put("layout/view_average_rating_0", R.layout.view_average_rating);
      layoutTags.put("layout/view_badge_below_pdp_horizontal_0", R.layout.view_badge_below_pdp_horizontal);
      layoutTags.put("layout/view_badge_pdp_horizontal_0", R.layout.view_badge_pdp_horizontal);
      layoutTags.put("layout/view_badge_pdp_type_six_0", R.layout.view_badge_pdp_type_six);
      layoutTags.put("layout/view_badge_pdp_vertical_0", R.layout.view_badge_pdp_vertical);
      layoutTags.put("layout/view_badge_plp_carousel_0", R.layout.view_badge_plp_carousel);
      layoutTags.put("layout/view_badge_product_description_0", R.layout.view_badge_product_description);
      layoutTags.put("layout/view_basket_header_0", R.layout.view_basket_header);
      layoutTags.put("layout/view_basket_product_item_0", R.layout.view_basket_product_item);
      layoutTags.put("layout/view_basket_variant_0", R.layout.view_basket_variant);
      layoutTags.put("layout/view_basket_variant_product_item_0", R.layout.view_basket_variant_product_item);
      layoutTags.put("layout/view_calendar_item_0", R.layout.view_calendar_item);
      layoutTags.put("layout/view_card_content_tile_0", R.layout.view_card_content_tile);
      layoutTags.put("layout/view_carousel_0", R.layout.view_carousel);
      layoutTags.put("layout/view_carousel_shimmer_layout_0", R.layout.view_carousel_shimmer_layout);
      layoutTags.put("layout/view_category_specialbuy_item_0", R.layout.view_category_specialbuy_item);
      layoutTags.put("layout/view_category_tile_0", R.layout.view_category_tile);
      layoutTags.put("layout/view_closed_store_details_0", R.layout.view_closed_store_details);
      layoutTags.put("layout/view_coming_soon_card_0", R.layout.view_coming_soon_card);
      layoutTags.put("layout/view_coming_soon_guest_card_0", R.layout.view_coming_soon_guest_card);
      layoutTags.put("layout/view_coming_soon_notification_item_0", R.layout.view_coming_soon_notification_item);
      layoutTags.put("layout/view_content_large_shimmer_layout_0", R.layout.view_content_large_shimmer_layout);
      layoutTags.put("layout/view_content_small_shimmer_layout_0", R.layout.view_content_small_shimmer_layout);
      layoutTags.put("layout/view_debug_item_0", R.layout.view_debug_item);
      layoutTags.put("layout/view_detail_carousel_product_0", R.layout.view_detail_carousel_product);
      layoutTags.put("layout/view_detail_carousel_recipe_0", R.layout.view_detail_carousel_recipe);
      layoutTags.put("layout/view_details_product_price_0", R.layout.view_details_product_price);
      layoutTags.put("layout/view_dropship_note_0", R.layout.view_dropship_note);
      layoutTags.put("layout/view_edit_text_layout_0", R.layout.view_edit_text_layout);
      layoutTags.put("layout/view_edit_text_normal_layout_0", R.layout.view_edit_text_normal_layout);
      layoutTags.put("layout/view_error_message_0", R.layout.view_error_message);
      layoutTags.put("layout/view_feature_tile_0", R.layout.view_feature_tile);
      layoutTags.put("layout/view_filter_category_row_0", R.layout.view_filter_category_row);
      layoutTags.put("layout/view_filter_selected_list_0", R.layout.view_filter_selected_list);
      layoutTags.put("layout/view_free_text_item_0", R.layout.view_free_text_item);
      layoutTags.put("layout/view_generic_mobile_tile_0", R.layout.view_generic_mobile_tile);
      layoutTags.put("layout/view_google_service_disabled_error_0", R.layout.view_google_service_disabled_error);
      // The hero slider sits in alphabetical place here, though layoutIds gives it the last slot.
      // The two tables are linked only by resource id, so the difference in order has no effect.
      layoutTags.put("layout/view_hero_slider_0", R.layout.view_hero_slider);
      layoutTags.put("layout/view_hero_tile_0", R.layout.view_hero_tile);
      layoutTags.put("layout/view_holder_card_content_tile_0", R.layout.view_holder_card_content_tile);
      layoutTags.put("layout/view_holder_carousel_tile_0", R.layout.view_holder_carousel_tile);
      layoutTags.put("layout/view_holder_category_tile_0", R.layout.view_holder_category_tile);
      layoutTags.put("layout/view_holder_feature_tile_0", R.layout.view_holder_feature_tile);
      layoutTags.put("layout/view_holder_generic_mobile_tile_0", R.layout.view_holder_generic_mobile_tile);
      layoutTags.put("layout/view_holder_greeting_tile_0", R.layout.view_holder_greeting_tile);
      layoutTags.put("layout/view_holder_hero_tile_0", R.layout.view_holder_hero_tile);
      layoutTags.put("layout/view_holder_home_content_tile_0", R.layout.view_holder_home_content_tile);
      layoutTags.put("layout/view_holder_home_highlight_tile_0", R.layout.view_holder_home_highlight_tile);
      layoutTags.put("layout/view_holder_mbox_tile_0", R.layout.view_holder_mbox_tile);
      layoutTags.put("layout/view_holder_preiskick_carousel_tile_0", R.layout.view_holder_preiskick_carousel_tile);
      layoutTags.put("layout/view_holder_review_0", R.layout.view_holder_review);
      layoutTags.put("layout/view_holder_unsupported_tile_0", R.layout.view_holder_unsupported_tile);
      layoutTags.put("layout/view_image_0", R.layout.view_image);
      layoutTags.put("layout/view_info_message_row_0", R.layout.view_info_message_row);
      layoutTags.put("layout/view_label_checkbox_0", R.layout.view_label_checkbox);
      layoutTags.put("layout/view_language_selection_0", R.layout.view_language_selection);
      layoutTags.put("layout/view_list_header_0", R.layout.view_list_header);
      layoutTags.put("layout/view_list_product_price_0", R.layout.view_list_product_price);
      layoutTags.put("layout/view_message_tile_0", R.layout.view_message_tile);
      layoutTags.put("layout/view_more_header_0", R.layout.view_more_header);
      layoutTags.put("layout/view_more_item_0", R.layout.view_more_item);
      layoutTags.put("layout/view_my_list_item_0", R.layout.view_my_list_item);
      layoutTags.put("layout/view_my_list_product_item_0", R.layout.view_my_list_product_item);
      layoutTags.put("layout/view_my_list_recyclerview_0", R.layout.view_my_list_recyclerview);
      layoutTags.put("layout/view_my_shopping_list_empty_state_0", R.layout.view_my_shopping_list_empty_state);
      layoutTags.put("layout/view_my_shopping_list_item_0", R.layout.view_my_shopping_list_item);
      layoutTags.put("layout/view_my_shopping_list_normal_0", R.layout.view_my_shopping_list_normal);
      layoutTags.put("layout/view_mylist_tickoff_header_0", R.layout.view_mylist_tickoff_header);
      layoutTags.put("layout/view_navigation_bar_0", R.layout.view_navigation_bar);
      layoutTags.put("layout/view_navigation_bar_tab_0", R.layout.view_navigation_bar_tab);
      layoutTags.put("layout/view_no_stores_found_0", R.layout.view_no_stores_found);
      layoutTags.put("layout/view_nutrient_row_0", R.layout.view_nutrient_row);
      layoutTags.put("layout/view_offline_error_skeleton_0", R.layout.view_offline_error_skeleton);
      layoutTags.put("layout/view_offline_online_bar_0", R.layout.view_offline_online_bar);
      layoutTags.put("layout/view_onetrust_gdpr_dialog_0", R.layout.view_onetrust_gdpr_dialog);
      layoutTags.put("layout/view_online_only_product_tag_0", R.layout.view_online_only_product_tag);
      layoutTags.put("layout/view_onsalenow_title_0", R.layout.view_onsalenow_title);
      layoutTags.put("layout/view_pdp_asset_list_0", R.layout.view_pdp_asset_list);
      // view_pdp_button resolves here like any other tag. getLayoutId does not distinguish the
      // layouts that getDataBinder binds from a View array.
      layoutTags.put("layout/view_pdp_button_0", R.layout.view_pdp_button);
      layoutTags.put("layout/view_preiskick_carousel_0", R.layout.view_preiskick_carousel);
      layoutTags.put("layout/view_preiskick_carousel_product_0", R.layout.view_preiskick_carousel_product);
      layoutTags.put("layout/view_preiskick_header_item_0", R.layout.view_preiskick_header_item);
      layoutTags.put("layout/view_preiskick_list_item_0", R.layout.view_preiskick_list_item);
      layoutTags.put("layout/view_preiskick_list_page_count_header_0", R.layout.view_preiskick_list_page_count_header);
      layoutTags.put("layout/view_preiskick_subheader_item_0", R.layout.view_preiskick_subheader_item);
      layoutTags.put("layout/view_preiskick_title_item_0", R.layout.view_preiskick_title_item);
      layoutTags.put("layout/view_product_filter_list_0", R.layout.view_product_filter_list);
      layoutTags.put("layout/view_product_filter_toggle_0", R.layout.view_product_filter_toggle);
      layoutTags.put("layout/view_product_for_variant_0", R.layout.view_product_for_variant);
      layoutTags.put("layout/view_product_item_for_variant_0", R.layout.view_product_item_for_variant);
      layoutTags.put("layout/view_product_list_item_0", R.layout.view_product_list_item);
      layoutTags.put("layout/view_product_list_page_count_header_0", R.layout.view_product_list_page_count_header);
      layoutTags.put("layout/view_product_stock_0", R.layout.view_product_stock);
      layoutTags.put("layout/view_rating_stars_0", R.layout.view_rating_stars);
      layoutTags.put("layout/view_rating_stars_with_counter_0", R.layout.view_rating_stars_with_counter);
      layoutTags.put("layout/view_recent_search_item_0", R.layout.view_recent_search_item);
      layoutTags.put("layout/view_recipe_button_0", R.layout.view_recipe_button);
      layoutTags.put("layout/view_recipe_ingredient_item_0", R.layout.view_recipe_ingredient_item);
      layoutTags.put("layout/view_recipe_ingredient_method_header_item_0",
          R.layout.view_recipe_ingredient_method_header_item);
      layoutTags.put("layout/view_recipe_ingredients_and_method_tab_0", R.layout.view_recipe_ingredients_and_method_tab);
      layoutTags.put("layout/view_recipe_kitchen_equipment_item_0", R.layout.view_recipe_kitchen_equipment_item);
      layoutTags.put("layout/view_recipe_list_item_0", R.layout.view_recipe_list_item);
      layoutTags.put("layout/view_recipe_method_item_0", R.layout.view_recipe_method_item);
      layoutTags.put("layout/view_recipe_nutrition_item_0", R.layout.view_recipe_nutrition_item);
      layoutTags.put("layout/view_regional_product_tag_0", R.layout.view_regional_product_tag);
      layoutTags.put("layout/view_reminder_pdp_0", R.layout.view_reminder_pdp);
      layoutTags.put("layout/view_resettable_edittext_0", R.layout.view_resettable_edittext);
      layoutTags.put("layout/view_review_comment_photos_0", R.layout.view_review_comment_photos);
      layoutTags.put("layout/view_review_photo_item_0", R.layout.view_review_photo_item);
      layoutTags.put("layout/view_review_photo_pager_0", R.layout.view_review_photo_pager);
      layoutTags.put("layout/view_row_basket_additional_service_0", R.layout.view_row_basket_additional_service);
      layoutTags.put("layout/view_row_title_next_0", R.layout.view_row_title_next);
      layoutTags.put("layout/view_row_title_value_0", R.layout.view_row_title_value);
      layoutTags.put("layout/view_row_title_value_next_0", R.layout.view_row_title_value_next);
      layoutTags.put("layout/view_search_suggestion_0", R.layout.view_search_suggestion);
      // The two see more tags also resolve through this map, and both of their layouts are served
      // by the View[] overload as well.
      layoutTags.put("layout/view_see_more_right_text_0", R.layout.view_see_more_right_text);
      layoutTags.put("layout/view_see_more_text_0", R.layout.view_see_more_text);
      layoutTags.put("layout/view_see_option_button_0", R.layout.view_see_option_button);
      layoutTags.put("layout/view_shimmer_layout_plp_0", R.layout.view_shimmer_layout_plp);
      layoutTags.put("layout/view_sort_filter_bar_0", R.layout.view_sort_filter_bar);
      layoutTags.put("layout/view_sorting_bar_0", R.layout.view_sorting_bar);
      layoutTags.put("layout/view_sorting_product_option_item_0", R.layout.view_sorting_product_option_item);
      layoutTags.put("layout/view_specialbuy_coming_soon_header_item_0", R.layout.view_specialbuy_coming_soon_header_item);
      layoutTags.put("layout/view_specialbuy_item_0", R.layout.view_specialbuy_item);
      layoutTags.put("layout/view_specialbuy_note_0", R.layout.view_specialbuy_note);
      layoutTags.put("layout/view_specialbuy_see_all_item_0", R.layout.view_specialbuy_see_all_item);
      layoutTags.put("layout/view_store_details_0", R.layout.view_store_details);
      layoutTags.put("layout/view_store_list_header_0", R.layout.view_store_list_header);
      layoutTags.put("layout/view_store_list_item_0", R.layout.view_store_list_item);
      layoutTags.put("layout/view_store_marker_0", R.layout.view_store_marker);
      layoutTags.put("layout/view_store_opening_time_item_0", R.layout.view_store_opening_time_item);
      layoutTags.put("layout/view_store_service_item_0", R.layout.view_store_service_item);
      layoutTags.put("layout/view_store_stock_info_0", R.layout.view_store_stock_info);
      layoutTags.put("layout/view_stores_list_0", R.layout.view_stores_list);
      layoutTags.put("layout/view_stores_map_0", R.layout.view_stores_map);
      layoutTags.put("layout/view_strength_finder_0", R.layout.view_strength_finder);
      layoutTags.put("layout/view_subfilter_checkbox_item_0", R.layout.view_subfilter_checkbox_item);
      layoutTags.put("layout/view_subfilter_rating_item_0", R.layout.view_subfilter_rating_item);
      layoutTags.put("layout/view_suggestion_list_0", R.layout.view_suggestion_list);
      layoutTags.put("layout/view_suggestion_recyclerview_0", R.layout.view_suggestion_recyclerview);
      layoutTags.put("layout/view_suggestion_search_item_0", R.layout.view_suggestion_search_item);
      layoutTags.put("layout/view_swipe_remove_0", R.layout.view_swipe_remove);
      layoutTags.put("layout/view_swipe_shopping_list_0", R.layout.view_swipe_shopping_list);
      layoutTags.put("layout/view_text_limit_layout_0", R.layout.view_text_limit_layout);
      layoutTags.put("layout/view_tooltip_0", R.layout.view_tooltip);
      layoutTags.put("layout/view_variant_basket_recyclerview_0", R.layout.view_variant_basket_recyclerview);
      // The last put of the static block. After this the map is only read, through getLayoutId.
      layoutTags.put("layout/view_walkthrough_0", R.layout.view_walkthrough);
    }
  }

  /**
   * Holder for property names, built on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 146 matches the ids 0 through 145 put below, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(146);

    static {
      // Id 0 is named _all. Every other id from 1 to 145 names a single bindable property.
      sKeys.put(0, "_all");
      sKeys.put(1, "addAllIngredientButtonText");
      sKeys.put(2, "addBasketButtonText");
      sKeys.put(3, "addBundleButtonEnabled");
      sKeys.put(4, "addButtonEnabled");
      sKeys.put(5, "addButtonState");
      sKeys.put(6, "addButtonText");
      sKeys.put(7, "additionalService");
      sKeys.put(8, "ancestorMaxOrderExceeded");
      sKeys.put(9, "ancestorMaxOrderQuantity");
      sKeys.put(10, "animatedButtonState");
      sKeys.put(11, "appleText");
      sKeys.put(12, "applyButtonText");
      sKeys.put(13, "articleType");
      sKeys.put(14, "averageRating");
      sKeys.put(15, "badgeImage");
      sKeys.put(16, "badgeImageRectangle");
      sKeys.put(17, "badgeUrl");
      sKeys.put(18, "bannerViewModel");
      sKeys.put(19, "basketEnabled");
      sKeys.put(20, "buttonEnabled");
      sKeys.put(21, "buttonText");
      sKeys.put(22, "buttonVisible");
      sKeys.put(23, "checked");
      sKeys.put(24, "clearButtonText");
      sKeys.put(25, "confirmButtonText");
      sKeys.put(26, "confirmPassswordButtonText");
      sKeys.put(27, "createAccountText");
      sKeys.put(28, "deliveryReturnsButtonText");
      sKeys.put(29, "depositPrice");
      sKeys.put(30, "descriptionButtonText");
      sKeys.put(31, "directionText");
      sKeys.put(32, "directionsButtonText");
      sKeys.put(33, "directionsText");
      sKeys.put(34, "dropshipButtonText");
      sKeys.put(35, "emptyStateEmptyFilterViewModel");
      sKeys.put(36, "emptyStatePlpViewModel");
      sKeys.put(37, "emptyStateViewModel");
      sKeys.put(38, "enabled");
      sKeys.put(39, "errorViewModel");
      sKeys.put(40, "facebookText");
      sKeys.put(41, "favourite");
      sKeys.put(42, "filterButtonText");
      sKeys.put(43, "findStoreButtonText");
      sKeys.put(44, "forgotPasswordButtonText");
      sKeys.put(45, "forgotPasswordText");
      sKeys.put(46, "forgotPwdText");
      sKeys.put(47, "generalButtonText");
      sKeys.put(48, "googleText");
      sKeys.put(49, "guestEmailConfirmButtonText");
      sKeys.put(50, "guestEmailFieldText");
      sKeys.put(51, "guestText");
      sKeys.put(52, "hasPinCode");
      sKeys.put(53, "hasStock");
      sKeys.put(54, "header");
      sKeys.put(55, "helpfulAnswered");
      sKeys.put(56, "helpfulCount");
      sKeys.put(57, "helpfulReviewNoText");
      sKeys.put(58, "helpfulReviewYesText");
      sKeys.put(59, "imageUrl");
      sKeys.put(60, "ingredient");
      sKeys.put(61, "ingredientHeader");
      sKeys.put(62, "ingredientsButtonText");
      sKeys.put(63, "isBundle");
      // Ids are assigned in alphabetical order of name, so item is 65 and language follows at 66.
      sKeys.put(64, "isStoreListFromPDP");
      sKeys.put(65, "item");
      sKeys.put(66, "language");
      sKeys.put(67, "leftIconVisible");
      sKeys.put(68, "liefertButtonText");
      sKeys.put(69, "maxOrderQuantity");
      sKeys.put(70, "model");
      sKeys.put(71, "nearMeText");
      sKeys.put(72, "nextButtonText");
      sKeys.put(73, "notHelpfulCount");
      sKeys.put(74, "nutrient");
      sKeys.put(75, "nutritionAndGeneralInfoButtonText");
      sKeys.put(76, "pdfAsset");
      sKeys.put(77, "preiskickMoreInfoText");
      sKeys.put(78, "price");
      sKeys.put(79, "priceDisplayed");
      sKeys.put(80, "product");
      sKeys.put(81, "productEnabled");
      sKeys.put(82, "productUrl");
      sKeys.put(83, "quantity");
      sKeys.put(84, "ratingCount");
      sKeys.put(85, "reminderLabel");
      sKeys.put(86, "reported");
      sKeys.put(87, "reviewButtonText");
      sKeys.put(88, "reviewProductButtonText");
      sKeys.put(89, "reviewProductText");
      sKeys.put(90, "reviewUserData");
      sKeys.put(91, "rightIconVisible");
      sKeys.put(92, "salesUnit");
      sKeys.put(93, "saved");
      sKeys.put(94, "searchTerm");
      sKeys.put(95, "secondRightIconVisible");
      sKeys.put(96, "seeLessButtonText");
      sKeys.put(97, "seeMoreButtonText");
      sKeys.put(98, "seeOptionsQuantityText");
      sKeys.put(99, "seeOptionsText");
      sKeys.put(100, "selected");
      sKeys.put(101, "service");
      sKeys.put(102, "shouldShowBookmark");
      sKeys.put(103, "shouldShowDepositType");
      sKeys.put(104, "shouldShowDropShipAvailability");
      sKeys.put(105, "shouldShowFavouriteButton");
      sKeys.put(106, "shouldShowOptionsButtonWithQuantity");
      sKeys.put(107, "shouldShowSpecialBuyAvailability");
      sKeys.put(108, "showDepositType");
      sKeys.put(109, "showMaxAmountReached");
      sKeys.put(110, "showOptionsButton");
      sKeys.put(111, "showOptionsButtonWithQuantity");
      sKeys.put(112, "signinButtonText");
      sKeys.put(113, "signinText");
      sKeys.put(114, "social");
      sKeys.put(115, "sortingEnabled");
      sKeys.put(116, "sortingVisible");
      sKeys.put(117, "starRatings");
      sKeys.put(118, "stock");
      sKeys.put(119, "stockAmount");
      sKeys.put(120, "stockAvailable");
      sKeys.put(121, "stockDisplayed");
      sKeys.put(122, "store");
      sKeys.put(123, "storeCheckerButton");
      sKeys.put(124, "storeStockCheckerButtonText");
      sKeys.put(125, "submitReviewButtonText");
      sKeys.put(126, "suggestion");
      sKeys.put(127, "swipeLeftRemoveText");
      sKeys.put(128, "taxIncluded");
      sKeys.put(129, "text");
      sKeys.put(130, "textVisible");
      sKeys.put(131, "title");
      sKeys.put(132, "totalPrice");
      sKeys.put(133, "totalUnitCount");
      sKeys.put(134, "twitterText");
      sKeys.put(135, "typeToAddText");
      sKeys.put(136, "unitPrice");
      sKeys.put(137, "updateEmailButtonText");
      sKeys.put(138, "updatePasswordButtonText");
      sKeys.put(139, "value");
      // Trace: convertBrIdToString(140) returns viewModel, while 146 or any higher id returns
      // null.
      sKeys.put(140, "viewModel");
      sKeys.put(141, "visibility");
      sKeys.put(142, "warrantyButtonText");
      sKeys.put(143, "warrantyLinkButtonText");
      sKeys.put(144, "wasPrice");
      // 145 is the highest id. A new name put here needs the next free id, or an existing id would
      // be overwritten.
      sKeys.put(145, "wishlisted");
    }
  }
}
