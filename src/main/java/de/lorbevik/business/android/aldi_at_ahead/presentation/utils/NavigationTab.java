/*
 * Defines the app's navigation destinations, each pairing a key, a screen link and an icon name
 * with the fragment class to open, bundled drawables for the tab bar and the More menu, and a flag
 * for guest use. The static lookups scan values() in declaration order and return the first match,
 * falling back to NONE, so where strings repeat the order of the constants decides which entry
 * wins. The icon helpers instead resolve icon names to drawables at runtime by resource name, and
 * use bundled placeholders when no drawable has that name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_de.R;

public enum NavigationTab {

    /**
     * Arguments are key, link, icon name, fragment class, tab icon, selected tab icon, More-menu
     * icon and guest availability; 0 stands for no drawable.
     */
    HOME("home", "home", "aldi", HomeFragment.class, R.drawable.aldi, R.drawable.aldi_selected, R.drawable.aldi_more, true),
    SHOP("shop", "shop_entry_screen", "store", ShopFragment.class, R.drawable.store, R.drawable.store_selected, R.drawable.store_more, true),
    BASKET("basket", "basket", "basket", BasketFragment.class, R.drawable.basket, R.drawable.basket_selected, R.drawable.basket_more, true),
    RECIPES("recipes", "recipe_landing_page", "cutlery", RecipesFragment.class, R.drawable.cutlery, R.drawable.cutlery_selected, R.drawable.cutlery_more, true),
    MORE("more", "more_menu", "ellipsis_h", MoreFragment.class, R.drawable.ellipsis_h, R.drawable.ellipsis_h_selected, 0, true),
    SHOPPINGLIST("my_shoppinglist", "shopping_list", "shopping_list", MyListFragment.class, R.drawable.shopping_list, R.drawable.shopping_list_selected, R.drawable.shopping_list_more, true),
    STORELOCATOR("store_locator", "store_locator", "map_marker", PerformSearchFragment.class, R.drawable.map_marker, R.drawable.map_marker_selected, R.drawable.map_marker_more, true),
    MYACCOUNT("my_account", "my_account", "user", MyAccountFragment.class, R.drawable.user, R.drawable.user_selected, R.drawable.user_more, false),
    SETTINGSPREFERENCES("settings_preferences", "settings_preferences", "cog", BasketFragment.class, 0, 0, R.drawable.cog_more, true),
    MYWISHLIST("my_wishlist", "wishlist", "heart", MyListFragment.class, 0, 0, R.drawable.heart_more, false),
    SHAREAPP("share_app", "share_app", "share_alt", BaseFragment.class, 0, 0, R.drawable.share_alt_more, true),
    DROPSHIPVOUCHER("dropship_voucher", "dropship_voucher", "ticket", BaseFragment.class, 0, 0, R.drawable.ticket_more, true),
    MYRECIPES("my_recipes", "my_recipes", "cutlery", FavouriteRecipesFragment.class, 0, 0, R.drawable.cutlery_more, false),
    LEGAL("legal", "legal_statement", "scale", GenericInfoFragment.class, 0, 0, R.drawable.scale_more, true),
    HELP("help", "contact", "info_circle", BaseFragment.class, 0, 0, R.drawable.info_circle_more, true),
    LINKTOWEB("link_to_web", "link_to_web", "globe", BaseFragment.class, 0, 0, R.drawable.globe_more, true),
    DEBUG("debug", "debug", "debug", DebugInformationFragment.class, 0, 0, R.drawable.debug_more, true),
    /**
     * TRUCK and BELL reuse DEBUG's key and link, so fromKey("debug") and fromLink("debug") return
     * DEBUG; fromIconUrl finds them by their own icon names.
     */
    TRUCK("debug", "debug", "truck_more", BaseFragment.class, 0, 0, R.drawable.truck_more, true),
    BELL("debug", "debug", "bell_more", BaseFragment.class, 0, 0, R.drawable.bell_more, true),
    /**
     * NONE is the fallback of every lookup, and its empty key and link make fromKey("") and
     * fromLink("") return it, because no earlier constant has an empty key or link.
     */
    NONE("", "", "globe", BaseFragment.class, R.drawable.ic_external_link, R.drawable.ic_external_link_selected, R.drawable.globe_more, true);

    private final String key;
    private final String link;
    private final String iconUrl;
    private final Class<? extends Fragment> fragmentClass;
    @DrawableRes
    private final int icon;
    @DrawableRes
    private final int selectedIcon;
    @DrawableRes
    private final int moreMenuIcon;
    boolean availableForGuest;

    NavigationTab(String key, String link, String iconUrl, Class<? extends Fragment> fragmentClass, int icon, int selectedIcon, int more, boolean availableForGuest) {
        this.key = key;
        this.link = link;
        this.iconUrl = iconUrl;
        this.fragmentClass = fragmentClass;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.moreMenuIcon = more;
        this.availableForGuest = availableForGuest;
    }

    /**
     * RECIPES and MYRECIPES share the icon name "cutlery", so "cutlery" yields RECIPES, the
     * earlier constant; a null or unknown name matches nothing and yields NONE.
     */
    public static NavigationTab fromIconUrl(String iconUrl) {
        return Stream.of(values())
                .filter(tab -> tab.getIconUrl().equals(iconUrl))
                .findFirst()
                .orElse(NavigationTab.NONE);
    }

    public static NavigationTab fromKey(String key) {
        return Stream.of(values())
                .filter(tab -> tab.getKey().equals(key))
                .findFirst()
                .orElse(NONE);
    }

    /**
     * Takes the first constant whose key equals key or whose link equals linkToScreen: key
     * "basket" with link "home" gives HOME, because HOME is declared before BASKET.
     */
    public static NavigationTab fromKeyOrLinkToScreen(String key, String linkToScreen) {
        return Stream.of(values())
                .filter(tab -> tab.getKey().equals(key) || tab.getLink().equals(linkToScreen))
                .findFirst()
                .orElse(NONE);
    }

    /**
     * Keys and links differ for some constants: SHOP's link is "shop_entry_screen", so
     * fromLink("shop") gives NONE while fromKey("shop") gives SHOP.
     */
    public static NavigationTab fromLink(@NonNull String link) {
        return Stream.of(values())
                .filter(tab -> tab.getLink().equals(link))
                .findFirst()
                .orElse(NavigationTab.NONE);
    }

    /**
     * getIdentifier returns 0 when no drawable in this package has the name, and a placeholder is
     * then chosen; for example, an unknown "rocket_selected" outside the More menu gives
     * ic_external_link_selected.
     */
    public static int getImageResource(String imageName, Context context, boolean moreMenu) {
        int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        if (resId <= 0) {
            // placeholder image
            if (moreMenu) {
                resId = R.drawable.globe_more;
            } else if (imageName.endsWith("_selected")) {
                resId = R.drawable.ic_external_link_selected;
            } else {
                resId = R.drawable.ic_external_link;
            }
        }
        return resId;
    }

    /**
     * A null name becomes "", so the lookup is for "_more"; "basket" looks up basket_more, and a
     * name with no matching drawable gives globe_more.
     */
    public static int getMoreIconFromIconUrl(String iconUrl, Context context) {
        if (iconUrl == null) {
            iconUrl = "";
        }
        return getImageResource(iconUrl + "_more", context, true);
    }

    /**
     * For "store" this looks up store_selected when selected and store otherwise, falling back to
     * the external-link placeholders.
     */
    @DrawableRes
    public static int getTabIcon(boolean isSelected, String iconUrl, Context context) {
        if (iconUrl == null) {
            iconUrl = "";
        }
        return isSelected ? getImageResource(iconUrl + "_selected", context, false) : getImageResource(iconUrl, context, false);
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getKey() {
        return key;
    }

    public String getLink() {
        return link;
    }

    public int getMoreMenuIcon() {
        return moreMenuIcon;
    }

    public boolean isAvailableForGuest() {
        return availableForGuest;
    }
}
