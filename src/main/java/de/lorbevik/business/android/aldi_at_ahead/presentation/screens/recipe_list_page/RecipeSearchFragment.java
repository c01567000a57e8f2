/*
 * Shows recipe search results by reusing RecipeListPage with the search query as its input. It
 * adds a blue toolbar and status bar, reports search events to SearchTracker from the page's
 * callbacks, and chooses between two no-result banners by result count. The status bar style is
 * applied again after each visibility change, resume and title change, each time after the
 * superclass call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SearchTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class RecipeSearchFragment extends RecipeListPage {

    public static RecipeSearchFragment newInstance(@NonNull String query) {
        final RecipeSearchFragment fragment = new RecipeSearchFragment();
        final Bundle args = new Bundle();
        // The query fills both the list id and the category name keys, so it stands for both
        // values.
        args.putString("ARGUMENT_LIST_ID", query);
        args.putString("ARGUMENT_CATEGORY_NAME", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMessageDismissed(@Nullable final String query, final int response) {
        SearchTracker.trackRecipeSearch(query, response);
        SearchTracker.trackShowAllRecipes(response);
    }

    @Override
    public void onSearchCleared(@NonNull final String query) {
        // Reported as a null search under the "Search Recipes" label, together with the cleared
        // query.
        SearchTracker.trackNullSearch("Search Recipes", query);
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        // Runs after super so this style is the last one applied; the same call is repeated in
        // onFragmentVisible, setTitle and onResume.
        setStatusBarStyle(R.color.checkbox_blue_selected, false);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setStatusBarStyle(R.color.checkbox_blue_selected, false);
    }

    @Override
    public void setTitle(@NonNull String title) {
        setStatusBarStyle(R.color.checkbox_blue_selected, false);
        // White text and a white back icon are used so they stand out on the blue toolbar.
        showToolbar(
            ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.checkbox_blue_selected)
                .setText(title)
                .setTextColor(R.color.white)
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.checkbox_blue_selected, false);

    }

    @Override
    public void showEmptyState(@NonNull String query, boolean showFullResult, int size) {
        if (!showFullResult) {
            // A size of 0 shows the not-found header with the query placed in the footer; any
            // other size, such as 4, shows the generic no-suggestions texts instead.
            if(size == 0){
                applyAlertBanner(
                    AlertBanner.builder()
                        .setIcon(R.drawable.ic_no_results)
                        .setHeaderText(getString(R.string.recipelist_norecipesfound_header))
                        .setFooterText(getString(R.string.recipelist_norecipesfound_label, query))
                        .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                        .build()
                );
            } else {
                applyAlertBanner(
                    AlertBanner.builder()
                        .setIcon(R.drawable.ic_no_results)
                        .setHeaderText(getString(R.string.search_norecipesuggestionstitle_label))
                        .setFooterText(getString(R.string.search_norecipesuggestionsdesc_label))
                        .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                        .build()
                );
            }
        } else {
            // As in the list page, a full result here is shown as a server error, and the title is
            // cleared.
            showServerError();
            setTitle("");
        }
    }

    @Override
    public void onBannerDismissed(@NonNull String query, int position) {
        // A banner dismissal is reported as a click on the search result at the given position.
        SearchTracker.trackSearchResultClick(query, position);
    }
}
