/*
 * Robolectric tests that build HomeActivity on fixture data and check what it shows. The market is
 * picked in the shared preferences before each activity is built, so Home stays open instead of
 * redirecting. The first test counts the rows of the home list. The second starts a test backend,
 * sets a location and waits for the nearest store's name to appear. The third opens Home once,
 * registers three rating events, then opens it again and expects the rating dialog, whose feedback
 * button launches the feedback screen under its own title.
 */
package com.melretro.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.navigation.HomeTeaser;
import com.melretro.app.rating.RateAppFeedbackActivity;
import com.melretro.app.rating.RatingManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeActivityTest {

    @Test
    public void showsOneSlidePerProductListAndTheStoreTeasers() {
        Application app = RuntimeEnvironment.getApplication();
        // The market has to be stored before setup(), because setup() runs onCreate, which reads
        // it.
        MelretroFixtures.pickMarket(app);
        MelretroFixtures.product(app, "1001", "Erdbeeren", 1.99, new Date());

        // setup() moves the activity through create, start, resume and visible, so the recycler
        // has its adapter by the time it is read.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class)).setup();
        HomeActivity activity = controller.get();

        // Home is still open, so it did not redirect away as it does for a market that still needs
        // a region (see MarketAndRegionTest).
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.home_recycler);
        // One product was seeded, so the 3 rows are read as one slider for its product list plus
        // the store teaser rows, and the slider comes first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(HomeTeaser.TYPE_SLIDER, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void aKnownLocationShowsTheNearestStore() {
        // The backend is started before the activity so the store lookup has something to answer
        // it.
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        MelretroFixtures.pickMarket(app);
        MelretroFixtures.locateInEssen(app);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // The store row arrives asynchronously, so ScreenWait polls until the name turns up
        // anywhere in the window's view tree.
        ScreenWait.until(() -> StartChain.findText(activity.getWindow().getDecorView(), "Filiale Rüttenscheid") != null);
        // the store's row replaces the loading row; the replaced row leaves the list when its animation ends
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The activity must still be open after the replaced row's removal has run.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRatingPromptComesAfterThreeEventsThoughHomeWasOpenedBefore() {
        Application app = RuntimeEnvironment.getApplication();
        MelretroFixtures.pickMarket(app);
        Intent home = new Intent(app, HomeActivity.class);
        // This first launch comes before any event is registered, so Home has already been seen
        // when the counter later reaches its threshold.
        Robolectric.buildActivity(HomeActivity.class, home).setup();

        // The manager writes to the same "melretro" preferences file the app reads, so the events
        // are visible to the next launch.
        RatingManager rating = new RatingManager(app.getSharedPreferences("melretro", android.content.Context.MODE_PRIVATE));
        for (int i = 0; i < 3; i++) {
            rating.registerSignificantEvent();
        }
        // The second launch reuses the same intent, and this time the dialog has to be shown.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // getLatestDialog returns the most recently shown dialog, which here is the rating prompt.
        assertNotNull(StartChain.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "App bewerten"));

        // "Feedback geben" opens the feedback page under its title bar
        MelretroFixtures.click(StartChain.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Feedback geben"));
        // getNextStartedActivity takes the intent that the click started, so the feedback screen
        // is built with exactly what the dialog sent.
        RateAppFeedbackActivity feedback = Robolectric.buildActivity(RateAppFeedbackActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Feedback geben", feedback.getSupportActionBar().getTitle().toString());
    }
}
