/*
 * Shows a product's nutrient table. newInstance packs a header and a KeyValue list into the
 * arguments Bundle, and loadData unpacks them. It then either hides the content or hands both to
 * the presenter, which renders through showHeader and showNutrients. All three methods write
 * through the binding field, so setBinding must have stored it before they run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.StoreOpeningTimesBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NutritionAndGeneralInfoFragment extends HiltNutritionAndGeneralInfoFragment<StoreOpeningTimesBinding>
    implements NutritionAndGeneralInfoView {

  @Inject
  NutritionAndGeneralInfoPresenter presenter;
  private StoreOpeningTimesBinding binding;

  public static NutritionAndGeneralInfoFragment newInstance(
      List<KeyValue> productNutrients, String nutrientsHeader) {
    NutritionAndGeneralInfoFragment fragment = new NutritionAndGeneralInfoFragment();
    Bundle args = new Bundle();
    // These keys must match the ones read in loadData.
    args.putString("ARGUMENT_PRODUCT_NUTRIENTS_HEADER", nutrientsHeader);
    // Copied into an ArrayList because a Bundle stores parcelable lists only as ArrayList, and the
    // copy also keeps later changes to the caller's list out of the Bundle.
    args.putParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS", new ArrayList<>(productNutrients));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void loadData() {
    String header = null;
    List<KeyValue> nutrients = null;
    if (getArguments() != null) {
      header = getArguments().getString("ARGUMENT_PRODUCT_NUTRIENTS_HEADER");
      // From Android 13 the class-typed getter is used; older versions only have the untyped
      // overload.
      if (PermissionUtils.isAndroid13OrLater()) {
        nutrients = getArguments().getParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS", KeyValue.class);
      } else {
        nutrients = getArguments().getParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS");
      }
    }
    // Missing arguments, a missing list and an empty list all hide contentLayout and skip the
    // presenter, so showHeader and showNutrients are never reached in those cases.
    if (nutrients != null && nutrients.size() > 0) {
      binding.contentLayout.setVisibility(View.VISIBLE);
      presenter.showProductNutrients(header, nutrients);
    } else {
      binding.contentLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    // Blue toolbar with a white title and a white left arrow whose accessibility label is the
    // back-button string.
    showToolbar(
        ButtonViewModel.createBuilder()
            .setBackgroundColor(R.color.midBlue)
            .setTextColor(R.color.white)
            .setText(getString(R.string.productdetail_nutrition_and_general_info_label))
            .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
            .build());
  }

  @Override
  public void showHeader(@NonNull String header) {
    binding.nameText.setText(getString(R.string.productdetail_nutrients_header_col_one_label));
    // Column two is the string resource formatted with the header: for a resource reading "per %s"
    // and the header "100 g", the text is "per 100 g".
    binding.addressText.setText(
        String.format(getString(R.string.productdetail_nutrients_header_col_two_label), header));
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void setBinding(@NonNull StoreOpeningTimesBinding binding) {
    this.binding = binding;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_product_nutrition_and_general_info;
  }

  @Override
  public void showNutrients(@NonNull List<KeyValue> nutrients) {
    // 74 is the binding variable id for each row
    binding.openingTimes.bindItems(74, nutrients, R.layout.view_nutrient_row);
  }
}
