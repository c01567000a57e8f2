package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 30: a downloaded PDF is opened in the renderer and its first page shown. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerRenderTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    @Test
    public void downloadsTheFileItWasGivenAndShowsItsFirstPage() {
        TestBackend.reset();
        Intent intent = PdfViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                AppBuildConfig.getInstance().getBaseUrl() + "files/1001-anleitung.pdf", "Bedienungsanleitung");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();

        ScreenWait.until(() -> activity.findViewById(R.id.loader_animation).getVisibility() == View.GONE);
        assertEquals(200, TestBackend.lastRequest("/files/1001-anleitung.pdf").get("status").getAsInt());
        ScreenWait.until(() -> ((android.widget.ImageView) activity.findViewById(R.id.image)).getDrawable() != null);
    }
}
