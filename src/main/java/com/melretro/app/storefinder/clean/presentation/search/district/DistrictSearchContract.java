package com.melretro.app.storefinder.clean.presentation.search.district;

import com.melretro.app.storefinder.clean.presentation.search.SearchItemAdapter;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;
import com.melretro.app.storefinder.clean.presentation.search.model.SearchItem;

import java.util.List;

/**
 * The list of towns a search found stores in.
 */
public class DistrictSearchContract extends SearchItemAdapter {

    /** Told which town was picked; the row builder and the screen name the call differently. */
    public interface DistrictListener {
        default void onDistrictSelected(DistrictItem item) {
            onDistrictClicked(item);
        }

        void onDistrictClicked(DistrictItem item);
    }

    private final SearchDistrictBuilder builder;

    public DistrictSearchContract(List<SearchItem> items) {
        this(items, new SearchDistrictBuilder());
    }

    private DistrictSearchContract(List<SearchItem> items, SearchDistrictBuilder builder) {
        super(items, builder);
        this.builder = builder;
    }

    public void setListener(DistrictListener listener) {
        builder.setListener(listener);
    }
}
