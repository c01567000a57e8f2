/*
 * Fills the store legend with one row per store feature whose visibility flag resource is true and
 * which has a description. bindLegend binds the legend container from the given root, keeps its
 * context, and rebuilds the rows. Filters are sorted with FilterItemComparator, each one that
 * passes shouldShowLegendItem gets an inflated icon-and-text row, and the container is hidden when
 * no row was added.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItemComparator;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Collections;
import java.util.List;

public class StoreFeatureLegendController {

    @BindView(R.id.legend)
    LinearLayout legendContainer;

    private Context context;

    public void bindLegend(View rootView, Store store) {
        ButterKnife.bind(this, rootView);
        // The context is stored before populateLegend because the comparator, the inflater and the
        // flag lookup all use it.
        context = rootView.getContext();
        populateLegend(store);
    }

    private void populateLegend(Store store) {

        // Clears rows from an earlier call, so binding the same container again does not stack
        // duplicate rows.
        legendContainer.removeAllViews();

        List<FilterItem> responseFilters = store.getFilters();
        Collections.sort(responseFilters, new FilterItemComparator(context));
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        boolean showLegendContainer = false;
        for (FilterItem features : responseFilters) {

            if (shouldShowLegendItem(store, features)) {
                showLegendContainer = true;

                // Inflated with attachToRoot false so the container's layout params apply, and the
                // row is added explicitly below.
                View legendItemView = layoutInflater.inflate(R.layout.store_filter_legend_item, legendContainer, false);

                ImageView iconView = legendItemView.findViewById(R.id.img_icon);
                iconView.setImageResource(features.getLegendIconRes());

                TextView descriptionView = legendItemView.findViewById(R.id.txt_description);
                descriptionView.setText(features.getDescriptionRes());

                legendContainer.addView(legendItemView);
            }

        }


        // Example: with three filters of which only one passes the checks, the legend shows one
        // row and is VISIBLE; with none passing it is GONE.
        if (showLegendContainer) {
            legendContainer.setVisibility(View.VISIBLE);
        } else {
            legendContainer.setVisibility(View.GONE);
        }
    }

    private boolean shouldShowLegendItem(Store store, FilterItem features) {
        // The checks short-circuit in order, so a zero flag id is rejected before getBoolean could
        // try to look it up and throw.
        return store.hasFilter(features) &&
                features.getVisibilityFlagRes() != 0 &&
                context.getResources().getBoolean(features.getVisibilityFlagRes()) &&
                features.getDescriptionRes() != 0;
    }
}
