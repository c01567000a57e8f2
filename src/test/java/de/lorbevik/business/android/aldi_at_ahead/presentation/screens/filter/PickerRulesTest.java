/*
 * Checks the pickers' input rules by building SortingItemsActivity and FilterActivity directly
 * with Robolectric, not through the main screen. host() installs the device key store once, before
 * any activity is built. One test starts each picker with an empty Intent and expects an
 * IllegalArgumentException somewhere in the thrown chain. The other closes a sort picker built
 * from two choices and checks what it hands back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Arrays;

import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickers' input checks and their cancel path: no options or facets is a caller error; closing returns nothing. */
@RunWith(RobolectricTestRunner.class)
public class PickerRulesTest extends ShopScreenTest {

    /** The app builds its graph on start, with its keys in the device's key store. */
    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Test
    public void pickersStartedWithoutTheirChoicesRefuseToOpen() {
        // Robolectric may wrap what an activity throws while it is set up, so only
        // RuntimeException is caught here and the cause chain is searched afterwards.
        assertCausedByIllegalArgument(assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(SortingItemsActivity.class, new Intent()).setup()));
        assertCausedByIllegalArgument(assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(FilterActivity.class, new Intent()).setup()));
    }

    @Test
    public void closingTheSortPickerReturnsNoChoice() {
        // Two choices, with only the first passing true, are enough for the picker to start, while
        // the empty Intent above is refused.
        Intent intent = SortingItemsActivity.createIntent(RuntimeEnvironment.getApplication(), Arrays.asList(
                new MabeChoice("relevance", "Relevanz", true), new MabeChoice("price-asc", "Preis aufsteigend", false)));
        SortingItemsActivity sort = Robolectric.buildActivity(SortingItemsActivity.class, intent).setup().get();

        sort.findViewById(R.id.divider).performClick();

        assertTrue(sort.isFinishing());
        // RESULT_CANCELED together with a null result intent is what the caller gets back as no
        // choice at all.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sort).getResultCode());
        assertNull(shadowOf(sort).getResultIntent());
    }

    private static void assertCausedByIllegalArgument(Throwable thrown) {
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            if (t instanceof IllegalArgumentException) {
                return;
            }
        }
        // The original throwable rides along as the cause, so a failure shows what was really
        // thrown.
        throw new AssertionError("Not caused by an IllegalArgumentException", thrown);
    }
}
