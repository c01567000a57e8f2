/*
 * Fetches one recipe category page through RecipeListRepositoryImpl and checks the mapped page.
 * After starting TestBackend, the test builds its own Retrofit client on the base URL from
 * AppBuildConfig and runs getOffers synchronously. It then checks that the whole category arrived
 * on this one page and that each entry is mapped as a recipe.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetValueMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ServiceInfoMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.TextItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgesDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.OnSaleProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A recipe category page from the shop's catalog, as the recipe list screen gets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecipeListRepositoryImplTest {

    @Test
    public void recipeCategoryListsItsRecipes() {
        TestBackend.start();
        // The instance is set to null right before getInstance() is read, so the base URL is not
        // taken from an AppBuildConfig instance that an earlier test left in place.
        AppBuildConfig.setInstance(null);
        // Gson converts the JSON bodies, and the RxJava2 adapter lets the data source return the
        // reactive type that blockingGet waits on.
        RecipeListDataSource dataSource = new Retrofit.Builder()
                .baseUrl(AppBuildConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RecipeListDataSource.class);
        RecipeListRepositoryImpl repository = new RecipeListRepositoryImpl(dataSource, new SearchResultDataMapper(new ServiceInfoMapper(),
                new RecipeDataMapper(new BadgesDataMapper()), new TextItemDataMapper(), new FacetMapper(new FacetValueMapper())));

        Recipe page = repository.getOffers(new OnSaleProductsRequest("rezepte-haupt", null, null, null, 0)).blockingGet();

        assertFalse(page.getIngredients().isEmpty());
        // The entry count must equal the pagination total, so every recipe of the category must
        // arrive with this first request; for example, 10 entries against a total of 12 fails.
        assertEquals(page.getIngredients().size(), page.getPagination().getTotalResults());
        // Written fully qualified because the page type imported above is also named Recipe; each
        // entry is the other Recipe type.
        for (de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe recipe : page.getIngredients()) {
            assertEquals("RECIPE", recipe.getBrand());
            // The title doubles as the assertion message, so a failure names the recipe.
            assertTrue(recipe.getTitle(), recipe.getTitle().startsWith("R"));
        }
    }
}
