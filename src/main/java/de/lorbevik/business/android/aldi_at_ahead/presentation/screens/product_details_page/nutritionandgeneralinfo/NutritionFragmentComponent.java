/*
 * Injection entry point that HiltNutritionAndGeneralInfoFragment casts its component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

public interface NutritionFragmentComponent {
  void inject(NutritionAndGeneralInfoFragment ngiFragment);
}
