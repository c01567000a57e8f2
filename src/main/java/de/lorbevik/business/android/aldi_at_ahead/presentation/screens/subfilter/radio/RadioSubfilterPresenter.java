/*
 * Holds the ListFacet being edited and keeps at most one of its items selected. onModelReceived
 * must run first: it stores the model, shows its label and items, and sets the clear button's
 * visibility. toggleItem and clearAllFilters change the FacetItem objects in place and then
 * refresh that visibility. onApplyRequested hands the same changed model back through the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the {@link RadioSubfilterActivity}.
 * <p>
 * It handles the injected {@link ListFacet} model and keeps the selection state for single choice
 * filters.
 * </p>
 */
public class RadioSubfilterPresenter extends BasePresenter<RadioSubfilterView, ConfigurationInteractor3> {

  /**
   * Null until onModelReceived, and toggleItem, clearAllFilters and onApplyRequested all read it,
   * so the model must arrive first.
   */
  private ListFacet selectedModel;

  private static void applyModelToView(ListFacet model, RadioSubfilterView view) {
    view.showSearchQuery(model.getLabel());
    view.showFacets(model.getItems());
  }

  // The clear button is shown only while any item is selected.
  private void updateViewState(@NonNull List<FacetItem> items) {
    // anyMatch over an empty list is false, so a model with no items hides the clear button.
    final boolean isSelected = Stream.of(items)
        .anyMatch(FacetItem::isSelected);
    withView(view -> pushClearVisibility(isSelected, view));
  }

  /**
   * Deselects all filter items.
   */
  public void clearAllFilters() {
    Stream.of(selectedModel.getItems())
        .forEach(RadioSubfilterPresenter::clearFacet);

    updateViewState(selectedModel.getItems());
  }

  /**
   * Selects the item at the given position only, or deselects it if it was already selected.
   */
  public void toggleItem(final int position) {
    // Example with items A (selected), B and C. toggleItem(1) reads false, unchecks all, then
    // selects B. toggleItem(0) reads true, unchecks all and leaves nothing selected, which hides
    // the clear button.
    boolean isChecked = selectedModel.getItems().get(position).isSelected();
    Stream.of(selectedModel.getItems()).forEach(RadioSubfilterPresenter::uncheckFacet);

    if (!isChecked) {
      selectedModel.getItems().get(position).setSelected(true);
    }

    updateViewState(selectedModel.getItems());
  }

  public void onModelReceived(@Nullable final ListFacet model) {
    if (model == null) {
      throw new IllegalArgumentException("RadioFacetViewModel not provided");
    }

    selectedModel = model;
    withView(view -> applyModelToView(model, view));

    updateViewState(model.getItems());
  }

  @Inject
  RadioSubfilterPresenter(@NonNull RadioSubfilterView view,
      @NonNull ConfigurationInteractor3 interactor) {
    super(view, interactor);
  }

  private static void uncheckFacet(FacetItem item) {
    item.setSelected(false);
  }

  public void onApplyRequested() {
    withView(this::returnFilters);
  }

  private void returnFilters(RadioSubfilterView view) {
    view.returnWithFilters(selectedModel);
  }

  public void onCloseRequested() {
    withView(RadioSubfilterView::closeScreen);
  }

  private static void pushClearVisibility(boolean isSelected, RadioSubfilterView view) {
    view.setClearVisible(isSelected);
  }

  private static void clearFacet(final FacetItem facetItem) {
    facetItem.setSelected(false);
  }
}
