/*
 * Builds a RecipeDetailsPresenter on every get call by taking one object from each of the five
 * providers and handing them to newInstance, which always constructs a new presenter. The static
 * newInstance also lets code that already holds the five dependencies build a presenter without
 * going through providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShoppingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog.CatalogPageViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger;

import javax.inject.Provider;

/**
 * Creates {@link RecipeDetailsPresenter} instances for the recipe details screen.
 */
public final class RecipeDetailsPresenterFactory implements Provider {
    /**
     * Providers are kept instead of resolved objects, so no dependency is looked up until get
     * runs.
     */
    private final Provider<RecipeDetailsView> viewProvider;
    private final Provider<ShoppingInteractor> shoppingInteractorProvider;
    private final Provider<CatalogPageViewModelMapper> catalogPageViewModelMapperProvider;
    private final Provider<RecipeDetailsNavigator> recipeDetailsNavigatorProvider;
    private final Provider<RateAppTrigger> reviewHelperProvider;

    /**
     * Only stores the providers and never calls them; a null provider is not rejected here and
     * only fails with a NullPointerException at the first get.
     */
    public RecipeDetailsPresenterFactory(Provider<RecipeDetailsView> viewProvider,
                                         Provider<ShoppingInteractor> shoppingInteractorProvider,
                                         Provider<CatalogPageViewModelMapper> catalogPageViewModelMapperProvider,
                                         Provider<RecipeDetailsNavigator> recipeDetailsNavigatorProvider,
                                         Provider<RateAppTrigger> reviewHelperProvider) {
        this.viewProvider = viewProvider;
        this.shoppingInteractorProvider = shoppingInteractorProvider;
        this.catalogPageViewModelMapperProvider = catalogPageViewModelMapperProvider;
        this.recipeDetailsNavigatorProvider = recipeDetailsNavigatorProvider;
        this.reviewHelperProvider = reviewHelperProvider;
    }

    /**
     * Implements the raw Provider type, and the covariant return type lets callers receive a
     * RecipeDetailsPresenter without a cast.
     */
    @Override
    public RecipeDetailsPresenter get() {
        // Each provider is asked once per get, in parameter order, so each presenter receives
        // whatever the providers return at that moment.
        return RecipeDetailsPresenterFactory.newInstance(viewProvider.get(), shoppingInteractorProvider.get(),
                catalogPageViewModelMapperProvider.get(), recipeDetailsNavigatorProvider.get(), reviewHelperProvider.get());
    }

    /**
     * Argument order must match the RecipeDetailsPresenter constructor: view, shopping interactor,
     * catalog mapper, navigator, rate-app trigger.
     */
    public static RecipeDetailsPresenter newInstance(RecipeDetailsView view,ShoppingInteractor reactiveShoppingInteractor,CatalogPageViewModelMapper catalogPageViewModelMapper, RecipeDetailsNavigator recipeDetailsNavigator, RateAppTrigger reviewHelper) {
        return new RecipeDetailsPresenter(view,reactiveShoppingInteractor,catalogPageViewModelMapper,recipeDetailsNavigator,reviewHelper);
    }
}
