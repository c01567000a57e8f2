/*
 * Casts the Fragment from fragmentProvider to NutritionAndGeneralInfoFragment by way of
 * module.bindProductNutritionView, then checks for null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;

public final class NutritionInfoFragmentFactory implements Provider<NutritionAndGeneralInfoFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public NutritionInfoFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NutritionAndGeneralInfoFragment get() {
    // The Fragment is fetched anew on each call and passed straight to create.
    return create(module, fragmentProvider.get());
  }

  /**
   * The names differ at each hop (this factory, bindProductNutritionView,
   * NutritionAndGeneralInfoFragment); the returned type is what links them.
   */
  public static NutritionAndGeneralInfoFragment create(FragmentBindingsModule module,
      Fragment fragment) {
    // A Fragment of the wrong class throws ClassCastException inside the module. A null Fragment
    // returns null there and throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.bindProductNutritionView(fragment));
  }
}
