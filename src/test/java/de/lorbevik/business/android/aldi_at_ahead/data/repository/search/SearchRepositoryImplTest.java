/*
 * Runs SearchRepositoryImpl with a search history kept in files under the app's files directory, a
 * Retrofit suggestion source on TestBackend's base URL, and a Places client. The single test first
 * saves one term and reads the history back, checking the term comes first. It then asks for
 * autocomplete suggestions for one word and checks the one suggestion that is mapped from the
 * response.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.places.api.Places;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FileSearchHistoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.places.PlacesRemoteDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.AutocompletePredictionMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.PlaceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.RecentSearchEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.RecentSearchMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.search.SearchSuggestionMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.SearchSuggestionModel;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Search: the terms typed before, kept on the device, and the shop's suggestions for a term. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchRepositoryImplTest {

    @Test
    public void recentTermsAndShopSuggestions() {
        TestBackend.start();
        Context context = RuntimeEnvironment.getApplication();
        // Places.createClient below requires Places to be initialised first with some API key.
        Places.initialize(context, "key");
        // Set to null right before getInstance() is read, so the base URL does not come from an
        // instance that an earlier test left in place.
        AppBuildConfig.setInstance(null);
        SearchSuggestionDataSource suggestions = new Retrofit.Builder()
                .baseUrl(AppBuildConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SearchSuggestionDataSource.class);
        // The history data source works on context.getFilesDir(), so saving and reading terms go
        // through files on the device rather than over the network.
        SearchRepositoryImpl repository = new SearchRepositoryImpl(new FileSearchHistoryDataSource(context.getFilesDir()), suggestions,
                new PlacesRemoteDataSource(Places.createClient(context)), new SearchSuggestionMapper(), new AutocompletePredictionMapper(),
                new RecentSearchMapper(), new RecentSearchEntityMapper(), new PlaceMapper());

        // Both calls pass 0, and blockingAwait completes the write before the read starts, so the
        // read must return the term just saved at index 0.
        repository.saveSearch(0, new RecentSearchModel("1", "Milch")).blockingAwait();
        List<RecentSearchModel> recent = repository.getPopularSearches(0).blockingGet();
        assertEquals("Milch", recent.get(0).getTerm());

        List<SearchSuggestionModel> found = repository.getAutocompleteSuggestions("vollmilch").blockingGet();
        // Exactly one suggestion must come back for the word, and its id must be the same text as
        // its value.
        assertEquals(1, found.size());
        assertEquals("Frische Vollmilch 3,5 %", found.get(0).getValue());
        assertEquals(found.get(0).getValue(), found.get(0).getId());
    }
}
