/*
 * Renders a two-page manual through PdfViewerActivity, with ShadowPdfRenderer and its page shadow
 * in place of the platform renderer. The single test opens the activity for one file and waits for
 * the loader to go and the first bitmap to arrive. It then clicks next and previous, checking the
 * bitmap's size and which button is enabled after each step. assertShows turns a page size in
 * points into the pixel size expected at the screen's density.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.ShadowPdfRenderer;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A downloaded PDF is opened in the renderer, its first page shown, and the user moves
 * between its pages. The backend stand-in's manual has two pages, an A4 portrait one and a landscape one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PdfViewerRenderTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void downloadsTheFileItWasGivenShowsItsFirstPageAndMovesBetweenItsPages() {
        // The class has no per-test hook, so the test resets the backend itself before it opens
        // the file.
        TestBackend.reset();
        Intent intent = PdfViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                AppBuildConfig.getInstance().getBaseUrl() + "files/1001-anleitung.pdf", "Bedienungsanleitung");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();

        ScreenWait.until(() -> activity.findViewById(R.id.loader_animation).getVisibility() == View.GONE);
        assertEquals(200, TestBackend.lastRequest("/files/1001-anleitung.pdf").get("status").getAsInt());
        ScreenWait.until(() -> ((ImageView) activity.findViewById(R.id.image)).getDrawable() != null);
        View previous = activity.findViewById(R.id.pdf_previous_textview);
        View next = activity.findViewById(R.id.pdf_next_textview);
        assertShows(activity, 595, 842);
        // On the first of the two pages only next can be used.
        assertFalse(previous.isEnabled());
        assertTrue(next.isEnabled());

        next.performClick();
        // Next turning disabled marks arrival on the last page, the landscape one, so the width
        // and height swap to 842 by 595.
        ScreenWait.until(() -> !next.isEnabled());
        assertShows(activity, 842, 595);
        assertTrue(previous.isEnabled());

        previous.performClick();
        // Previous turning disabled marks the return to the first page, where the portrait size
        // comes back.
        ScreenWait.until(() -> !previous.isEnabled());
        assertShows(activity, 595, 842);
        assertTrue(next.isEnabled());
    }

    /** The page shown is drawn at the screen's density: points times dpi / 72. */
    private static void assertShows(PdfViewerActivity activity, int widthPoints, int heightPoints) {
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        Bitmap page = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // Integer arithmetic: at 160 dpi a 595-point width gives 595 * 160 / 72 = 95200 / 72 =
        // 1322, the remainder dropped. The bitmap must match that exactly.
        assertEquals(widthPoints * dpi / 72, page.getWidth());
        assertEquals(heightPoints * dpi / 72, page.getHeight());
    }
}
