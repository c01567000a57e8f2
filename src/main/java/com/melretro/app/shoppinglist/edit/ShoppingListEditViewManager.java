/*
 * Drives the shopping-list edit screen by binding the activity's list views and taking loaded
 * items and product data from the injected presenter through ItemsListener callbacks. It builds a
 * RecyclerView adapter that supports selection, check toggling and drag-and-drop reordering. The
 * constructor binds views, and init must then run before any callback, because it injects the
 * presenters, attaches this object as listener and creates the paginator. Loading runs from
 * onItemsLoaded, sometimes by way of onProductsLoaded, into setUpList, which replaces the adapter
 * each time. The selection survives re-creation through saveState and init, and survives adapter
 * rebuilds through the selectedItems field.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dragdrop.recycler.DragAndDropHelper;
import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.shoppinglist.ShoppingListMapper;
import com.melretro.app.shoppinglist.ShoppingListPresenter;
import com.melretro.app.shoppinglist.ShoppingListSection;
import com.melretro.app.shoppinglist.ShoppingListSource.ItemsListener;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.utils.Paginator;
import com.applogger.core.log.TrackingLogger;
import com.listkit.core.listener.AdapterListener;
import com.listkit.core.item.ItemHolder;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListEditViewManager
  implements ShoppingListEditAdapter.SectionStateChecker, ItemsListener {

  @BindView(R.id.container)
  View container;
  @BindView(R.id.list)
  RecyclerView list;
  @Inject
  ShoppingListPresenter listPresenter;
  @Inject
  ShoppingListMapper presenter;
  private final BaseActivity activity;
  /**
   * Product details keyed by product code, taken from the last onProductsLoaded; null until then
   * and passed as is to the adapter.
   */
  private Map<String, ProductInfo> productMap;
  private RecyclerView.OnScrollListener scrollListener;
  private ShoppingListEditAdapter adapter;
  private View emptyView;
  /**
   * Selection carried across adapter rebuilds and state restores, filled by init from the saved
   * bundle and by saveSelection from the current adapter.
   */
  private ArrayList<ItemSelection> selectedItems;
  /**
   * Items from the last onItemsLoaded, kept so that onProductsLoaded can build the list once
   * product data arrives.
   */
  private List<ShoppingListItem> items;
  private Paginator paginator;
  ShoppingListEditViewManager(BaseActivity activity) {
    ButterKnife.bind(this, activity);
    this.activity = activity;
  }

  /**
   * A fresh adapter replaces any earlier one on every call, so the selection, check and move
   * listeners are registered again here.
   */
  private void setUpList(List<ShoppingListItem> items, Map<String, ProductInfo> productMap) {
    final List<ShoppingListSection> sections = presenter.toSections(items);
    // Copied so the adapter works on its own list; null when no selection was saved or restored.
    final LinkedList<ItemSelection> selectedItems =
      this.selectedItems != null ? new LinkedList<>(this.selectedItems) : null;
    adapter = new ShoppingListEditAdapter(activity, this, sections, productMap, selectedItems);

    adapter.setSelectionListener(new SelectionChangeListener());
    adapter.setItemActionListener(new AdapterListener() {
      @Override public void onUncheckItem(ItemHolder itemHolder) {
        listPresenter.updateChecked(itemHolder.getItem(), false);
        adapter.notifyDataSetChanged();
      }

      @Override public void onCheckItem(ItemHolder itemHolder) {
        listPresenter.updateChecked(itemHolder.getItem(), true);
        adapter.notifyDataSetChanged();
      }
    });

    adapter.updateSectionHeaders();
    list.setHasFixedSize(true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    list.setLayoutManager(layoutManager);
    list.setItemAnimator(null);
    list.setAdapter(adapter);
    paginator.attach(layoutManager);

    // With no items only the empty view is shown; otherwise the list is made visible again,
    // undoing the INVISIBLE state that hideList sets.
    if (items == null || items.size() == 0) {
      showEmptyView();
    } else {
      list.setVisibility(View.VISIBLE);
    }

    final DragAndDropHelper dragAndDropHelper = new DragAndDropHelper();
    dragAndDropHelper.setHandleViewId(R.id.btn_mover);
    dragAndDropHelper.setOnMoveListener((from, to) -> {
      // A drop onto its own position is neither tracked nor applied.
      if (from == to) {
        return;
      }
      activity.trackAction(activity.getString(R.string.tracking_action_drag_and_drop));
      TrackingLogger.log(ShoppingListEditActivity.class, "onItemMoved " + from + " to " + to);
      adapter.swapItems(from, to);
      adapter.notifyDataSetChanged();
    });

    list.addItemDecoration(dragAndDropHelper);
    list.addOnItemTouchListener(dragAndDropHelper);
    // The helper's scroll listener is kept so that onDestroy can remove it.
    scrollListener = dragAndDropHelper.build();
    list.addOnScrollListener(scrollListener);
    paginator.reset();
    updateTitle();
  }

  private void hideList() {
    hideEmptyView();
    list.setVisibility(View.INVISIBLE);
    listPresenter.cancelLoading();
  }

  private void updateEmptyState() {
    // Switches to the empty view only when the adapter has no rows left, while the title is
    // refreshed either way because deletions change the selected count.
    if (adapter.isEmpty3()) {
      list.setVisibility(View.INVISIBLE);
      showEmptyView();
    }
    updateTitle();
  }

  private List<ShoppingListItem> getSelectedItems() {
    final List<ItemSelection> checkedItems = adapter.getCheckedItems();
    if (checkedItems == null || checkedItems.isEmpty()) {
      return new ArrayList<>();
    }

    List<ShoppingListItem> result = new ArrayList<>();
    for (ItemSelection editItem : checkedItems) {
      result.add(editItem.getItem());
    }
    return result;
  }

  private void hideEmptyView() {
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
  }

  private void saveSelection() {
    // Without an adapter, the value restored by init is kept as it is.
    if (adapter != null && adapter.getSelectedItems() != null) {
      this.selectedItems = new ArrayList<>(adapter.getSelectedItems());
    }
  }

  /**
   * The empty layout is inflated from its stub on the first call only, and later calls just show
   * the view that was already inflated.
   */
  private void showEmptyView() {
    if (emptyView != null) {
      emptyView.setVisibility(View.VISIBLE);
      return;
    }
    ViewStub emptyView = (ViewStub) activity.findViewById(R.id.empty_item_stub);
    if (emptyView != null) {
      this.emptyView = emptyView.inflate();
    }
  }

  private void updateTitle() {
    final int selectedItemCount = adapter.getSelectedCount();
    // Asks the activity to rebuild its options menu on every title update, so the menu follows the
    // current selection.
    activity.invalidateOptionsMenu();
    if (selectedItemCount > 0) {
      // For example, 3 selected items give the selected-items title formatted with "3", while zero
      // falls back to the plain list title.
      activity.setTitle(activity.getString(R.string.SHOPPINGLIST_EDIT_SELECTED_ITEMS,
        String.valueOf(selectedItemCount)));
    } else {
      activity.setTitle(R.string.SHOPPINGLIST_TITLE);
    }
  }

  @Override public void onRefresh() {
  }

  public void init(Bundle savedInstanceState) {
    AppInjector.getComponent().inject(this);
    listPresenter.attach(this);

    selectedItems =
      savedInstanceState != null ? savedInstanceState.getParcelableArrayList("SAVE_SELECTED_ITEMS")
        : null;
    paginator = new Paginator();
    paginator.restore(savedInstanceState);
  }

  @Override public void onItemClicked(ShoppingListItem item) {

  }

  @Override public void onItemsLoaded(List<ShoppingListItem> items) {
    this.items = items;
    final List<String> codes = new ArrayList<>();
    // Items without a product code need no product lookup, so an item with no code and one with
    // code A1 yield just [A1].
    for (final ShoppingListItem item : this.items) {
      if (TextUtils.isEmpty(item.getProductCode())) {
        continue;
      }
      codes.add(item.getProductCode());
    }

    // With no codes the list is built at once with whatever productMap already holds; otherwise
    // building waits for onProductsLoaded.
    if (codes.isEmpty()) {
      setUpList(this.items, productMap);
    } else {
      listPresenter.loadProducts(codes);
    }
  }

  @Override public void onProductsLoaded(Map<String, ProductInfo> arg) {
    this.productMap = arg;
    setUpList(items, productMap);
  }

  @Override public boolean isSectionExpanded(String section, boolean initialState) {
    return listPresenter.isExpanded(section, initialState);
  }

  @Override public void onDataReset() {

  }

  /**
   * Writes the adapter's current selection, or the one set by init if there is no adapter yet.
   */
  public void saveState(Bundle outState) {
    saveSelection();
    // Uses the same key that init reads back.
    outState.putParcelableArrayList("SAVE_SELECTED_ITEMS", selectedItems);
    paginator.save(outState);
  }

  @Override public void onUpdated() {
    // Removes the adapter's selected rows, then shows the empty view if none remain.
    adapter.deleteSelected();
    updateEmptyState();
  }

  public void onDestroy() {
    saveSelection();
    listPresenter.stop();
    // Guarded because setUpList may never have run, in which case there is no listener to remove.
    if (scrollListener != null) {
      list.removeOnScrollListener(scrollListener);
      scrollListener = null;
    }
    paginator.release();
  }

  public void showLoadingView() {
    hideList();
  }

  public void onStart() {
  }

  public void onStop() {
  }

  void submitSelection() {
    // Hands the items of the checked rows to the presenter, and passes an empty list when nothing
    // is checked.
    listPresenter.updateItems(getSelectedItems());
  }

  boolean hasSelection() {
    return adapter != null && adapter.hasSelection();
  }

  void clearSelection() {
    // Needs a built adapter, unlike hasSelection, which allows for there being none.
    adapter.toggleSelectAll();
    updateTitle();
  }

  private class SelectionChangeListener
    implements ShoppingListEditAdapter.SelectionListener {
    @Override
    public void onSelectionChanged() {
      updateTitle();
    }
  }
}
