/*
 * Pairs a list of ListingItem entries with a guest flag; both are final and set only in the
 * constructor, and the getter returns the list reference as stored, so later changes to that list
 * show through.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;

public class RecipeListRequest {

    private final List<ListingItem> recipeListItemViewModels;
    private final boolean isGuestUser;

    public  RecipeListRequest(List<ListingItem> recipeListItemViewModels, boolean isGuestUser){
        this.recipeListItemViewModels = recipeListItemViewModels;
        this.isGuestUser = isGuestUser;
    }

    public List<ListingItem> getRecipeListItemViewModels() {
        return recipeListItemViewModels;
    }

    public boolean isGuestUser() {
        return isGuestUser;
    }
}
