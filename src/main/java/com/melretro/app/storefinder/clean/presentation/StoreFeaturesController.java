/*
 * Shows a row of feature icons for a store. bindView must run first to bind the container and
 * capture the context. updateFeatures then rebuilds the icons from the store's sorted filters and
 * reports whether the store had any filters.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItemComparator;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Collections;
import java.util.List;

public class StoreFeaturesController {

    @BindView(R.id.container_store_features)
    ViewGroup featureContainer;
    private Context context;

    public void bindView(View rootView) {
        ButterKnife.bind(this, rootView);
        this.context = rootView.getContext();
    }

    /**
     * Returns true only for a non-null, non-empty filter list; for example, two filters give two
     * icons and true.
     */
    public boolean updateFeatures(Store st) {

        populateFeatures(st);

        List<FilterItem> responseFilters = st.getFilters();
        return responseFilters != null && !responseFilters.isEmpty();
    }

    private void populateFeatures(Store store) {

        // Emptied first so that each update replaces the icons rather than appending to them.
        featureContainer.removeAllViews();

        List<FilterItem> responseFilters = store.getFilters();
        Collections.sort(responseFilters, new FilterItemComparator(context));
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Unlike the legend, every filter gets an icon, with no visibility or description check.
        for (int i = 0; i < responseFilters.size(); ++i) {
            FilterItem filterItem = responseFilters.get(i);

            // The root of this layout must be an ImageView, or this cast fails.
            ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.store_features_icon, featureContainer, false);
            imageView.setImageResource(filterItem.getIconRes());
            featureContainer.addView(imageView);
        }


    }
}
