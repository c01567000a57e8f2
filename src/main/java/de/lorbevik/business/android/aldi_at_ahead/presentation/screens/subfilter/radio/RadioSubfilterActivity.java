/*
 * Shows a single-choice list of filter items taken from a ListFacet Intent extra, and returns the
 * edited model to the caller. onCreate builds the toolbar and list, wires the clicks and hands the
 * extra to RadioSubfilterPresenter. Every user action goes to the presenter, which calls back
 * through the RadioSubfilterView methods to fill the list, toggle the clear button and end the
 * screen. The screen ends either with RESULT_OK and the model under EXTRA_SELECTED_FILTERS, or
 * with RESULT_CANCELED and no data.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarListBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.SubfilterAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity of the single choice filter {@link RadioSubfilterView}.
 */
public class RadioSubfilterActivity extends RadioSubfilterHiltActivity<RadioSubfilterPresenter>
    implements RadioSubfilterView {


  /**
   * Package-private rather than private because RadioSubfilterMembersInjector assigns it from the
   * same package. It is filled while super.onCreate runs, so it can be used only from that point
   * on.
   */
  @Inject
  RadioSubfilterPresenter presenter;

  private ToolbarListBinding binding;
  private SubfilterAdapter adapter;
  private ButtonViewModel viewModel;

  private void bindClickListeners() {
    // Each listener goes through a static tracked wrapper, which brackets the real handler with
    // the instrumentation enter and exit calls.
    binding.toolbar.setOnClickListenerLeftIcon(view -> onBackClickTracked(this, view));
    binding.primaryButton.setOnClickListener(view -> onApplyClickTracked(this, view));
    binding.secondaryButton.setOnClickListener(view -> onClearClickTracked(this, view));
  }

  private void setupViews() {
    // The adapter reports the tapped row as an int position, which onItemClick forwards to
    // toggleItem as an index into the model's item list.
    adapter = new SubfilterAdapter(this::onItemClick);
    binding.recyclerView.setAdapter(adapter);
    viewModel = ButtonViewModel.createBuilder()
        .setTextColor(R.color.darkGrey)
        .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .build();
    binding.toolbar.setViewModel(viewModel);
    binding.setTitle(getString(R.string.filters_apply_button));
    binding.setSubtitle(getString(R.string.filters_clear_button));
  }

  /**
   * Create factory method for the activity.
   *
   * @param context A context.
   * @param model   The Filter model that in to be created with the activity.
   * @return an Intent which opens the {@link RadioSubfilterActivity}.
   */
  public static Intent createIntent(final Context context, @NonNull final ListFacet model) {
    final Intent intent = new Intent(context, RadioSubfilterActivity.class);
    // The key must match the one read in onCreate. Because the receiver uses getParcelableExtra,
    // ListFacet has to travel as a Parcelable.
    intent.putExtra("EXTRA_SUBFILTER_RADIO_MODEL", model);
    return intent;
  }

  @Override
  public void showSearchQuery(@NonNull final String searchQuery) {
    viewModel.setText(searchQuery);
    viewModel.setBadgeVisible(true);
  }

  @Override
  public void closeScreen() {
    // Cancelling sends no data intent, unlike returnWithFilters, which sends the edited model with
    // RESULT_OK.
    setResult(RESULT_CANCELED);
    finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_standard);
    applyStatusBarColor(R.color.white);

    // setupViews must come before presenter.onModelReceived, because the presenter then pushes
    // data into showSearchQuery and showFacets, which use viewModel and adapter.
    setupViews();
    bindClickListeners();

    // Stays null when the intent lacks the extra. onModelReceived then throws
    // IllegalArgumentException, so the screen cannot open without a model.
    ListFacet model = null;
    if (getIntent() != null
        && getIntent().getExtras() != null
        && getIntent().hasExtra("EXTRA_SUBFILTER_RADIO_MODEL")) {
      // From API 33 the typed overload is used; older releases only have the untyped
      // getParcelableExtra.
      if (PermissionUtils.isAndroid13OrLater()) {
        model = getIntent().getParcelableExtra("EXTRA_SUBFILTER_RADIO_MODEL", ListFacet.class);
      } else {
        model = getIntent().getParcelableExtra("EXTRA_SUBFILTER_RADIO_MODEL");
      }
    }

    presenter.onModelReceived(model);
  }

  @Override
  protected void onStart() {
    super.onStart();

    presenter.onStart();
  }

  @Override
  public void returnWithFilters(@NonNull final ListFacet model) {
    final Intent intent = new Intent();
    // This is the same instance the presenter changed through toggleItem and clearAllFilters, so
    // the result carries the current selection flags.
    intent.putExtra("EXTRA_SELECTED_FILTERS", model);
    setResult(RESULT_OK, intent);
    finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @NonNull
  @Override
  protected RadioSubfilterPresenter getPresenter() {
    return presenter;
  }

  // Click handlers reported to the Dynatrace instrumentation.
  private static void onClearClickTracked(RadioSubfilterActivity activity, View view) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      activity.clearSelection(view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      return;
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private static void onBackClickTracked(RadioSubfilterActivity activity, View view) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      activity.onBackClick(view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      return;
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private static void onApplyClickTracked(RadioSubfilterActivity activity, View view) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      activity.onApplyClick(view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      return;
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private void onBackClick(View view) {
    presenter.onCloseRequested();
  }

  private void onApplyClick(View view) {
    presenter.onApplyRequested();
  }

  private void clearSelection(View view) {
    presenter.clearAllFilters();
  }

  private void onItemClick(int position) {
    presenter.toggleItem(position);
  }

  @Override
  public void showFacets(@NonNull List<FacetItem> facets) {
    adapter.submitList(facets);
  }

  @Override
  public void setClearVisible(boolean isSelected) {
    // GONE rather than INVISIBLE, so the hidden clear button takes no layout space.
    binding.secondaryButton.setVisibility(
        isSelected ?
            View.VISIBLE :
            View.GONE);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so system back follows the same presenter path as the
    // toolbar back icon.
    presenter.onCloseRequested();
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return binding.toolbarLayout;
  }
}
