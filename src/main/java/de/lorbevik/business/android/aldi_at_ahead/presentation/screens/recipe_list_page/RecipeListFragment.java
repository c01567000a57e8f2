/*
 * Shows a recipe list for one category by reusing RecipeListPage and supplying the arguments, a
 * white toolbar with a back arrow, and the empty and error states. newInstance stores the list id,
 * category name and an optional id under string keys in the argument bundle.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class RecipeListFragment extends RecipeListPage {

    public static RecipeListFragment newInstance(@NonNull String listId, @NonNull String categoryName, String mboxId) {
        final RecipeListFragment fragment = new RecipeListFragment();
        final Bundle args = new Bundle();
        args.putString("ARGUMENT_LIST_ID", listId);
        args.putString("ARGUMENT_CATEGORY_NAME", categoryName);
        // mboxId is not marked NonNull and may be stored as null.
        args.putString("ARGUMENT_MBOX_ID", mboxId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTitle(@NonNull String title) {
        // A white toolbar with the dark left arrow and the title, whose left icon has an
        // accessibility label for the back action.
        showToolbar(
            ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.white)
                .setText(title)
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        );
    }

    @Override
    public void showEmptyState(String title, boolean showFullResult, int size) {
        // The title and size are not used here; every result that is not full shows the same
        // no-suggestions banner.
        if (!showFullResult) {
            applyAlertBanner(
                AlertBanner.builder()
                    .setIcon(R.drawable.ic_no_results)
                    .setHeaderText(getString(R.string.search_norecipesuggestionstitle_label))
                    .setFooterText(getString(R.string.search_norecipesuggestionsdesc_label))
                    .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                    .build()
            );
        } else {
            // A full result that reaches the empty state is shown as a server error, and the
            // toolbar title is cleared.
            showServerError();
            setTitle("");
        }
    }
}
