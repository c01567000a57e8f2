/*
 * Shows rating filter items from a GroupedFacet Intent extra and lets RatingPresenter track the
 * selection. onCreate binds the layout, swaps the "all" item's name for the localized label, and
 * hands the model to presenter.setFacet. Clicks go to presenter methods, which call back through
 * RatingView: showRatings fills the adapter, setTitle updates the toolbar, and setApplyEnabled
 * shows or hides the secondary button. showFacet ends the screen with RESULT_OK and the model, and
 * close ends it with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarListBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity of the Rating Filter {@link RatingView}.
 */
public class RatingSubfilterActivity extends RatingSubfilterHiltActivity<RatingPresenter>
    implements RatingView {

  /**
   * Package-private so RatingSubfilterMembersInjector can assign it. It is set during
   * super.onCreate.
   */
  @Inject
  RatingPresenter presenter;

  private ToolbarListBinding binding;
  private ViewModelBinding toolbarBinding;
  private ButtonViewModel viewModel;
  private RatingAdapter adapter;

  // Replaces the label of the "all" rating item with the localized one.
  private void applyAllLabel(RatedFacetItem item) {
    // equalsIgnoreCase compares the whole name, so "All" or "ALL" is relabelled, while a name such
    // as "all stars" is not.
    if (item.getName().equalsIgnoreCase("all")) {
      item.setName(getString(R.string.filters_ratingsall_label));
    }
  }

  private void bindClickListeners() {
    binding.toolbar.setOnClickListenerLeftIcon(view -> onBackClickTracked(this, view));
    binding.primaryButton.setOnClickListener(view -> onApplyClickTracked(this, view));
    binding.secondaryButton.setOnClickListener(view -> onClearClickTracked(this, view));
  }

  private void setupAdapter() {
    // The toolbar model gets only the back icon here; setTitle later supplies its text and shows
    // the badge.
    viewModel = ButtonViewModel.createBuilder()
        .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .build();
    binding.toolbar.setViewModel(viewModel);
    // Row taps arrive as an int position and are passed to toggleRating.
    adapter = new RatingAdapter(this::onItemClick);
    binding.recyclerView.setAdapter(adapter);
    binding.setTitle(getString(R.string.filters_apply_button));
    binding.setSubtitle(getString(R.string.filters_clear_button));
  }

  /**
   * Create factory method for the activity.
   *
   * @param context A context.
   * @param model   The Filter model that in to be created with the activity.
   * @return an Intent which opens the {@link RatingSubfilterActivity}.
   */
  public static Intent createIntent(final Context context, @NonNull final GroupedFacet model) {
    final Intent intent = new Intent(context, RatingSubfilterActivity.class);
    // Must match the key read in onCreate. getParcelableExtra there requires GroupedFacet to be
    // Parcelable.
    intent.putExtra("EXTRA_SUBFILTER_RATING_MODEL", model);
    return intent;
  }

  @Override
  public void showFacet(@NonNull GroupedFacet model) {
    // Ends the screen, returning the model with RESULT_OK under EXTRA_SELECTED_FILTERS.
    final Intent intent = new Intent();
    intent.putExtra("EXTRA_SELECTED_FILTERS", model);
    setResult(RESULT_OK, intent);
    finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override
  public void setTitle(@NonNull String title) {
    viewModel.setText(title);
    viewModel.setBadgeVisible(true);
  }

  @Override
  public void close() {
    setResult(RESULT_CANCELED);
    finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_standard);
    // Kept so getOfflineBinding can return the toolbar layout directly.
    toolbarBinding = binding.toolbarLayout;
    applyStatusBarColor(R.color.white);

    // Runs before presenter.setFacet, so the adapter and toolbar model exist by the time the
    // presenter receives the model.
    setupAdapter();
    bindClickListeners();

    GroupedFacet model = null;
    if (getIntent() != null
        && getIntent().getExtras() != null
        && getIntent().hasExtra("EXTRA_SUBFILTER_RATING_MODEL")) {
      // API 33 and later use the typed overload; earlier releases fall back to the untyped call.
      if (PermissionUtils.isAndroid13OrLater()) {
        model = getIntent().getParcelableExtra("EXTRA_SUBFILTER_RATING_MODEL", GroupedFacet.class);
      } else {
        model = getIntent().getParcelableExtra("EXTRA_SUBFILTER_RATING_MODEL");
      }
    }
    // When the extra is missing, model stays null: the relabelling is skipped, but setFacet still
    // receives the null.
    if (model != null) {
      Stream.of(model.getItems())
          .forEach(this::applyAllLabel);
    }
    presenter.setFacet(model);
  }

  @Override
  protected void onStart() {
    super.onStart();

    presenter.onStart();
  }

  // Click handlers reported to the Dynatrace instrumentation.
  private static void onApplyClickTracked(RatingSubfilterActivity activity, View view) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      activity.onApplyClick(view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      return;
    } catch (Throwable e) {
      // Exit runs on both paths so enter and exit stay paired when the handler throws. The
      // throwable is rethrown unchanged.
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private static void onClearClickTracked(RatingSubfilterActivity activity, View view) {
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      activity.onClearClick(view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      return;
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private static void onBackClickTracked(RatingSubfilterActivity activity, View view) {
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

  @NonNull
  @Override
  protected RatingPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showRatings(@NonNull List<RatedFacetItem> list) {
    adapter.submitList(list);
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return toolbarBinding;
  }

  private void onBackClick(View view) {
    presenter.closeScreen();
  }

  private void onApplyClick(View view) {
    presenter.restoreFacet();
  }

  private void onClearClick(View view) {
    presenter.clearSelections();
  }

  private void onItemClick(int position) {
    presenter.toggleRating(position);
  }

  @Override
  public void setApplyEnabled(boolean isSelected) {
    // Toggles secondaryButton, the button wired to onClearClickTracked, using GONE so that it
    // takes no space when hidden.
    binding.secondaryButton.setVisibility(isSelected ?
        View.VISIBLE :
        View.GONE);
  }

  @Override
  public void onBackPressed() {
    // There is no super call, so the default back handling is replaced by presenter.closeScreen.
    presenter.closeScreen();
  }
}
