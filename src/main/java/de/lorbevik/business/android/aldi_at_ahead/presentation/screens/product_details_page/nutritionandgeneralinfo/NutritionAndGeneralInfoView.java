/*
 * Contract the nutrient presenter renders through: a header text and a nutrient list, both
 * non-null; NutritionAndGeneralInfoFragment implements it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;

import java.util.List;

public interface NutritionAndGeneralInfoView extends BaseView {
  void showNutrients(@NonNull List<KeyValue> nutrients);

  void showHeader(@NonNull String header);
}
