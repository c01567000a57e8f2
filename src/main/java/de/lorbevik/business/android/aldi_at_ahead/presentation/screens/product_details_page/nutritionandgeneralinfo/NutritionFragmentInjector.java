package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

/**
 * The name under which the fragment component lists the nutrition injection;
 * HiltNutritionAndGeneralInfoFragment casts to the {@link NutritionFragmentComponent} it extends.
 */
public interface NutritionFragmentInjector extends NutritionFragmentComponent {
}
