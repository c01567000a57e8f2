/*
 * Robolectric tests of PdfViewerActivity against the local TestBackend, each building the activity
 * from the intent that its createIntent makes. The backend starts once for the class and is reset
 * before every test. One test asks for a file the backend does not have. It checks the recorded
 * 404 status, and that the loader ends with no page drawn. The other test checks that an empty URL
 * is refused with IllegalArgumentException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The PDF viewer downloads a PDF by its full URL and renders it page by page (rendering:
 * PdfViewerRenderTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Before
    public void backend() {
        TestBackend.reset();
    }

    /**
     * setup() takes the activity through create, start and resume, so callers get a running screen
     * built from the given URL and a fixed title.
     */
    private PdfViewerActivity open(String url) {
        Intent intent = PdfViewerActivity.createIntent(RuntimeEnvironment.getApplication(), url, "Bedienungsanleitung");
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    }

    @Test
    public void aFileTheServerDoesNotHaveEndsTheLoaderWithoutAPage() {
        PdfViewerActivity activity = open(AppBuildConfig.getInstance().getBaseUrl() + "files/9999-anleitung.pdf");

        // The null check keeps the polled condition from throwing while the loader view is not
        // found.
        ScreenWait.until(() -> activity.findViewById(R.id.loader_animation) != null
                && activity.findViewById(R.id.loader_animation).getVisibility() == View.GONE);
        // lastRequest gives the recorded exchange for the path, and its status field shows what
        // the backend answered.
        assertEquals(404, TestBackend.lastRequest("/files/9999-anleitung.pdf").get("status").getAsInt());
        // No drawable on the image view means no page was rendered after the failed download.
        assertEquals(null, ((android.widget.ImageView) activity.findViewById(R.id.image)).getDrawable());
    }

    /**
     * JUnit passes this test only if open throws IllegalArgumentException, and a normal start
     * fails it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anEmptyUrlIsRefused() {
        open("");
    }
}
