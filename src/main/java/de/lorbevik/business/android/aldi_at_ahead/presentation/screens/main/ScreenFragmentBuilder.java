/*
 * Builds the Fragment for a navigation tab. Each static factory resolves a NavigationTab from a
 * menu item, a toggle item or a raw link, then presets the page key, fragment class and flags.
 * buildFragment2 creates the class reflectively and attaches an arguments Bundle. Extra argument
 * keys are chosen by comparing the class with the store locator, legal and shopping list tabs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalPageType;

public class ScreenFragmentBuilder {
    /**
     * Both flags default to false, so a builder made with new and no setters sends false for each.
     */
    private boolean showInMoreMenu = false;
    private boolean forShoppingList = false;
    /**
     * Required: buildFragment2 throws when this was never set.
     */
    private Class<? extends Fragment> fragmentClass;
    private String pageKey;

    /**
     * The tab is resolved from the item's subtitle, but the page key comes from the item's own key
     * rather than from the tab. This is the only factory that marks the fragment as shown in the
     * more menu.
     */
    public static ScreenFragmentBuilder fromNavigationLink(NavigationMenuItem moreNavigationItem) {
        NavigationTab tab = NavigationTab.fromLink(moreNavigationItem.getSubtitle());
        return new ScreenFragmentBuilder().setPageKey(moreNavigationItem.getKey()).setFragmentClass(tab.getFragmentClass()).setShownInMoreMenu(true);
    }

    /**
     * Resolves the tab from the toggle item's id and description and takes both the page key and
     * the class from that tab.
     */
    public static ScreenFragmentBuilder fromKeyOrLinkItem(ObservableToggleItem toggleItem) {
        NavigationTab tab = NavigationTab.fromKeyOrLinkToScreen(toggleItem.getId(), toggleItem.getDescription());
        return new ScreenFragmentBuilder().setPageKey(tab.getKey()).setFragmentClass(tab.getFragmentClass()).setShownInMoreMenu(false);
    }

    /**
     * The only factory that sets forShoppingList to true. The flag reaches the Bundle only when
     * the resolved class is the shopping list tab's class.
     */
    public static ScreenFragmentBuilder fromLink(@NonNull String link) {
        NavigationTab tab = NavigationTab.fromLink(link);
        return new ScreenFragmentBuilder().setPageKey(tab.getKey()).setFragmentClass(tab.getFragmentClass()).setShownInMoreMenu(false).setForShoppingList(true);
    }

    /**
     * Returns null, not throwing, when reflective creation fails with an access or instantiation
     * error, so callers must handle a null fragment.
     */
    public Fragment buildFragment2() {
        if (fragmentClass == null)
            throw new IllegalArgumentException("Please provide a fragmentClass before calling buildFragment()");

        try {
            // Class.newInstance needs an accessible no-argument constructor on the fragment class.
            Fragment fragment = fragmentClass.newInstance();
            Bundle arguments = new Bundle();
            // Every built fragment gets the more-menu flag, whatever its tab.
            arguments.putBoolean("ARG_FOR_MORE_MENU", showInMoreMenu);
            // Classes are compared by identity in this order, and the first match wins. For
            // example, a legal item from fromNavigationLink gets ARG_FOR_MORE_MENU true,
            // ARG_PAGE_KEY set to the item key and ARG_PAGE_TYPE set to the LEGAL ordinal. Any
            // other class gets only the more-menu flag.
            if (fragmentClass == NavigationTab.STORELOCATOR.getFragmentClass()) {
                arguments.putSerializable("ARGUMENT_SCREEN_TAG", SearchContentType.STORE);
                arguments.putBoolean("arg_from_bottom_bar", true);
            } else if (fragmentClass == NavigationTab.LEGAL.getFragmentClass()) {
                arguments.putString("ARG_PAGE_KEY", pageKey);
                // Stored as an ordinal, so reordering the LegalPageType constants changes what a
                // reader of this argument decodes.
                arguments.putInt("ARG_PAGE_TYPE", LegalPageType.LEGAL.ordinal());
            } else if (fragmentClass == NavigationTab.SHOPPINGLIST.getFragmentClass()) {
                arguments.putBoolean("ARG_FOR_SHOPPING_LIST", forShoppingList);
            }
            fragment.setArguments(arguments);
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            return null;
        }
    }

    public ScreenFragmentBuilder setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public ScreenFragmentBuilder setShownInMoreMenu(boolean showInMoreMenu) {
        this.showInMoreMenu = showInMoreMenu;
        return this;
    }

    public ScreenFragmentBuilder setPageKey(String pageKey) {
        this.pageKey = pageKey;
        return this;
    }

    public ScreenFragmentBuilder setForShoppingList(boolean forShoppingList) {
        this.forShoppingList = forShoppingList;
        return this;
    }

    public enum AppBarMode {
        COLLAPSING,
        FIXED,
        NO_BOTTOM_BAR
    }
}
