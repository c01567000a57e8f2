/*
 * Shows a product's description, badge grid, legal text and reference number, built from the
 * arguments set in newInstance. loadData reads the arguments back and hands them to the injected
 * presenter, which calls the show methods. Each show method makes its view visible and fills it.
 * When the legal flag is set, showing legal text schedules a smooth scroll to it. The status bar
 * is set to mid blue on resume and on both visibility changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ScrollableListBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDescriptionFragment
  extends HiltBindingFragment<ScrollableListBinding>
  implements ProductDescriptionView {

  private static final String ARGUMENT_PRODUCT_DESCRIPTION = "ARGUMENT_PRODUCT_DESCRIPTION";
  private static final String ARGUMENT_PRODUCT_ID = "ARGUMENT_PRODUCT_ID";
  private static final String ARGUMENT_PRODUCT_NUTRIENTS = "ARGUMENT_PRODUCT_NUTRIENTS";
  private static final String ARGUMENT_PRODUCT_BADGES = "ARGUMENT_PRODUCT_BADGES";
  private static final String ARGUMENT_PRODUCT_LEGAL_LIST = "ARGUMENT_PRODUCT_LEGAL_LIST";
  private static final String ARGUMENT_PRODUCT_LEGAL = "ARGUMENT_PRODUCT_LEGAL";

  @Inject
  ProductDescriptionPresenter presenter;
  /**
   * Set from the arguments in loadData. When true, showLegal scrolls the legal text into view.
   */
  boolean legal;
  /**
   * Assigned in setBinding. The show methods and scrollToLegal dereference it, so they rely on
   * setBinding having run first.
   */
  private ScrollableListBinding binding;

  public static ProductDescriptionFragment newInstance(@Nullable String description, @Nullable String productId,
                                                       @NonNull List<KeyValue> nutrients, @NonNull List<String> badgeList, @NonNull List<String> legalList, @NonNull boolean legal){
    ProductDescriptionFragment fragment = new ProductDescriptionFragment();
    Bundle args = new Bundle();
    args.putString(ARGUMENT_PRODUCT_DESCRIPTION, description);
    args.putString(ARGUMENT_PRODUCT_ID,productId);
    // The lists are copied into ArrayLists because the Bundle put methods take ArrayList, and
    // KeyValue must be Parcelable to be stored this way.
    args.putParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS, new ArrayList<>(nutrients));
    args.putStringArrayList(ARGUMENT_PRODUCT_BADGES, new ArrayList<>(badgeList));
    args.putStringArrayList(ARGUMENT_PRODUCT_LEGAL_LIST, new ArrayList<>(legalList));
    args.putBoolean(ARGUMENT_PRODUCT_LEGAL, legal);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void showDescription(@NonNull String description) {
    binding.subtitleText.setVisibility(View.VISIBLE);
    // COMPACT mode turns the description's HTML into styled spans, and LinkMovementMethod makes
    // the links in it clickable.
    Spanned d = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT);
    binding.subtitleText.setText(d);
    binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void showBadges(@NonNull List<String> badges) {
    binding.list.setVisibility(View.VISIBLE);
    // Three badges per row. Each call creates a fresh adapter, replacing any earlier one.
    binding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
    binding.list.setAdapter(new BadgeAdapter(badges));
    binding.topDivider.setVisibility(View.VISIBLE);
  }

  @Override
  public void onFragmentVisible() {
    super.onFragmentVisible();
    setStatusBarStyle(R.color.midBlue, false);
  }

  @Override
  public void onFragmentHidden() {
    super.onFragmentHidden();
    setStatusBarStyle(R.color.midBlue, false);
  }

  @Override
  public void showLegal(@NonNull String legal) {
    binding.titleText.setVisibility(View.VISIBLE);
    Spanned l = HtmlCompat.fromHtml(legal, HtmlCompat.FROM_HTML_MODE_COMPACT);
    binding.titleText.setText(l);
    scheduleScrollToLegal();
  }
  private void scheduleScrollToLegal() {
    // Runs only when the legal flag is true. It posts to the main looper, so scrollToLegal runs on
    // the UI thread 500 ms later.
    if (legal) new Handler(Looper.getMainLooper()).postDelayed(this::scrollToLegal, 500);
  }

  private void scrollToLegal() {
    android.view.View t = binding.titleText;
    android.view.View s = binding.subtitleText;
    // Scrolls vertically to the top of the legal text. The taller the description above it, the
    // longer the scroll takes.
    binding.scrollView.smoothScrollTo(0, t.getTop(), scrollDuration(s.getHeight()));
  }

  // Scroll duration grows with the description height, clamped to 600..1200 ms.
  private int scrollDuration(int subtitleHeightPx) {
    // For example, a 450 px description gives 900 ms. A 200 px one gives 400, which is raised to
    // 600, and an 800 px one gives 1600, which is cut to 1200.
    return Math.min(Math.max(subtitleHeightPx * 2, 600), 1200);
  }


  @Override
  public void showReference(@NonNull String reference) {
    binding.footerText.setVisibility(View.VISIBLE);
    binding.footerText.setText(reference);
  }

  @Override
  public void onResume() {
    super.onResume();
    setStatusBarStyle(R.color.midBlue, false);
  }
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_product_description;
  }

  @Override
  protected void loadData() {
    // Each value stays null when there are no arguments and is passed to the presenter as null.
    String description = null;
    String productId = null;
    ArrayList<KeyValue> nutrients = null;
    ArrayList<String> badges = null;
    ArrayList<String> legal = null;
    if (getArguments() != null) {
      description = getArguments().getString(ARGUMENT_PRODUCT_DESCRIPTION);
      productId = getArguments().getString(ARGUMENT_PRODUCT_ID);
      // Android 13 added the class-typed getParcelableArrayList overload, and older versions fall
      // back to the untyped one.
      nutrients = PermissionUtils.isAndroid13OrLater() ? getArguments().getParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS, KeyValue.class) :
          getArguments().getParcelableArrayList(ARGUMENT_PRODUCT_NUTRIENTS);
      badges = getArguments().getStringArrayList(ARGUMENT_PRODUCT_BADGES);
      legal = getArguments().getStringArrayList(ARGUMENT_PRODUCT_LEGAL_LIST);
      // The local list named legal shadows this field, hence the explicit this. A missing key
      // defaults to false.
      this.legal = getArguments().getBoolean(ARGUMENT_PRODUCT_LEGAL, false);
    }
    presenter.presentProduct(description, productId, nutrients, badges, legal);
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    showToolbar(ButtonViewModel.createBuilder()
      .setBackgroundColor(R.color.midBlue)
      .setTextColor(R.color.white)
      .setText(getString(R.string.productdetail_productdescriptiontitle_label))
      .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
      .build());
    // actionText gets the product reference title label.
    binding.actionText.setText(getString(R.string.productdetail_productreferencetitle_label));
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }
  @Override
  protected void setBinding(@NonNull ScrollableListBinding binding) {
    this.binding = binding;
  }
}
