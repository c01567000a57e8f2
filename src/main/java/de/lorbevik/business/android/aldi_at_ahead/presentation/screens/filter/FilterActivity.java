/*
 * Shows the filter screen. It reads a facet list, a product id and an on-sale date from the intent
 * built by createIntent, hands them to the injected FilterPresenter, and renders whatever the
 * presenter pushes back through FilterView. A tapped row goes to the presenter, which picks the
 * subfilter kind. The activity then starts the matching subfilter screen through one of four
 * result launchers and passes the facet returned on success back to the presenter. Close, clear
 * and done only forward to the presenter, which ends the screen through cancelFilters or
 * applyFilters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FavListGroupingModel;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.InternalSearchTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity responsible for showing all the facets/filters.
 * It receives a list of base facets and shows them in a RecyclerView.
 * <p>
 * Even when user selects some options on the subfilter screen, this is only remembered in the Presenter.
 * <p>
 * If the user clicks 'close', the {@link FilterView} interface contains the "close without result"(cancelFilters) method.
 * If the user clicks 'clear', the selection of all facets is reset.
 * <p>
 * If the user clicks 'done', the {@link FilterView} interface contains the "close with result"(applyFilters) method.
 */
public class FilterActivity
        extends HiltFilterBaseFragment<FilterPresenter>
        implements FilterView, FilterTracker {

    /**
     * These are the intent extra keys. EXTRA_SELECTED_FILTERS is used both for the single facet
     * read back from a subfilter result and for the facet list this screen returns in
     * applyFilters.
     */
    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String EXTRA_FILTER_CONFIGURATION_FACETS = "EXTRA_FILTER_CONFIGURATION_FACETS";
    private static final String EXTRA_SELECTED_FILTERS = "EXTRA_SELECTED_FILTERS";
    private static final String ON_SALE_DATE = "ON_SALE_DATE";

    /**
     * This must be set before onCreate reaches setFacets, and getPresenter returns it as is.
     */
    @Inject
    FilterPresenter presenter;

    //UI references.
    private FavListGroupingModel binding;

    private ButtonViewModel toolbarViewModel;

    /**
     * The adapter is created in setUpViews. It displays the presenter's own facet list, so adapter
     * positions are indices into that list.
     */
    private FilterAdapter adapter;
    private String onSaleDate;

    /**
     * This keeps its initial value only when the intent lacks the facet extra. Otherwise onCreate
     * overwrites it with the intent's PRODUCT_ID value.
     */
    private String productId = "";

    public FilterActivity() {
    }

    /**
     * The four launchers are created in field initializers, which run during construction.
     * AndroidX requires registerForActivityResult to be called before the activity is started and
     * throws if it is called later. Each launcher routes its result to the handler for that
     * subfilter kind.
     */
    ActivityResultLauncher<Intent> checkboxSubfilterLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::handleCheckboxResult
    );

    ActivityResultLauncher<Intent> radioSubfilterLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::handleRadioResult
    );

    ActivityResultLauncher<Intent> sliderSubfilterLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::handleSliderResult
    );

    ActivityResultLauncher<Intent> ratingSubfilterLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        this::handleRatingResult
    );

    /**
     * This runs after the binding is set in onCreate, because every listener is attached to a view
     * from it. Each click only forwards to the presenter.
     */
    private void setUpListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(this::onCloseClick);
        binding.secondaryButton.setOnClickListener(this::onClearClick);
        binding.primaryButton.setOnClickListener(this::onDoneClick);
    }

    /**
     * Builds the toolbar model, which has a title and a close icon with an accessibility label. It
     * also attaches an adapter whose row clicks reach onFacetClick.
     */
    private void setUpViews() {
        toolbarViewModel = ButtonViewModel.createBuilder()
                .setText(getString(R.string.filters_title_label))
                .setLeftIcon(R.drawable.ic_close, getString(R.string.accessibility_close_button))
                .build();

        binding.toolbar.setViewModel(toolbarViewModel);

        adapter = new FilterAdapter(this::onFacetClick);
        binding.filterList.setAdapter(adapter);

        // The layout's title and subtitle variables carry the done label and the clear label.
        binding.setTitle(getString(R.string.filters_done_button));
        binding.setSubtitle(getString(R.string.filters_clear_button));
    }

    @Override
    protected @NonNull FilterPresenter getPresenter() {
        return presenter;
    }

    /**
     * Runs when the checkbox subfilter returns. A cancelled result, or one without data, is
     * ignored, so the presenter's facets stay as they were. Otherwise the returned ItemListFacet
     * goes to the presenter, which copies its items into the facet with the same code. The radio,
     * slider and rating handlers below follow the same pattern with their own facet types.
     */
    private void handleCheckboxResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            ItemListFacet checkboxFacet;
            // The typed getParcelableExtra overload exists only from Android 13 (API 33), so older
            // versions use the untyped call.
            if (PermissionUtils.isAndroid13OrLater()) {
                checkboxFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS, ItemListFacet.class);
            } else {
                checkboxFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS);
            }
            presenter.updateCheckboxFacet(checkboxFacet);
        }
    }

    private void handleRadioResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            ListFacet radioFacet;
            if (PermissionUtils.isAndroid13OrLater()) {
                radioFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS, ListFacet.class);
            } else {
                radioFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS);
            }
            presenter.updateRadioFacet(radioFacet);
        }
    }

    private void handleSliderResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            RangeFacet sliderFacet;
            if (PermissionUtils.isAndroid13OrLater()) {
                sliderFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS, RangeFacet.class);
            } else {
                sliderFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS);
            }
            presenter.updateSliderFacet(sliderFacet);
        }
    }

    private void handleRatingResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            GroupedFacet ratingFacet;
            if (PermissionUtils.isAndroid13OrLater()) {
                ratingFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS, GroupedFacet.class);
            } else {
                ratingFacet = data.getParcelableExtra(EXTRA_SELECTED_FILTERS);
            }
            presenter.updateRatingFacet(ratingFacet);
        }
    }

    /**
     * Builds the only intent shape that onCreate reads. The facet list is copied into an ArrayList
     * because putParcelableArrayListExtra accepts only that type.
     */
    public static Intent createIntent(Context context, @NonNull List<Facet> facets, @NonNull String productId, @NonNull String onSaleDate) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_FILTER_CONFIGURATION_FACETS, new ArrayList<>(facets));
        intent.putExtra(PRODUCT_ID, productId);
        intent.putExtra(ON_SALE_DATE, onSaleDate);
        return intent;
    }

    /**
     * The cast relies on the presenter calling this only for an ItemListFacet. Each open method
     * below pairs its launcher with the facet type the presenter checked.
     */
    @Override
    public void openCheckboxSubfilter(@NonNull Facet facet) {
        checkboxSubfilterLauncher.launch(CheckboxSubfilterActivity.createIntent(this, (ItemListFacet) facet));
        // This is applied right after the launch, so the subfilter slides in from the right. The
        // closing methods use the reverse pair.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void openRadioSubfilter(@NonNull Facet facet) {
        radioSubfilterLauncher.launch(RadioSubfilterActivity.createIntent(this, (ListFacet) facet));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void openSliderSubfilter(@NonNull Facet facet) {
        sliderSubfilterLauncher.launch(SliderSubfilterActivity.createIntent(this, (RangeFacet) facet));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void openRatingSubfilter(@NonNull Facet facet) {
        ratingSubfilterLauncher.launch(RatingSubfilterActivity.createIntent(this, (GroupedFacet) facet));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Returns the complete facet list, whether selected or not, as RESULT_OK under
     * EXTRA_SELECTED_FILTERS, then closes the screen.
     */
    @Override
    public void applyFilters(@NonNull List<Facet> facets) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_FILTERS, new ArrayList<>(facets));
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Closes with RESULT_CANCELED and no data, so the caller receives none of the selections made
     * here.
     */
    @Override
    public void cancelFilters() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * The binding must be set before setUpListeners and setUpViews, because both read views from
     * it.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);

        applyStatusBarColor(R.color.white);


        setUpListeners();
        setUpViews();

        // The facets stay null unless the intent carries the facet extra. In that case setFacets
        // throws IllegalArgumentException, so the screen has to be started with an intent shaped
        // like createIntent's.
        List<Facet> facets = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_FILTER_CONFIGURATION_FACETS)) {
            if (PermissionUtils.isAndroid13OrLater()) {
                facets = getIntent().getParcelableArrayListExtra(EXTRA_FILTER_CONFIGURATION_FACETS, Facet.class);
            } else {
                facets = getIntent().getParcelableArrayListExtra(EXTRA_FILTER_CONFIGURATION_FACETS);
            }
            productId = getIntent().getStringExtra(PRODUCT_ID);
            onSaleDate = getIntent().getStringExtra(ON_SALE_DATE);
            if (facets != null) {
                // FacetUtils adjusts the list, given the localized all-ratings label, before the
                // presenter receives it.
                FacetUtils.applyFacetSelection(getResources().getString(R.string.filters_ratingsall_label), facets);
            }
        }
        presenter.setFacets(facets, productId, onSaleDate);
    }

    /**
     * Forwards the start to the presenter after the base class has run its own onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        return binding.offlineBar;
    }

    /**
     * The adapter position equals the index in the presenter's list, because showFacets submits
     * that same list.
     */
    private void onFacetClick(int position) {
        presenter.onFacetSelected(position);
    }

    /**
     * submitList compares the new list with the old one through the adapter's DIFF_CALLBACK.
     */
    @Override
    public void showFacets(@NonNull List<Facet> facets) {
        adapter.submitList(facets);
    }

    /**
     * The presenter changes facets inside the list it already submitted, and ListAdapter ignores a
     * resubmitted identical list, so every row is rebound instead.
     */
    @Override
    public void notifyFacetsChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * GONE also removes the clear button from the layout, rather than only hiding it.
     */
    @Override
    public void setClearButtonVisible(boolean visible) {
        binding.secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onCloseClick(View view) {
        presenter.closeScreen();
    }

    private void onClearClick(View view) {
        presenter.clearAllFilters();
    }

    private void onDoneClick(View view) {
        presenter.applyFilters();
    }

    /**
     * The presenter calls this with the labels of the facets that have values, just before the
     * result is returned.
     */
    @Override
    public void trackFilters(List<String> names) {
        InternalSearchTracker.trackSearchFilter(names);
    }
}
