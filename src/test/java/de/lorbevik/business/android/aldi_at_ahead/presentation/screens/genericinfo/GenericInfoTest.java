/*
 * Shows GenericInfoFragment on top of the current tab of a freshly started main screen and checks
 * three cases. A legal link loads its page from the page service, a title and text given directly
 * are shown as they are, and a page key the server does not know ends in the empty state. start()
 * brings up TestBackend and resets it before each test, then starts MainActivity, whose current
 * tab show() needs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import static org.junit.Assert.assertEquals;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legal page of the LEGAL item comes from the page service; info texts show as given. */
@RunWith(RobolectricTestRunner.class)
public class GenericInfoTest extends ShopScreenTest {

    private MainActivity main;

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
    }

    @Before
    public void start() {
        TestBackend.start();
        TestBackend.reset();
        main = ShopScreens.startMain();
    }

    /**
     * Pushes the screen with the tag "info" above whichever fragment the current tab holds, and
     * returns the GenericInfoFragment once it is the shown screen.
     */
    private GenericInfoFragment show(androidx.fragment.app.Fragment screen) {
        BaseFragment<?> from = (BaseFragment<?>) ShopScreens.currentTab(main).currentTabFragment();
        ShopScreens.showOnTop(from, screen, "info");
        return ShopScreens.waitForScreen(main, GenericInfoFragment.class);
    }

    @Test
    public void theLegalItemShowsThePageOfItsKey() {
        GenericInfoFragment screen = show(ScreenFragmentBuilder.fromLink("legal_statement").buildFragment2());

        // The page query carries the key with ".infinity" appended, here "legal.infinity".
        ShopScreens.waitForRequest("/page-service-mobile", request -> "legal.infinity".equals(ShopScreens.query(request, "page")));
        ShopScreens.waitForText(screen.requireView(), "Rechtliches");
        ShopScreens.waitForText(screen.requireView(), "Impressum\nDatenschutz\nNutzungsbedingungen");
    }

    @Test
    public void anInfoTextIsShownAsGiven() {
        GenericInfoFragment screen = show(GenericInfoFragment.newInstance("Verfügbarkeit", "Nur solange der Vorrat reicht."));

        View root = screen.requireView();
        ShopScreens.waitForText(root, "Verfügbarkeit");
        ShopScreens.waitForText(root, "Nur solange der Vorrat reicht.");
        // Shown over the tab's screen, it hides that screen: the window's background, opaque.
        assertEquals(PixelFormat.OPAQUE, root.getBackground().getOpacity());
    }

    @Test
    public void aPageTheServerDoesNotKnowShowsTheEmptyState() {
        // Built by hand with raw argument keys, so that any page key can be asked for, including
        // one the server lacks.
        GenericInfoFragment fragment = new GenericInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARG_PAGE_KEY", "gibt-es-nicht");
        arguments.putInt("ARG_PAGE_TYPE", 0);
        fragment.setArguments(arguments);
        GenericInfoFragment screen = show(fragment);

        // The view flipper's children follow the order of LoadingState, so the EMPTY ordinal is
        // the index of the empty-state child.
        ShopScreens.waitUntil("the empty state", () -> screen.getMainBinding().viewFlipper.getDisplayedChild()
                == BasePresenter.LoadingState.EMPTY.ordinal());
        // The recorded request for "gibt-es-nicht.infinity" must carry status 404, so the empty
        // state follows from the server's answer.
        assertEquals(404, ShopScreens.waitForRequest("/page-service-mobile",
                request -> "gibt-es-nicht.infinity".equals(ShopScreens.query(request, "page"))).get("status").getAsInt());
    }
}
