/*
 * A single test opens the settings on a tall 411×1600 dp screen without signing in, then taps the
 * favourite store row. It waits for the store settings to show the set-store text, taps the store
 * search button, and checks that the search screen's query hint is the store placeholder.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

import static org.junit.Assert.assertEquals;

import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.RecipeScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings' favourite store row; without a favourite it offers the store search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StoreSettingsTest extends ShopScreenTest {

    @Test
    public void withoutAFavouriteTheStoreSettingsOfferTheStoreSearch() {
        // No user is signed in and no favourite is set, so the store settings show their empty
        // state.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShopScreens.tapText(settings.getWindow().getDecorView(), settings.getString(R.string.settingspreferences_favouritestore_label));

        // The fragment is awaited first, and its view is the root for the following text searches,
        // so text elsewhere in the activity cannot match.
        View screen = RecipeScreens.waitForFragment(settings, StoreSettingsFragment.class).requireView();
        ShopScreens.waitForText(screen, settings.getString(R.string.favoritestore_setstore_label));
        ShopScreens.tapText(screen, settings.getString(R.string.favoritestore_searchstore_button));

        PerformSearchFragment search = RecipeScreens.waitForFragment(settings, PerformSearchFragment.class);
        // The hint is turned into a String because getQueryHint returns a CharSequence, which
        // would not equal the resource string in assertEquals.
        assertEquals(settings.getString(R.string.search_store_placeholder),
                String.valueOf(ShopScreens.find(search.requireView(), androidx.appcompat.widget.SearchView.class).getQueryHint()));
    }
}
