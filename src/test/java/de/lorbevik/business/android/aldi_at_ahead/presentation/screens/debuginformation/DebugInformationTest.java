package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Spinner;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.StartChain;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The debug screen lists app and device details, flips the health flag and switches the environment. */
@RunWith(RobolectricTestRunner.class)
public class DebugInformationTest extends ShopScreenTest {

    /**
     * Set by open before each test.
     */
    private DebugInformationFragment screen;

    @BeforeClass
    public static void host() {
        // Runs once, before any test's open.
        DeviceKeyStore.install();
    }

    @Before
    public void open() {
        // Android creates the manifest's providers before the app runs; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "de.lorbevik.business.android.aldi_de.firebaseinitprovider");
        TestBackend.start();
        TestBackend.reset();
        MainActivity main = ShopScreens.startMain();
        // The debug screen is pushed from whatever the current tab shows, so it lands on that
        // tab's stack.
        BaseFragment<?> from = (BaseFragment<?>) ShopScreens.currentTab(main).currentTabFragment();
        ShopScreens.showOnTop(from, ScreenFragmentBuilder.fromLink("debug").buildFragment2(), "debug");
        // Waits until the fragment is attached, since the tests read its view at once.
        screen = ShopScreens.waitForScreen(main, DebugInformationFragment.class);
    }

    /** The text beside a row's label in the info list. */
    private String row(String label) {
        View labelView = ShopScreens.waitForText(screen.requireView(), label);
        // The value must be a sibling of the label in this parent.
        ViewGroup row = (ViewGroup) labelView.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child != labelView && child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
        }
        // Null when the row has no other text view, which makes a comparing assertion fail.
        return null;
    }

    /**
     * Only this test fixes the screen size, since it compares laid-out positions.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void showsTheAppAndTheBackendItTalksTo() {
        assertEquals("4.3.8.1", row("APP VERSION"));
        // Compared with the loaded config rather than a literal, so it follows whatever base URL
        // the build uses.
        assertEquals(AppBuildConfig.getInstance().getBaseUrl(), row("BACKEND ENDPOINT"));
        // The list starts right under the toggle, with no gap above it.
        assertEquals(screen.requireView().findViewById(R.id.toggle_button).getBottom(), screen.requireView().findViewById(R.id.info_list).getTop());
    }

    @Test
    public void theToggleFlipsTheHealthFlag() {
        // Read before the tap, so the wait below sees a change whatever the starting value is.
        String before = row("HYBRIS HEALTHY");

        // The toggle is tapped by its word.
        StartChain.click(ShopScreens.waitForText(screen.requireView(), "HYBRIS HEALTHY umschalten"));

        // Polled, because the new value may show only after the flip completes; any change of text
        // counts.
        ShopScreens.waitUntil("the flipped flag", () -> !before.equals(row("HYBRIS HEALTHY")));
    }

    @Test
    public void switchingTheEnvironmentWritesItsConfig() throws Exception {
        // The first spinner found on the screen is taken as the environment picker.
        Spinner environments = ShopScreens.find(screen.requireView(), Spinner.class);
        // Position 2 is the entry the assertions below expect to be QA1.
        environments.setSelection(2);

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "environment_config.json");
        // The file is written after the selection is handled, so it is polled for rather than read
        // at once.
        ShopScreens.waitUntil("the environment file", file::exists);
        // Read as UTF-8 and parsed as a JSON object; anything else makes getAsJsonObject throw.
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("QA1", config.get("BUILD_TYPE").getAsString());
        assertEquals(AppBuildConfig.getInstance().getBaseUrl(), config.get("BASE_URL").getAsString());
    }
}
