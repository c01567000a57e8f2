/*
 * Builds CategoryPresenter instances for dependency injection. get asks each of its three
 * providers for a value at call time and passes them in view, interactor, mapper order to
 * newInstance, which calls the constructor. newInstance can also be called directly with
 * ready-made arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MabeInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Provider<CategoryPresenter> {
  private final Provider<CategoryView> viewProvider;

  private final Provider<MabeInteractor> interactorProvider;

  private final Provider<CategoryViewMapper> mapperProvider;

  public CategoryPresenter_Factory(
      Provider<CategoryView> viewProvider,
      Provider<MabeInteractor> interactorProvider,
      Provider<CategoryViewMapper> mapperProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CategoryPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get(), mapperProvider.get());
  }

  /**
   * Sitting in the presenter's package is what lets this reach the package-private constructor.
   */
  public static CategoryPresenter newInstance(
      CategoryView view,
      MabeInteractor interactor,
      CategoryViewMapper mapper) {
    return new CategoryPresenter(view, interactor, mapper);
  }
}
