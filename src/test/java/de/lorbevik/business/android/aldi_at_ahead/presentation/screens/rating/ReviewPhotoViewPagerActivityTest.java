/*
 * Builds ReviewPhotoViewPagerActivity from its companion createIntent with three image addresses
 * under the app's base URL and start index 1, then checks the pager and its title. The pager opens
 * at the given index. The title shows the page number, counted from one, over the page count and
 * updates when the current item changes. Tapping the icon view finishes the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A review's photos in the pager the review list opens, page by page, and closing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewPhotoViewPagerActivityTest extends ShopScreenTest {

    @Test
    public void thePhotosPageThroughUnderTheirNumberAndTheCloseButtonEndsTheViewer() {
        // The addresses are built under the configured base URL; the test reads only the pager's
        // count and position.
        String images = AppBuildConfig.getInstance().getBaseUrl() + "img/";
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(images + "r1.png", images + "r2.png", images + "r3.png"));

        ReviewPhotoViewPagerActivity activity = Robolectric.buildActivity(ReviewPhotoViewPagerActivity.class,
                ReviewPhotoViewPagerActivity.Companion.createIntent(context, photos, 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView title = activity.findViewById(R.id.title);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Index 1 is shown as 2 von 3 because the title counts from one.
        assertEquals("2 von 3", title.getText().toString());

        // Setting the page directly, without a swipe, still updates the title.
        pager.setCurrentItem(2);
        assertEquals("3 von 3", title.getText().toString());

        // The icon view is the close button; clicking it must end the viewer.
        activity.findViewById(R.id.icon).performClick();
        assertTrue(activity.isFinishing());
    }
}
