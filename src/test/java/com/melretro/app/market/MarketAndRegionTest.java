/*
 * Robolectric tests for choosing a market and a region, checked through the "melretro" preferences
 * the app stores them in. The first test builds the market picker, taps Austria, a market without
 * regions, and expects "AT" to be stored at once. The second stores "DE", opens Home, and expects
 * Home to finish and start the region picker. In that picker the third of four regions is tapped
 * and confirmed, "S" must be stored, and Home must be started again.
 */
package com.melretro.app.market;

import com.melretro.app.MelretroFixtures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.home.HomeActivity;
import com.melretro.app.market.region.RegionPickerActivity;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketAndRegionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This is the same file name the app uses, so the reads below see what the activities wrote.
     */
    private SharedPreferences preferences() {
        return app.getSharedPreferences("melretro", Context.MODE_PRIVATE);
    }

    @Test
    public void countryPickerListsTheMarketsAndStoresThePickedOne() {
        MarketSelectionActivity activity = Robolectric.buildActivity(MarketSelectionActivity.class,
                new Intent(app, MarketSelectionActivity.class)).setup().get();

        RecyclerView list = activity.findViewById(R.id.market_list);
        // The list has one row per Market constant, so adding a market changes this count.
        assertEquals(Market.values().length, list.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
        // measured and given a tall 1080 by 5000 frame that fits every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Austria has no regions: it is stored right away.
        MelretroFixtures.click(list.findViewHolderForAdapterPosition(Market.AUSTRIA.ordinal()).itemView);
        // Market.AUSTRIA's row was tapped, and it is stored as "AT".
        assertEquals("AT", preferences().getString("market_id", null));
    }

    @Test
    public void homeAsksForTheRegionOfAMarketWithRegionsAndThePickerStoresIt() {
        // commit() writes synchronously, so Home's onCreate already sees "DE" without a region.
        preferences().edit().putString("market_id", "DE").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Home started the region picker, and that intent is then used to build the picker itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RegionPickerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());

        RegionPickerActivity picker = Robolectric.buildActivity(RegionPickerActivity.class, next).setup().get();
        RecyclerView regions = picker.findViewById(R.id.recycler);
        // Only positions laid out can be clicked, so the region list gets the same tall frame as
        // the market list below.
        assertEquals(4, regions.getAdapter().getItemCount());
        regions.measure(0, 0);
        regions.layout(0, 0, 1080, 5000);
        // Tapping a row only selects it; the region is stored once btn_activate is clicked.
        MelretroFixtures.click(regions.findViewHolderForAdapterPosition(2).itemView);
        MelretroFixtures.click(picker.findViewById(R.id.btn_activate));

        // The row at position 2, the third of four, is stored as "S".
        assertEquals("S", preferences().getString("region_id", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
