package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Decides which parts of the nutrient screen to render and pushes them to
 * NutritionAndGeneralInfoView through withViewIf.
 */
public class NutritionAndGeneralInfoPresenter
    extends BasePresenter<NutritionAndGeneralInfoView, ConfigurationInteractor> {

  public void showProductNutrients(@Nullable String header, List<KeyValue> nutrients) {
    // A null or empty list returns without touching the view. Otherwise the header is applied only
    // when TextFormatUtils.isNotEmpty(header) holds, so a null or empty header never reaches
    // showHeader, and the list is passed on to showNutrients.
    if (nutrients != null && nutrients.size() > 0) {
      withViewIf(TextFormatUtils.isNotEmpty(header), view -> applyHeader(header, view));
      withViewIf(CollectionUtils.isNotEmpty(nutrients), view -> applyNutrients(nutrients, view));
    }
  }

  private static void applyHeader(String header, NutritionAndGeneralInfoView view) {
    view.showHeader(header);
  }

  private static void applyNutrients(List nutrients, NutritionAndGeneralInfoView view) {
    view.showNutrients(nutrients);
  }

  @Inject
  NutritionAndGeneralInfoPresenter(
      @NonNull NutritionAndGeneralInfoView view, @NonNull ConfigurationInteractor interactor) {
    super(view, interactor);
  }
}
