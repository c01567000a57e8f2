/*
 * Contract through which the main presenter drives the tabbed main screen. It covers filling and
 * refreshing the navigation items, selecting tabs and opening screens by page key and content
 * type, badges, back-stack resets, deep links, messages and the update and offline prompts.
 * Implementers decide how each call is rendered.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.deeplinking.DeepLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;

import java.util.List;
import java.util.Map;

public interface MainView extends BaseView {

    void openHome();

    /**
     * showNavigationItems and updateNavigationItems both require a non-null list; an empty list is
     * allowed by the signature.
     */
    void showNavigationItems(@NonNull List<ObservableToggleItem> items);

    void openScreen(final String pageKey, final SearchContentType screenTag, int position);

    /**
     * The resolveRedirect flag is passed through unchanged, alongside the tab position.
     */
    void setTabSelected(int position, boolean resolveRedirect);

    void updateNavigationItems(@NonNull List<ObservableToggleItem> items);

    void selectTab(int position);

    void clearBackStack();

    void handleDeepLink(DeepLink deepLink);

    void showToast(String message);

    void setTabBadge(int badgeCount, int position);

    void resetToHome();

    void showUpdatePrompt();

    /**
     * Unlike the other methods, this one and tryNavigateToScreen return a boolean, so the caller
     * learns the outcome of navigating by key with its string parameters.
     */
    boolean tryNavigateToTab(int position, String key, Map<String, String> params);

    boolean tryNavigateToScreen(int position, String key, Map<String, String> params);

    void showNoInternet();
}
