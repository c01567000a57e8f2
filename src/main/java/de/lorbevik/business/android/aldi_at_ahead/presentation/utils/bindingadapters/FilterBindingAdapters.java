/*
 * Turns the selected state of a filter facet into the summary text of a TextView: one format for
 * range facets, one for grouped facets and a comma-joined list for all others.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * Contains all the binding adapters regarding Filters
 */
public class FilterBindingAdapters {

    @BindingAdapter("filter")
    public static void bindFilterText(@NonNull final TextView textView, @Nullable final Facet facet) {

        // A null facet leaves the text unchanged.
        if (facet == null) {
            return;
        }

        if (facet instanceof RangeFacet) {
            final RangeFacet rangeFacet = (RangeFacet) facet;
            // Both bounds are passed to the string resource as format arguments, min first and
            // then max.
            textView.setText(textView.getContext().getString(R.string.filters_sliderselected_label, rangeFacet.getMin(), rangeFacet.getMax()));
        } else if (facet instanceof GroupedFacet) {
            final List<String> selectedOptions = facet.getNames();
            if (selectedOptions.isEmpty()) {
                textView.setText(textView.getContext().getString(R.string.filters_all_label));
            } else {
                // Only the first selected option is read. It is parsed as an integer (0 when
                // unparsable) and halved with integer division: "8" gives 4 and the rating label,
                // while "1" and "abc" both give 0 and show the raw option text.
                String selectedOption = selectedOptions.get(0);
                int rating = ValueUtils.parseIntOrDefault(selectedOption, 0) / 2;
                if (rating > 0) {
                    textView.setText(textView.getContext().getString(R.string.filters_ratingselected_label, rating));
                } else {
                    textView.setText(selectedOption);
                }
            }
        } else {
            final List<String> selectedItems = facet.getNames();
            if (selectedItems.isEmpty()) {
                textView.setText(textView.getContext().getString(R.string.filters_all_label));
            } else {
                // For example, ["Red", "Blue"] becomes "Red, Blue".
                textView.setText(Stream.of(selectedItems).collect(Collectors.joining(", ")));
            }
        }
    }

    private FilterBindingAdapters() {
    }
}
