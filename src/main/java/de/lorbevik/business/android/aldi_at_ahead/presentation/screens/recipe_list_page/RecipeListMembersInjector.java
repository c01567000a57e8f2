/*
 * Hands a RecipeListPresenter to a RecipeListPage by writing it straight into the page's
 * package-visible presenter field; the instance method reuses the static one with the presenter it
 * was constructed with.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import dagger.MembersInjector;

public final class RecipeListMembersInjector implements MembersInjector<RecipeListPage> {
  @Override
  public void injectMembers(RecipeListPage instance) {
    injectPresenter(instance, this.presenter);
  }

  private final RecipeListPresenter presenter;

  public RecipeListMembersInjector(RecipeListPresenter presenter) {
    this.presenter = presenter;
  }

  public static void injectPresenter(RecipeListPage instance, RecipeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
