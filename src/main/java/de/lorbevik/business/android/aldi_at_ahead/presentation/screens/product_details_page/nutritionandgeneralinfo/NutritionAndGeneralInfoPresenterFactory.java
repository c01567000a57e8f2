/*
 * Supplies NutritionAndGeneralInfoPresenter instances. Each get() pulls a view and an interactor
 * from its two providers and constructs a new presenter, while the static newInstance builds one
 * from values already in hand. Whether those dependencies are shared across calls depends only on
 * the providers passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;

import javax.inject.Provider;

public final class NutritionAndGeneralInfoPresenterFactory
    implements Provider<NutritionAndGeneralInfoPresenter> {
  private final Provider<NutritionAndGeneralInfoView> viewProvider;

  private final Provider<ConfigurationInteractor> interactorProvider;

  public NutritionAndGeneralInfoPresenterFactory(
      Provider<NutritionAndGeneralInfoView> viewProvider,
      Provider<ConfigurationInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NutritionAndGeneralInfoPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static NutritionAndGeneralInfoPresenter newInstance(
      NutritionAndGeneralInfoView view, ConfigurationInteractor interactor) {
    return new NutritionAndGeneralInfoPresenter(view, interactor);
  }
}
