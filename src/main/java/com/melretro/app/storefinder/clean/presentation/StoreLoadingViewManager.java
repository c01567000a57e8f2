/*
 * Manages the store finder's loading overlay and shows it only during the steps that get location
 * and stores. The constructor injects ScreenMetrics, binds the overlay and spinner from the
 * activity, then sets up the overlay once: it swallows taps, takes bottom padding from the screen
 * offset and tints the spinner. updateVisibility is then called for each StoreLoadingEvent and
 * maps its step to VISIBLE or GONE.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.storefinder.clean.presentation.StoreLoadingTypes.StoreLoadingEvent;
import com.melretro.app.storefinder.clean.presentation.StoreLoadingTypes.StoreRetrievalStep;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class StoreLoadingViewManager {
    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.loading_spinner_progress)
    ProgressBar progressBar;

    @Inject
    ScreenMetrics screenMetrics;

    private final Activity activity;

    StoreLoadingViewManager(Activity activity) {
        AppInjector.getComponent().inject(this);

        ButterKnife.bind(this, activity);

        // Assigned before setupViews because padding and tint both read activity, and padding also
        // needs the injected screenMetrics.
        this.activity = activity;
        setupViews();
    }

    void updateVisibility(StoreLoadingEvent loadingEvent) {

        StoreRetrievalStep step = loadingEvent.getType();

        loadingView.setVisibility(visibilityFor(step));
    }

    private int visibilityFor(StoreRetrievalStep step) {
        // Example: STORES_RETRIEVAL gives VISIBLE, while any step not among these five, including
        // ones added later, falls through to GONE.
        if (step.equals(StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PLAY_SERVICES) ||
                step.equals(StoreRetrievalStep.LOCATION_RETRIEVAL_CHECK_PERMISSIONS) ||
                step.equals(StoreRetrievalStep.STORES_RESTORING) ||
                step.equals(StoreRetrievalStep.LOCATION_RETRIEVAL) ||
                step.equals(StoreRetrievalStep.STORES_RETRIEVAL)) {

            return View.VISIBLE;
        }

        return View.GONE;
    }

    private void setupClickListener() {
        //  prevent user clicks
        loadingView.setOnClickListener(v -> {
        });
    }

    private void setupViews() {
        setupClickListener();
        applyPadding();
        applySpinnerTint();
    }

    private void applySpinnerTint() {
        final Drawable indeterminateDrawable =
                progressBar.getIndeterminateDrawable();

        // Without a drawable or a constant state the method returns early and the spinner keeps
        // its default look.
        if (indeterminateDrawable == null) {
            return;
        }

        final Drawable.ConstantState state =
                indeterminateDrawable.getConstantState();

        if (state == null) {
            return;
        }

        // The tint goes on a new Drawable built from the constant state, which then replaces the
        // bar's drawable.
        final Drawable loadingSpinner = state.newDrawable();

        loadingSpinner.setColorFilter(
                ActivityCompat.getColor(activity, R.color.aldi_orange),
                PorterDuff.Mode.SRC_IN);

        progressBar.setIndeterminateDrawable(loadingSpinner);
    }

    private void applyPadding() {
        int bottomMarginPx = ViewUtils.getBottomOffset(activity, screenMetrics);

        // Only the bottom is padded; the other three sides are set to zero.
        loadingView.setPadding(0, 0, 0, DimensionUtils.dpToPx(activity, bottomMarginPx));
    }

}
