package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ListBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.adapter.SortingOptionAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingLabels;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Allows user to select from provided sort options.
 */
public class SortingItemsActivity extends SortingItemsActivityBase<SortingItemsPresenter> implements SortingItemsView, SortingOptionAdapter.OnOptionSelectedListener {

    /**
     * Absent means false, so the screen is full size unless a caller asks for the floating layout.
     */
    private static final String EXTRA_FLOATING_SCREEN = "EXTRA_FLOATING_SCREEN";

    /**
     * Require presenter.
     */
    @Inject
    SortingItemsPresenter presenter;

    private ListBinding binding;

    /**
     * Adapter to setup the list of options.
     */
    @NonNull
    private SortingOptionAdapter adapter = new SortingOptionAdapter(this);


    /**
     * Setup accessibility aids.
     */
    private void setupAccessibility() {
        // The divider is the dismiss target, so it carries the accessibility label for that
        // action.
        AccessibilityUtils.setActionLabel(binding.divider, getString(de.lorbevik.business.android.aldi_de.R.string.accessibility_dismissaction_label));
    }


    /**
     * Configures the layout depending on whether display is to float above the screen or occupy the
     * full screen.
     */
    private void configureLayout() {

        // check if screen should float
        if (getIntent().getBooleanExtra(EXTRA_FLOATING_SCREEN, false)) {
            // Floating mode only: the full-screen layout is left as defined in XML.
            binding.icon.setVisibility(View.GONE);

            // scale recycler view height to match content and add bottom margin
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width matches the parent and height wraps the items. Margins are ten dp at the
            // sides, zero at the top and a dedicated bottom margin.
            layoutParams.setMargins(getResources().getDimensionPixelSize(de.lorbevik.business.android.aldi_de.R.dimen.ten_dp),
                    getResources().getDimensionPixelSize(de.lorbevik.business.android.aldi_de.R.dimen.zero_dp),
                    getResources().getDimensionPixelSize(de.lorbevik.business.android.aldi_de.R.dimen.ten_dp),
                    getResources().getDimensionPixelSize(de.lorbevik.business.android.aldi_de.R.dimen.rating_sort_window_bottom_margin));

            // Fresh LayoutParams carry no constraints from the layout file, so the constraint set
            // below supplies the bottom constraint again.
            binding.recyclerView.setLayoutParams(layoutParams);

            // align RecyclerView to parent bottom
            ConstraintSet constraintSet = new ConstraintSet();
            // Must run after setLayoutParams: clone copies the current params, so the new size and
            // margins survive applyTo.
            constraintSet.clone(binding.layout);
            constraintSet.connect(binding.recyclerView.getId(), ConstraintSet.BOTTOM, binding.layout.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(binding.layout);
        }

        // setup adapter
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Create the intent to open the sorting view.
     *
     * @param context      context to launch intent within.
     * @param sortingItems available options.
     * @return An intent to launch this view.
     */
    public static Intent createIntent(Context context, List<MabeChoice> sortingItems) {
        ArrayList<MabeChoice> items;
        // A null list becomes an empty one. onCreate then always finds the extra, and the
        // presenter does not throw.
        if (sortingItems != null) {
            items = new ArrayList<>(sortingItems);
        } else {
            items = new ArrayList<>();
        }

        final Intent intent = new Intent(context, SortingItemsActivity.class);
        // The extra needs an ArrayList, so any List is copied into one. Callers keep their own
        // list unchanged.
        intent.putParcelableArrayListExtra("EXTRA_SORTING_MODELS", items);

        return intent;
    }

    /**
     * Create the intent to open the sorting view.
     *
     * @param context        context to launch intent within.
     * @param sortingItems   available options.
     * @param floatingScreen <code>true</code> if displayed as a floating picker, <code>false</code> if full screen (default).
     * @return An intent to launch this view.
     */
    public static Intent createFloatingIntent(Context context, List<MabeChoice> sortingItems, boolean floatingScreen) {
        final Intent intent = createIntent(context, sortingItems);
        // Passing false gives the same result as createIntent, because the flag defaults to false.
        intent.putExtra(EXTRA_FLOATING_SCREEN, floatingScreen);

        return intent;
    }


    @Override
    public void showSortingItems(@NonNull List<MabeChoice> sortingItems) {
        adapter.setOptions(sortingItems);

        // The focus event is posted to run on the main thread one second after the options are
        // set.
        binding.recyclerView.postDelayed(this::focusRecyclerView, 1000);

    }

    @Override
    public void trackInternalSearch(@NonNull String itemName) {
        final Map<String, String> data = AnalyticsTracker.createContextData();
        data.put("ev_internalsearchsorting", SortingLabels.getSortingLabel(getApplicationContext(), itemName));
        // The action always counts as one event. The label holds the resolved sorting name.
        data.put("e_internal_search_sorting", String.valueOf(1));
        AnalyticsTracker.trackAction("e_internal_search_sorting", data);
    }

    @Override
    public void returnSelectedOption(@NonNull MabeChoice option) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_SELECTED_SORTING_OPTION", option);
        // The result is set before finish so the caller receives the chosen option.
        setResult(RESULT_OK, intent);

        finish();
        // No enter animation; the closing screen fades out.
        overridePendingTransition(0, de.lorbevik.business.android.aldi_de.R.anim.fade_out);
    }

    @Override
    public void cancelSorting() {
        // Back and the divider click both end here, so the caller sees a cancel with no data.
        setResult(RESULT_CANCELED);

        finish();
        overridePendingTransition(0, de.lorbevik.business.android.aldi_de.R.anim.fade_out);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter field is injected during super.onCreate, so it must not be used before
        // this call.
        super.onCreate(savedInstanceState);

        // Must precede configureLayout, setupListeners and setupAccessibility, which all read the
        // binding.
        binding = DataBindingUtil.setContentView(this, de.lorbevik.business.android.aldi_de.R.layout.activity_sorting_item);

        applyStatusBarColor(de.lorbevik.business.android.aldi_de.R.color.black30);

        configureLayout();

        setupListeners();

        setupAccessibility();

        ArrayList<MabeChoice> sortingList = null;
        // Without the extra, sortingList stays null and the presenter throws
        // IllegalArgumentException.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("EXTRA_SORTING_MODELS")) {
            // The typed overload exists only from Android 13. Older versions use the untyped call.
            if (PermissionUtils.isAndroid13OrLater())
                sortingList = getIntent().getParcelableArrayListExtra("EXTRA_SORTING_MODELS", MabeChoice.class);
            else
                sortingList = getIntent().getParcelableArrayListExtra("EXTRA_SORTING_MODELS");
        }

        presenter.onSortingItemsReceived(sortingList);
    }

    /**
     * Sorting close clicked, so dismiss view.
     *
     * @param view view on which the click occured.
     */
    private void onDismissClicked(View view) {
        presenter.onCloseClicked();
    }

    /**
     * Setup listeners.
     */
    private void setupListeners() {
        binding.divider.setOnClickListener(view -> handleDismissClick(this, view));
    }

    /**
     * Forwards the dismiss click, wrapped in Dynatrace's click callbacks.
     */
    private static void handleDismissClick(SortingItemsActivity activity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        // finally ends the tracking callback even if the dismiss handler throws.
        try {
            activity.onDismissClicked(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }


    /**
     * Sets focus to Recycler View and helps with accessibility changes.
     */
    private void focusRecyclerView() {
        binding.recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onOptionSelected(@NonNull MabeChoice option) {
        presenter.onSortingItemSelected(option);
    }

    @Override
    public void onBackPressed() {
        // super is not called. The presenter sets the cancel result and finishes the screen.
        presenter.dismissSorting();
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        // This screen has no offline binding.
        return null;
    }

    @NonNull
    @Override
    protected SortingItemsPresenter getPresenter() {
        return presenter;
    }
}
