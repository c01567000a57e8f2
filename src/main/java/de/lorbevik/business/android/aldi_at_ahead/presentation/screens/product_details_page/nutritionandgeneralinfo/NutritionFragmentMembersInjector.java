/*
 * Fills a NutritionAndGeneralInfoFragment's presenter field with whatever presenterProvider.get()
 * returns; the static injectPresenter does the same for a presenter already built. It writes the
 * package-private field directly, so it must stay in the fragment's package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionFragmentMembersInjector implements MembersInjector<NutritionAndGeneralInfoFragment> {
  private final Provider<NutritionAndGeneralInfoPresenter> presenterProvider;

  public NutritionFragmentMembersInjector(Provider<NutritionAndGeneralInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NutritionAndGeneralInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      NutritionAndGeneralInfoFragment instance, NutritionAndGeneralInfoPresenter presenter) {
    instance.presenter = presenter;
  }

}
