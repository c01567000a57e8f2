package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.FilterSheetBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * This activity is used to show a screen that contains a sliding bar to select a min and max value.
 **/
public class SliderSubfilterActivity extends SliderSubfilterBaseActivity<SliderSubfilterPresenter> implements SliderSubfilterView {

    /**
     * Key under which createIntent stores the facet and setSubfilterSliderModel reads it back.
     */
    private static final String EXTRA_SUBFILTER_SLIDER_MODEL = "EXTRA_SUBFILTER_SLIDER_MODEL";

    @Inject
    SliderSubfilterPresenter presenter;

    private FilterSheetBinding binding;
    private ButtonViewModel headerViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_subfilter_slider);

        // Order matters here. setupViews creates headerViewModel, which setTitle uses when the
        // presenter binds the facet in setSubfilterSliderModel. The listeners are bound before the
        // facet exists, so slider events that arrive early reach onRangeChanged while its facet is
        // still null.
        applyStatusBarColor(R.color.white);
        setupViews();
        bindListeners();
        setSubfilterSliderModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void setupViews() {
        headerViewModel = ButtonViewModel.createBuilder()
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build();
        binding.toolbar.setViewModel(headerViewModel);

        binding.rangeSeekBar.n0(1f);
        binding.rangeSeekBar.g0(1f);
        binding.rangeSeekBar.o0(true);
        binding.rangeSeekBar.e();
        binding.setPrimaryText(getString(R.string.filters_apply_button));
        binding.setSecondaryText(getString(R.string.filters_clear_button));
        binding.maxLabel.setText(getString(R.string.filters_slidermax_label));
        binding.minLabel.setText(getString(R.string.filters_slidermin_label));

    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        return binding.viewModel;
    }

    @NonNull
    @Override
    protected SliderSubfilterPresenter getPresenter() {
        return presenter;
    }

    /**
     * Sets the model for the activity. The model is passed with the intent.
     */
    private void setSubfilterSliderModel() {
        RangeFacet facet = null;
        // The facet stays null when the intent carries no such extra, and setFacet then throws
        // IllegalArgumentException.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra(EXTRA_SUBFILTER_SLIDER_MODEL)) {
                // From Android 13 the typed getParcelableExtra overload is used. Older versions
                // only have the untyped one.
                if (PermissionUtils.isAndroid13OrLater()) {
                    facet = getIntent().getParcelableExtra(EXTRA_SUBFILTER_SLIDER_MODEL, RangeFacet.class);
                } else {
                    facet = getIntent().getParcelableExtra(EXTRA_SUBFILTER_SLIDER_MODEL);
                }
            }
        }
        presenter.setFacet(facet);
    }

    @Override
    public void setClearVisible(boolean visible) {
        binding.secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(view -> onBack(view));
        binding.primaryButton.setOnClickListener(view -> onApply(view));
        binding.secondaryButton.setOnClickListener(view -> onClear(view));
        binding.rangeSeekBar.setOnRangeSeekbarChangeListener((min, max) -> this.onRangeChanged(min, max));
    }

    /**
     * Sets the the seek bar values.
     *
     * @param defaultMin The default min value for the seek bar.
     * @param selectedMin The selected min value for the seek bar.
     * @param defaultMax The default max value for the seek bar.
     * @param selectedMax The selected max value for the seek bar.
     */
    @Override
    public void setSliderRange(int defaultMin, int selectedMin, int defaultMax, int selectedMax) {
        // Unlike setSliderValues, this repeats the three settings from setupViews before setting
        // the values. onClear reaches the slider through here.
        binding.rangeSeekBar.n0(1f);
        binding.rangeSeekBar.g0(1f);
        binding.rangeSeekBar.o0(true);
        binding.rangeSeekBar.m0(defaultMin);
        binding.rangeSeekBar.j0(defaultMax);
        binding.rangeSeekBar.k0(selectedMin);
        binding.rangeSeekBar.h0(selectedMax);
        binding.rangeSeekBar.e();
    }

    /**
     * Sets the seek bar values without changing its other settings.
     *
     * @param defaultMin The default min value for the seek bar.
     * @param selectedMin The selected min value for the seek bar.
     * @param defaultMax The default max value for the seek bar.
     * @param selectedMax The selected max value for the seek bar.
     */
    @Override
    public void setSliderValues(int defaultMin, int selectedMin, int defaultMax, int selectedMax) {
        binding.rangeSeekBar.m0(defaultMin);
        binding.rangeSeekBar.j0(defaultMax);
        binding.rangeSeekBar.k0(selectedMin);
        binding.rangeSeekBar.h0(selectedMax);
        binding.rangeSeekBar.e();
    }

    @Override
    public void showSelectedValues(int min, int max) {
        binding.maxValueText.setText(String.valueOf(max));
        binding.minValueText.setText(String.valueOf(min));
    }

    @Override
    public void setTitle(@NonNull String title) {
        // The badge is shown whenever a title is set.
        headerViewModel.setText(title);
        headerViewModel.setBadgeVisible(true);
    }

    @Override
    public void close() {
        // Cancel and apply finish with the same slide transition. Only apply returns the facet.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * super is not called, so the back key goes through the presenter and ends in close() with
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        presenter.onCancel();
    }

    private void onBack(View view) {
        presenter.onCancel();
    }

    private void onApply(View view) {
        presenter.onApply();
    }

    private void onClear(View view) {
        presenter.onClear();
    }

    /**
     * Slider values arrive as Number and intValue truncates them, so 4.7 becomes 4.
     */
    private void onRangeChanged(Number minValue, Number maxValue) {
        presenter.onRangeChanged(minValue.intValue(), maxValue.intValue());
    }

    @Override
    public void finishWithResult(@NonNull RangeFacet facet) {
        Intent intent = new Intent();
        // The caller reads the result under "EXTRA_SELECTED_FILTERS", so the key must match on
        // both sides.
        intent.putExtra("EXTRA_SELECTED_FILTERS", facet);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Stores the facet under the same key that setSubfilterSliderModel reads.
     */
    public static Intent createIntent(Context context, @NonNull RangeFacet rangeFacet) {
        Intent intent = new Intent(context, SliderSubfilterActivity.class);
        intent.putExtra(EXTRA_SUBFILTER_SLIDER_MODEL, rangeFacet);
        return intent;
    }
}
