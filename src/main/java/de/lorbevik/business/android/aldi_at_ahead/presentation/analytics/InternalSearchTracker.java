/*
 * Reports the chosen search filters as one action, with the filter list joined by commas into
 * ev_internalsearchtermfilter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Map;

public class InternalSearchTracker {

    private InternalSearchTracker() {

    }

    /**
     * E.g. ["Price", "Brand"] gives "Price,Brand"; an empty list gives an empty string.
     */
    public static void trackSearchFilter(@NonNull List<String> filters) {
        String filtersValue = Stream.of(filters)
                .collect(Collectors.joining(","));
        Map<String, String> data = createContextData();
        data.put("e_internal_search_filter", "1");
        data.put("ev_internalsearchtermfilter", filtersValue);
        trackAction("e_internal_search_filter", data);
    }
}
