/*
 * Shows a product's ingredients text on its own screen, under a blue toolbar with a back icon.
 * newInstance stores the text in the fragment arguments, and loadData reads it back and hands it
 * to the injected presenter. The presenter may then call setIngredientsText, which writes into the
 * text view of the binding stored by setBinding. The presenter and the binding must both be set
 * before loadData and setIngredientsText run, because neither method checks for null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.databinding.PriceLabelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ProductIngredientsFragment extends ProductIngredientsFragmentBase<PriceLabelBinding>
        implements ProductIngredientsView {

    @Inject
    ProductIngredientsPresenter presenter;
    private PriceLabelBinding binding;

    public static ProductIngredientsFragment newInstance(@Nullable String productIngredients) {
        ProductIngredientsFragment productIngredientsFragment = new ProductIngredientsFragment();
        Bundle bundle = new Bundle();
        // A null argument is stored as it is, and loadData then reads back null.
        bundle.putString("ARGUMENT_PRODUCT_INGREDIENTS", productIngredients);
        productIngredientsFragment.setArguments(bundle);
        return productIngredientsFragment;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The same status bar style is applied on fragment-visible, fragment-resumed and resume
        // events. The style is restored whichever of these fires when the screen comes back.
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    protected void loadData() {
        // Stays null when the fragment has no arguments, for example when it was created without
        // newInstance; the presenter then receives null.
        String productIngredients = null;
        if (getArguments() != null) {
            productIngredients = getArguments().getString("ARGUMENT_PRODUCT_INGREDIENTS");
        }
        presenter.loadIngredients(productIngredients);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        showToolbar(ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .setText(getString(R.string.productdetail_ingredients_title_label))
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    public void setIngredientsText(@NonNull String ingredients) {
        // Depends on setBinding having run first, because binding is null until then.
        binding.priceText.setText(ingredients);
    }

    @Override
    protected ProductIngredientsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setBinding(@NonNull PriceLabelBinding viewBinding) {
        binding = viewBinding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_ingredients;
    }
}
