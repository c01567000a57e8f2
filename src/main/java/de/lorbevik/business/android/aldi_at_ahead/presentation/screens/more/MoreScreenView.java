/*
 * The view contract for the more screen, extending MainBaseView. It covers rendering top and
 * bottom navigation item lists, opening an item, a web view or a URL, loading, error and offline
 * states, login state, and showing or closing the menu. getTitle is its only method that returns a
 * value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;

import java.util.List;

public interface MoreScreenView extends MainBaseView {

    /**
     * The wildcard accepts lists of any NavigationMenuItem subtype.
     */
    void showTopItems(List<? extends NavigationMenuItem> list);

    void showBottomItems(List<? extends NavigationMenuItem> list);

    void openNavigationItem(NavigationMenuItem targetNavigationItem);

    void openWebView(String title, boolean showToolbar, WebViewConfig config, WebViewType type);

    /**
     * withAnimation lets callers choose whether the visibility change is animated.
     */
    void setMenuVisibility(boolean visible, boolean withAnimation);

    void renderState(ItemKeyValue navigationItem);

    void showEmptyMessage();

    void showLogin();

    String getTitle();

    void refreshMenu();

    void showLoading();

    void hideLoading();

    void showError();

    void setLoggedIn(boolean loggedIn);

    void showToast(String message);

    void closeMenu();

    void showLogoutConfirmation();

    void updateMenu();

    /**
     * The external flag is passed through with the URL to the implementing view.
     */
    void openUrl(String url, boolean external);

    void navigateBack();

    void showOfflineError();
}
