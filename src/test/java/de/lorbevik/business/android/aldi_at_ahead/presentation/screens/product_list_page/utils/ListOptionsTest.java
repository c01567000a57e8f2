/*
 * Exercises the small function objects the product list applies to a listing answer, without any
 * screen. The sort test filters the configured ProductSortDataModel list through
 * FilterSortOptionsMatching. It then hands each match to CollectMatchingPlpOptions, which appends
 * a MabeChoice to the output list it was built with. The facet test lets only slide facets through
 * IsSlideFacet, finds the chosen facet with the same id through FacetIdMatcher, and copies its
 * state onto the reloaded one with FacetStateApplier.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the product list applies to what a listing answer brings back: which sort options the
 * sort picker offers, and that a chosen price range survives a reload of the facets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListOptionsTest {

    @Test
    public void sortPickerOffersTheConfiguredOptionsInConfigurationOrderWithConfiguredLabels() {
        // As mapped from the listing: the sort code is the name, the code holds the listing label.
        List<MabeChoice> listing = Arrays.asList(
                new MabeChoice("name-asc", "name", false),
                new MabeChoice("top-seller", "Bestseller", false),
                new MabeChoice("price-asc", "price", true));
        // relevance has no listing entry and top-seller has no configuration entry, so both drop
        // out. The two that remain keep configuration order (price-asc before name-asc), not
        // listing order.
        List<ProductSortDataModel> configuration = Arrays.asList(
                new ProductSortDataModel("price-asc", "Preis aufsteigend"),
                new ProductSortDataModel("relevance", "Relevanz"),
                new ProductSortDataModel("name-asc", "Name A-Z"));

        List<ProductSortDataModel> matching = Stream.of(configuration)
                .filter(new FilterSortOptionsMatching(listing)::invoke)
                .toList();
        List<MabeChoice> offered = new ArrayList<>();
        // offered is filled only as a side effect: the collector appends to the list passed to its
        // constructor, in the order the stream delivers matches.
        Stream.of(matching).forEach(new CollectMatchingPlpOptions(listing, offered)::invoke);

        assertEquals(2, offered.size());
        assertEquals("price-asc", offered.get(0).getName());
        assertEquals("Preis aufsteigend", offered.get(0).getCode());
        // The checked flag comes from the listing entry, where price-asc was checked; the
        // configuration has no such flag.
        assertEquals(true, offered.get(0).isChecked());
        assertEquals("name-asc", offered.get(1).getName());
        assertEquals("Name A-Z", offered.get(1).getCode());
        assertEquals(false, offered.get(1).isChecked());
    }

    @Test
    public void chosenPriceRangeIsKeptOnTheMatchingFacetOfAReload() {
        // The last two numbers are the selected range that buildQuery writes out, 10 to 50, inside
        // bounds of 0 to 100.
        RangeFacet chosen = new RangeFacet("price", "Preis", 0, 100, 10, 50);
        RangeFacet reloadedPrice = new RangeFacet("price", "Preis", 0, 120, 0, 120);
        RangeFacet reloadedWeight = new RangeFacet("weight", "Gewicht", 0, 10, 0, 10);

        // Both reloaded facets pass the slide check. The weight facet finds no chosen facet with
        // its id, so nothing is applied to it.
        for (Facet facet : Arrays.<Facet>asList(reloadedPrice, reloadedWeight)) {
            if (IsSlideFacet.INSTANCE.invoke(facet)) {
                Stream.of(Collections.singletonList(chosen))
                        .filter(new FacetIdMatcher(facet)::invoke)
                        .findFirst()
                        .ifPresent(new FacetStateApplier(facet)::invoke);
            }
        }

        assertEquals("price:[10 TO 50]", reloadedPrice.buildQuery());
        // The applier carries over the bounds as well: the reload's 120 becomes the chosen facet's
        // 100.
        assertEquals(100, reloadedPrice.getDefaultMax());
        // A facet whose selection equals its bounds, 0 to 10, contributes an empty query.
        assertEquals("", reloadedWeight.buildQuery());
    }
}
