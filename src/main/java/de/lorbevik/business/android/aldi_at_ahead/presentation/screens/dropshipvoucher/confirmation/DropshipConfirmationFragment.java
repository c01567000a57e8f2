/*
 * Shows the confirmation page for a redeemed product. newInstance packs name, image URL and price
 * into the argument bundle, onCreate reads them back into fields, and onCreateView inflates the
 * themed layout and fills it through updateViews. onCreate must run before onCreateView so the
 * fields hold the argument values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentDropshipVoucherConfirmationBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_de.R;

public class DropshipConfirmationFragment extends HiltComponentFragment {

  /**
   * These empty defaults stay in place when the fragment has no arguments, so updateViews then
   * shows blank texts and loads an empty image string.
   */
  private String productName = "";

  private String productImage = "";

  private String productPrice = "";

  private FragmentDropshipVoucherConfirmationBinding binding;

  /**
   * Needs binding to be set, so it only works after the inflate in onCreateView; it also sets the
   * fixed title and body strings.
   */
  private void updateViews() {
    binding.productNameView.setText(productName);
    binding.productPriceView.setText(productPrice);
    binding.titleView.setText(getString(R.string.redeemdropship_confirmationtitle_label));
    binding.textView.setText(getString(R.string.redeemdropship_confirmationtext_label));
    ImageUtils.loadImageDefault(binding.productImageView, productImage);
  }

  /**
   * The three argument keys here must match the keys read in onCreate, or the fields fall back to
   * their empty defaults.
   */
  public static Fragment newInstance(@NonNull String productName, @NonNull String imageUrl, @NonNull String price) {
    Bundle args = new Bundle();
    args.putString("argument_product_name", productName);
    args.putString("argument_product_image", imageUrl);
    args.putString("argument_product_price", price);

    Fragment fragment = new DropshipConfirmationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // getString with a default also returns "" when a key is missing, so the fields are never
      // set to null from here.
      productName = getArguments().getString("argument_product_name", "");
      productImage = getArguments().getString("argument_product_image", "");
      productPrice = getArguments().getString("argument_product_price", "");
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflating through a clone on an AppTheme wrapper styles the layout with that theme
    // regardless of the host's context theme.
    LayoutInflater inflaterWithTheme = inflater
        .cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    binding = DataBindingUtil.inflate(inflaterWithTheme, R.layout.fragment_dropship_voucher_confirmation, container, false);
    updateViews();
    return binding.getRoot();
  }
}
