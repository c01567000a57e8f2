/*
 * Checks that ProductSearchRepositoryImpl applies a facet filter string to a product search. The
 * helper builds the whole mapper chain and a new repository for each query, runs the search
 * synchronously and returns the titles of the products found. The test can then compare two plain
 * string lists, one unfiltered and one filtered, for the same search text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DepositInformationMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetValueMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ServiceInfoMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.TextItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product search with its facet filter, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductSearchRepositoryImplTest {

    /**
     * Takes the search text and a filter string, or null for no filter. The returned titles keep
     * the order of getProductEntities(), and blockingGet rethrows any error from the search.
     */
    private List<String> codes(String text, String filters) {
        CatalogDataMapper mapper = new CatalogDataMapper(new ServiceInfoMapper(),
                new ProductMapper(new PriceMapper(new DepositInformationMapper()), new BadgesDataMapper(), new StockDataMapper()),
                new TextItemDataMapper(), new FacetMapper(new FacetValueMapper()));
        ProductSearchRepositoryImpl repository = new ProductSearchRepositoryImpl(
                TestBackend.retrofit().create(SearchResultsDataSource.class), mapper);
        List<String> codes = new ArrayList<>();
        for (ProductDetails product : repository.searchProducts(new OnSaleProductsRequest(text, null, null, filters, 0))
                .blockingGet().getProductEntities()) {
            codes.add(product.getTitle());
        }
        return codes;
    }

    @Test
    public void searchedProductsAreNarrowedByTheChosenBrand() {
        // The unfiltered query must hold both entries, so the missing 1001 in the filtered query
        // below can only come from the filter and not from the search text.
        List<String> all = codes("obst", null);
        assertTrue(all.contains("1001"));
        assertTrue(all.contains("1002"));

        // The filter is a facet key and a value joined by a colon; with it, 1002 must stay and
        // 1001 must drop out.
        List<String> hofgold = codes("obst", "brand:Hofgold");
        assertTrue(hofgold.contains("1002"));
        assertFalse(hofgold.contains("1001"));
    }
}
