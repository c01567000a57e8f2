/*
 * Lets the user tick options of one ItemListFacet and returns the edited facet to the caller.
 * createIntent puts the facet in the extras; onCreate inflates the layout, builds adapter and
 * toolbar, wires clicks, then reads the facet back and hands it to the injected presenter, which
 * renders title and rows through this view. Row taps, apply, clear and back all go to the
 * presenter, which ends the screen through finishWithResult (RESULT_OK) or close
 * (RESULT_CANCELED), both with the same slide transition.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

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
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

public class CheckboxSubfilterActivity extends HiltBaseActivity<CheckboxSubfilterPresenter> implements CheckboxSubfilterView {

    /**
     * Filled by HiltBaseActivity.inject when the context becomes available during super.onCreate,
     * so it is set before onCreate's own code uses it; package-private so
     * CheckboxSubfilterMembersInjector can assign it.
     */
    @Inject
    CheckboxSubfilterPresenter presenter;

    private SubfilterAdapter adapter;
    private ButtonViewModel toolbarViewModel;
    private ToolbarListBinding viewBinding;
    private ViewModelBinding contentBinding;

    /**
     * Shared by createIntent and onCreate; the result goes back under the separate key
     * EXTRA_SELECTED_FILTERS.
     */
    private static final String EXTRA_SUBFILTER_STANDARD_MODEL = "EXTRA_SUBFILTER_STANDARD_MODEL";

    public static Intent createIntent(Context context, @NonNull ItemListFacet facet) {
        Intent intent = new Intent(context, CheckboxSubfilterActivity.class);
        // Uses the Parcelable putExtra overload, matching the getParcelableExtra reads in
        // onCreate.
        intent.putExtra(EXTRA_SUBFILTER_STANDARD_MODEL, facet);
        return intent;
    }

    @Override
    public void finishWithResult(@NonNull Facet facetViewModel) {
        Intent intent = new Intent();
        // The caller has to read the returned facet under this literal key.
        intent.putExtra("EXTRA_SELECTED_FILTERS", facetViewModel);
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish so this slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void setToolbarTitle(@NonNull String title) {
        toolbarViewModel.setText(title);
        // Every title update also shows the badge; nothing here hides it again.
        toolbarViewModel.setBadgeVisible(true);
    }

    @Override
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_standard);
        // The included toolbar layout's binding, returned by getOfflineBinding.
        contentBinding = viewBinding.toolbarLayout;

        applyStatusBarColor(R.color.white);
        // setupViews must run before presenter.setFacet below, because the presenter immediately
        // calls showFacets and setToolbarTitle, which need the adapter and toolbarViewModel.
        setupViews();
        bindClickListeners();

        ItemListFacet subfilter = null;
        // If the extra is missing, subfilter stays null and presenter.setFacet throws
        // IllegalArgumentException, so the screen cannot start without a facet.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(EXTRA_SUBFILTER_STANDARD_MODEL)) {
            // On Android 13 and later the typed overload is used; older versions fall back to the
            // untyped getParcelableExtra.
            if (PermissionUtils.isAndroid13OrLater()) {
                subfilter = getIntent().getParcelableExtra(EXTRA_SUBFILTER_STANDARD_MODEL, ItemListFacet.class);
            } else {
                subfilter = getIntent().getParcelableExtra(EXTRA_SUBFILTER_STANDARD_MODEL);
            }
        }
        presenter.setFacet(subfilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @NonNull
    @Override
    protected CheckboxSubfilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showFacets(@NonNull List<FacetItem> facets) {
        adapter.submitList(facets);
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        return contentBinding;
    }

    @Override
    public void setClearButtonVisible(boolean clearButtonVisible) {
        viewBinding.secondaryButton.setVisibility(clearButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back leaves the screen only when the presenter calls close,
        // which sets RESULT_CANCELED and the slide transition.
        presenter.cancel();
    }

    private void setupViews() {
        // The adapter passes the tapped row's position, which onFacetClicked uses to toggle that
        // item.
        adapter = new SubfilterAdapter(this::onFacetClicked);
        viewBinding.recyclerView.setAdapter(adapter);

        toolbarViewModel = ButtonViewModel.createBuilder()
                .setLeftIcon(de.lorbevik.business.android.aldi_de.R.drawable.ic_arrow_left, getString(de.lorbevik.business.android.aldi_de.R.string.accessibility_back_button))
                .build();
        viewBinding.toolbar.setViewModel(toolbarViewModel);

        // The apply and clear texts are given to the layout through its title and subtitle binding
        // variables.
        viewBinding.setTitle(getString(R.string.filters_apply_button));
        viewBinding.setSubtitle(getString(R.string.filters_clear_button));
    }

    private void bindClickListeners() {
        viewBinding.toolbar.setOnClickListenerLeftIcon(view -> onBackClickSafely(this, view));
        viewBinding.primaryButton.setOnClickListener(v -> onApplyClickSafely(this, v));
        viewBinding.secondaryButton.setOnClickListener(v -> onClearClickSafely(this, v));
    }

    // The *Safely wrappers track each click as a Dynatrace user action
    private static void onBackClickSafely(CheckboxSubfilterActivity activity, View view) {
        // EXIT is sent on both paths so every ENTER is matched; the same pattern repeats in the
        // two wrappers below.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            activity.onBackClick(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable th) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw th;
        }
    }

    private static void onApplyClickSafely(CheckboxSubfilterActivity activity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            activity.onApplyClick(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable th) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw th;
        }
    }

    private static void onClearClickSafely(CheckboxSubfilterActivity activity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            activity.onClearClicked(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable th) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw th;
        }
    }

    private void onBackClick(final View view) {
        presenter.cancel();
    }

    private void onApplyClick(final View view) {
        presenter.applyFilters();
    }

    private void onClearClicked(final View view) {
        presenter.clearSelections();
    }

    private void onFacetClicked(int pos) {
        // toggleFacet flips selection on the item object in place, so the row is redrawn
        // explicitly rather than by submitting a new list.
        presenter.toggleFacet(pos);
        adapter.refreshItem(pos);
    }
}
