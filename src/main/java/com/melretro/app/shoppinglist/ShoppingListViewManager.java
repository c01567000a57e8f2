/*
 * Connects the shopping list screen's views to its presenter and rebuilds the list whenever the
 * presenter delivers data. Views are bound in the constructor, and `init` must run before any
 * callback, because it injects `mapper` and `presenter`, attaches this object as listener and
 * creates the `Paginator`. Data flows `onItemsLoaded` → (optional) `presenter.loadProducts` →
 * `onProductsLoaded` → `setUpAdapter`, which maps items into sections, builds a fresh adapter and
 * wires the item listeners back into this object. The `items` list and the `products` map are
 * shared state: every price update and removal reads them. `release` undoes `init` by dismissing
 * any open item menu, releasing the paginator and detaching the presenter.
 */
package com.melretro.app.shoppinglist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.TotalPriceController;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.Paginator;
import com.f.a.a.b_2;
import com.f.a.b.a_2;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListViewManager implements ShoppingListAdapter.SectionExpansionFilter,
		ShoppingListSource.ItemsListener {

	@BindView(R.id.addCustomItem) FloatingActionButton addCustomItemFAB;
	@BindView(R.id.container) View container;
	@BindView(R.id.list) RecyclerView list;

	/**
	 * Null until `init` runs the injector; `setUpAdapter` uses it to turn the flat item list into
	 * sections.
	 */
	@Inject

	ShoppingListMapper mapper;
	@Inject
	ShoppingListPresenter presenter;
	private final TotalPriceController totalPriceController;

	/**
	 * Last list delivered by `onItemsLoaded`; `removeItem` removes from this same list in place,
	 * so later price updates see the shorter list.
	 */
	private List<ShoppingListItem> items;

	// Adapter
	private ShoppingListAdapter adapter;

	/**
	 * Created in `init` and reused across adapter rebuilds; `restoreState`, `saveState` and
	 * `release` all dereference it, so they must not be called before `init`.
	 */
	private Paginator lifecycleHelper;

	private final Activity activity;

	//=================================================================================================================
	// Init
	//=================================================================================================================

	ShoppingListViewManager(BaseActivity activity) {
		// Fills the `@BindView` fields through the generated binding, which throws if any of the
		// three ids is missing from the activity layout.
		ButterKnife.bind(this, activity);
		this.activity = activity;
		this.totalPriceController = new TotalPriceController(activity.findViewById(R.id.container));
	}

	//=================================================================================================================
	// RecyclerView Adapter setup
	//=================================================================================================================

	private void showMessage(int message) {
		// Only `ShoppingListActivity` hosts can track; for any other host the event is dropped
		// silently.
		if (!(activity instanceof ShoppingListActivity)) {
			return;
		}
		((ShoppingListActivity) activity).trackAction(activity.getString(message));
	}

	private class FinishedToggleListener implements ShoppingListAdapter.ItemCheckListener {

		@Override
		public void onCheckChanged(ShoppingListItem item) {
			// The state is read before `presenter.toggleFinished`, so an item that is finished now
			// is tracked as "unfinished", the state it is about to enter.
			showMessage(item.isFinished() ? R.string.tracking_action_unfinished : R.string.tracking_action_finished);
			addCustomItemFAB.show();
			presenter.toggleFinished(item);
			// Totals are recomputed after the toggle so they reflect the new state; the adapter is
			// told to move the item last.
			totalPriceController.updatePrices(items, products);
			adapter.moveItem(item);
		}
	}

	private class EditClickListener implements ShoppingListAdapter.ItemClickListener {

		@Override
		public void onItemClick(ShoppingListItem item) {
			openEditScreen(item);
		}
	}

	private class ItemActionListener implements ShoppingListAdapter.ItemMenuListener {

		@Override
		public void onDeleteRequested(ShoppingListItem item) {
			deleteItem(item);
		}

		@Override
		public void onActionRequested(ShoppingListItem item) {
			openEditScreen(item);
		}
	}

	private class ImprintClickListener implements ShoppingListAdapter.AnnotationClickListener {

		@Override
		public void onClick() {
			// Tracking is passed as a callback, so the event is only recorded when the dialog
			// invokes it.
			new ImprintDialog(activity, () -> {
				((ShoppingListActivity) activity).trackAction(activity.getString(R.string.tracking_action_show_imprint));
			}).show();
		}
	}

	/**
	 * Every call builds a new adapter and replaces the previous one; only the layout manager and
	 * paginator survive between calls. `products` may be null when no item has a product code.
	 */
	private void setUpAdapter(List<ShoppingListItem> items, Map<String, ProductInfo> products) {
		List<ShoppingListSection> result = mapper.map(items);

		adapter = new ShoppingListAdapter(activity, this, products, result);

		adapter.setMenuListener(new ItemActionListener());
		adapter.setCheckListener(new FinishedToggleListener());
		adapter.setItemClickListener(new EditClickListener());
		adapter.setAnnotationListener(new ImprintClickListener());

		// The two callbacks forward the view holder's value to the presenter, with false from `a`
		// and true from `b`; only `a` also re-shows the add button.
		adapter.setAdapterListener(new b_2() {
			@Override
			public void a(a_2 viewHolder) {
				presenter.setItemChecked(viewHolder.a(), false);
				addCustomItemFAB.show();
			}

			@Override
			public void b(a_2 viewHolder) {
				presenter.setItemChecked(viewHolder.a(), true);
			}
		});

		adapter.refreshSections();

		list.setHasFixedSize(true);

		// Created once and reused on later rebuilds, so the paginator is attached to the same
		// manager every time.
		if (layoutManager == null) {
			layoutManager = new LinearLayoutManager(activity);
		}

		lifecycleHelper.attach(layoutManager);

		list.setLayoutManager(layoutManager);

		list.setItemAnimator(new DefaultItemAnimator());

		list.setAdapter(adapter);

		// A null or empty list shows the empty view. Otherwise the list is made visible again,
		// because `clearList` or `removeItem` may have left it INVISIBLE.
		if (items == null || items.size() == 0) {
			showEmptyView();
		} else {
			hideEmptyView();
			list.setVisibility(View.VISIBLE);
		}
		// Runs after the adapter is set, so there is content for the paginator's stored state to
		// apply to.
		lifecycleHelper.apply();
	}

	//=================================================================================================================
	// Product methods
	//=================================================================================================================

	private void deleteItem(ShoppingListItem item) {
		showMessage(R.string.tracking_action_delete);
		presenter.delete(item);
	}

	private void openEditScreen(ShoppingListItem item) {
		showMessage(R.string.tracking_action_edit_and_details);
		Intent intent = IntentFactory.createEditIntent(activity, item);
		intent.putExtra("intent.extra.viewtracking", TrackingEvent.create(activity.getString(R.string.tracking_category_shoppinglist_edit_product)));
		activity.startActivity(intent);
	}

	/**
	 * Stays null until `onProductsLoaded`; when no item has a product code, the adapter and prices
	 * receive whatever value is here, possibly null.
	 */
	private Map<String, ProductInfo> products;

	@Override
	public void onLoadingStarted() {

	}

	public void init(Bundle savedInstanceState) {
		// Injection must precede `presenter.attach`, because `presenter` is null until then.
		AppInjector.get().inject(this);

		presenter.attach(this);

		lifecycleHelper = new Paginator();
		lifecycleHelper.init(savedInstanceState);
	}

	@Override
	public void onItemRemoved(ShoppingListItem item) {
		removeItem(item);
	}

	@Override
	public void onItemsLoaded(List<ShoppingListItem> items) {
		this.items = items;
		// Blank or null product codes are skipped. For example, codes "A", "" and null give ["A"],
		// which goes to `loadProducts`. If all codes are blank, the list is built at once without
		// waiting for products.
		final List<String> productCodes = new ArrayList<>();
		for (ShoppingListItem item : items) {
			if (TextUtils.isEmpty(item.getProductCode())) {
				continue;
			}
			productCodes.add(item.getProductCode());
		}
		if (productCodes.isEmpty()) {
			setUpAdapter(items, products);
			totalPriceController.updatePrices(this.items, products);
			return;
		}
		// The adapter is built later, in `onProductsLoaded`, once the presenter returns product
		// info.
		presenter.loadProducts(productCodes);
	}

	@Override
	public void onProductsLoaded(Map<String, ProductInfo> products) {
		this.products = products;
		setUpAdapter(items, products);
		totalPriceController.updatePrices(this.items, products);
	}

	@Override
	public boolean shouldExpand(String section, boolean defExpanded) {
		// The presenter's return value decides whether the section starts expanded, with
		// `defExpanded` passed along as the fallback.
		return presenter.setExpanded(section, defExpanded);
	}

	@Override
	public void onLoadingFinished() {

	}

	public void restoreState(Bundle savedInstanceState) {
		lifecycleHelper.restore(savedInstanceState);
	}

	public void saveState(Bundle outState) {
		lifecycleHelper.saveState(outState);
	}

	@Override
	public void onLoadingFailed() {
	}

	public void release() {
		// The adapter exists only after the first `setUpAdapter`, so an early release skips the
		// menu dismissal.
		if (adapter != null) {
			adapter.dismissItemMenu();
		}
		lifecycleHelper.release();
		presenter.detach();
	}

	//=================================================================================================================
	// Activity methods
	//=================================================================================================================

	public void reset() {
		// Re-attaches the presenter after a `release`, then hides the list and asks the presenter
		// to clear the data.
		presenter.attach(this);
		addCustomItemFAB.show();
		clearList();
	}

	public void onStart() {

	}

	public void onStop() {

	}

	private void removeItem(ShoppingListItem remove) {
		// Assumes `setUpAdapter` has run, since `adapter` is dereferenced. The item is removed
		// from both the adapter and `items`, and prices are recomputed from the reduced list.
		adapter.removeItem(remove);
		items.remove(remove);
		totalPriceController.updatePrices(items, products);
		addCustomItemFAB.show();
		// When the adapter reports no items left, the list is hidden (INVISIBLE, keeping its
		// layout space) and the empty view is shown.
		if (!adapter.isListEmpty()) {
			return;
		}
		list.setVisibility(View.INVISIBLE);
		showEmptyView();
	}

	//=================================================================================================================
	// Empty View
	//=================================================================================================================

	private void clearList() {
		hideEmptyView();
		list.setVisibility(View.INVISIBLE);
		presenter.clear();
	}

	/**
	 * Inflated lazily from the ViewStub. A stub can be inflated only once, so the result is cached
	 * and later only toggled between VISIBLE and GONE.
	 */
	private View emptyView;

	private void hideEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void showEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			// On the first call the stub is inflated, which makes the view appear. If the stub id
			// is absent from the layout, no empty view is shown.
			ViewStub stub = activity.findViewById(R.id.empty_item_stub);
			if (stub != null) {
				emptyView = stub.inflate();
			}
		}
	}

	//=================================================================================================================
	// Layout manager
	//=================================================================================================================

	private LinearLayoutManager layoutManager;
}
