/*
 * Declares one read of the recipe tile that takes no parameters and returns once as a non-null
 * Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile;

public interface RecipeRepository {

  @NonNull
  io.reactivex.Single<RecipeTile> getRecipes();

}
