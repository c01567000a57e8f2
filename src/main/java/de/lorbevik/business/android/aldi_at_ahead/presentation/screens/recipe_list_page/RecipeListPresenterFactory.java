/*
 * Builds RecipeListPresenter instances for injection: each get() pulls a fresh value from each of
 * the four dependency providers and passes them, in constructor order, to newInstance(). The
 * static newInstance() lets callers that already hold the dependencies construct the presenter
 * directly through its package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.MyListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

import javax.inject.Provider;

public final class RecipeListPresenterFactory implements Provider {
  private final Provider<RecipeListView> viewProvider;
  private final Provider<MyListInteractor> interactorProvider;
  private final Provider<RecipeListTracker> trackerProvider;
  private final Provider<RateAppTrigger> rateAppTriggerProvider;

  public RecipeListPresenterFactory(Provider<RecipeListView> viewProvider,
      Provider<MyListInteractor> interactorProvider, Provider<RecipeListTracker> trackerProvider,
      Provider<RateAppTrigger> rateAppTriggerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.rateAppTriggerProvider = rateAppTriggerProvider;
  }

  /**
   * Calls each provider once per get(), so every presenter gets whatever instances those providers
   * return at that moment.
   */
  @Override
  public RecipeListPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get(), trackerProvider.get(),
        rateAppTriggerProvider.get());
  }

  public static RecipeListPresenter newInstance(RecipeListView view, MyListInteractor interactor,
      RecipeListTracker tracker, RateAppTrigger rateAppTrigger) {
    return new RecipeListPresenter(view, interactor, tracker, rateAppTrigger);
  }
}
