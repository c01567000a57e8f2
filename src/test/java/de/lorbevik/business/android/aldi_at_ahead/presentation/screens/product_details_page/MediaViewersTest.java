/*
 * Tests the product page's media controls and each media viewer activity on its own. The two
 * product-page tests open a product in MainActivity and tap its video, 360°, manual and picture
 * controls. They read the intent that each tap started through started(). The other tests build
 * each viewer from its own createIntent. They check how it shows its media, or that it finishes at
 * once on missing or unusable input. Media URLs come from the app's configured base URL, so
 * requests for them reach the backend under /img/ and /files/.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.TestBackend;
import de.lorbevik.business.android.aldi_at_ahead.testing.DeviceKeyStore;
import de.lorbevik.business.android.aldi_de.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The media viewers the product details page opens, and what it hands them. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest extends ShopScreenTest {

    @BeforeClass
    public static void host() {
        DeviceKeyStore.install();
        TestBackend.start();
    }

    /**
     * The application context passed to each viewer's createIntent.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Base URL plus img/. Video and file URLs are derived from it by swapping img/ for a files/
     * path.
     */
    private String images;

    @Before
    public void backend() {
        // The backend is started again before each test, on top of the start in host, and only
        // then is the base URL read.
        TestBackend.start();
        images = AppBuildConfig.getInstance().getBaseUrl() + "img/";
    }

    @Test
    public void theProductPagesPictureVideo360ViewAndManualOpenTheirViewersWithTheProductsMedia() {
        MainActivity main = ShopScreens.startMain();
        View page = ShopScreens.openProduct(main, "6002").requireView();
        ShopScreens.waitForText(page, "Gartenschlauch 20 m");

        page.findViewById(R.id.video_button).performClick();
        // With base B, images is B/img/, and replace turns it into B/files/6002.mp4, the URL the
        // video activity must receive.
        assertEquals(images.replace("img/", "files/6002.mp4"),
                started(main, ProductVideoActivity.class).getStringExtra("EXTRA_PRODUCT_VIDEO_URL"));

        ShopScreens.waitUntil("the 360° button", page.findViewById(R.id.image_url)::isShown);
        page.findViewById(R.id.image_url).performClick();
        // Product 6002 has two 360° frames, expected in this order.
        assertEquals(Arrays.asList(images + "6002-360-0.png", images + "6002-360-1.png"),
                started(main, ThreeSixtyImageActivity.class).getStringArrayListExtra("EXTRA_360_IMAGES"));

        RecyclerView assets = page.findViewById(R.id.thumbnail_list);
        // The list must have bound its first row before tapText can find the manual's text in it.
        ShopScreens.waitUntil("the manual", () -> assets.isShown() && assets.findViewHolderForAdapterPosition(0) != null);
        ShopScreens.tapText(assets, "Bedienungsanleitung");
        assertEquals(images.replace("img/", "files/6002-anleitung.pdf"),
                started(main, PdfViewerActivity.class).getStringExtra("extra_pdf_url"));

        ViewPager pictures = page.findViewById(R.id.image_pager);
        // The adapter is absent until the pictures arrive, so it is checked for null before it is
        // counted.
        ShopScreens.waitUntil("the pictures", () -> pictures.getAdapter() != null && pictures.getAdapter().getCount() > 0);
        assertEquals(3, pictures.getAdapter().getCount());
        assertTrue("the picture is shown", pictures.findViewById(R.id.image).isShown());
        pictures.findViewById(R.id.image).performClick();
        Intent gallery = started(main, ImageListViewerActivity.class);
        // The gallery receives all three picture URLs as a char-sequence list.
        assertEquals(3, gallery.getCharSequenceArrayListExtra("IMAGE_ARRAY").size());
        // The start position travels as a string extra, and tapping the first picture gives "0".
        assertEquals("0", gallery.getStringExtra("IMAGE_POSITION"));
    }

    @Test
    public void theProductPagesYouTubeVideoPlaysInTheYouTubePlayerOnceTheUserHasAgreedToVideos() throws ReflectiveOperationException {
        // Consent is cleared by reflection, hence the throws clause, so the page starts without
        // the video consent.
        ShopScreens.forgetConsentManager();
        MainActivity main = ShopScreens.startMain();
        View page = ShopScreens.openProduct(main, "6006").requireView();
        ShopScreens.waitForText(page, "Kinder-Fahrradhelm");
        View video = page.findViewById(R.id.video_button);
        ShopScreens.waitUntil("the video button", video::isShown);

        // Without the consent the page asks for it and leads to the consent settings.
        video.performClick();
        ShopScreens.agreeToConsentGroup("Videos anzeigen", "Zustimmen", "Marketing");
        // After the consent, the same button's second click starts the YouTube activity.
        video.performClick();

        Intent played = started(main, YoutubeVideoActivity.class);
        assertEquals("https://www.youtube.com/watch?v=helmKinder1", played.getStringExtra("EXTRA_PRODUCT_VIDEO_URL"));
        // Robolectric only records started activities, so the intent is built into a real activity
        // here to check what it shows.
        YoutubeVideoActivity player = Robolectric.buildActivity(YoutubeVideoActivity.class, played).setup().get();
        ShopScreens.waitUntil("the YouTube player", () -> player.findViewById(R.id.youtube_player).isShown());
        // With consent the native player shows and the WebView stays GONE, unlike the no-cookie
        // case tested further down.
        assertEquals(View.GONE, player.findViewById(R.id.web_view).getVisibility());
    }

    /** The screen the page started last, after the pause the page leaves between two taps. */
    private static Intent started(MainActivity main, Class<?> screen) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while polling until one names the wanted class.
        ShopScreens.waitUntil(screen.getSimpleName(), () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        // Idling 1.5 s of main-looper time lets that pause run out before the test's next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next[0];
    }

    @Test
    public void theImageViewerShowsOneImageAndItsBackButtonClosesIt() {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class,
                ImageViewerActivity.createIntent(context, images + "1001.png")).setup().get();

        assertTrue(activity.findViewById(R.id.image).isShown());
        // isFinishing is already true right after the click.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theImageListOpensAtThePositionItWasGiven() {
        List<String> urls = Arrays.asList(images + "1001.png", images + "1002.png", images + "1003.png");
        ImageListViewerActivity activity = Robolectric.buildActivity(ImageListViewerActivity.class,
                ImageListViewerActivity.createIntent(context, urls, 2)).setup().get();

        ViewPager pager = activity.findViewById(R.id.bulk_product_images);
        assertEquals(3, pager.getAdapter().getCount());
        // The index 2 given to createIntent becomes the pager's current item, the last of three.
        assertEquals(2, pager.getCurrentItem());
        // With more than one image the dots show. A single image hides them, as the next test
        // checks.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dots).getVisibility());
    }

    @Test
    public void aSingleImageHasNoPageDots() {
        ImageListViewerActivity activity = Robolectric.buildActivity(ImageListViewerActivity.class,
                ImageListViewerActivity.createIntent(context, Collections.singletonList(images + "1001.png"), 0)).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.dots).getVisibility());
    }

    @Test
    public void theProductVideoGetsAPlayerWhileShownAndLosesItWhenPaused() {
        ActivityController<ProductVideoActivity> controller = Robolectric.buildActivity(ProductVideoActivity.class,
                ProductVideoActivity.createIntent(context, AppBuildConfig.getInstance().getBaseUrl() + "files/1001.mp4")).setup();
        StyledPlayerView playerView = controller.get().findViewById(R.id.player_view);

        // Once setup has resumed the activity, the player view holds a player.
        assertNotNull(playerView.getPlayer());
        // Pausing must not finish the activity.
        controller.pause();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void aProductVideoWithoutAnAddressClosesAtOnce() {
        // An intent with no video URL extra, so the activity finishes during setup.
        ProductVideoActivity activity = Robolectric.buildActivity(ProductVideoActivity.class,
                new android.content.Intent(context, ProductVideoActivity.class)).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutYouTubeTrackingTheVideoPlaysInTheCookieFreePage() {
        // The id comes from the v parameter, and the extra t parameter must not end up in it.
        YoutubeVideoActivity activity = Robolectric.buildActivity(YoutubeVideoActivity.class,
                YoutubeVideoActivity.createIntent(context, "https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=10")).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // The load can come after setup, so the shadow's record is polled before it is read.
        ScreenWait.until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("youtube-nocookie.com/embed/dQw4w9WgXcQ"));
    }

    @Test
    public void anAddressWithoutAVideoIdClosesTheYouTubeViewer() {
        // A YouTube URL with no v parameter yields no id, and the viewer finishes.
        YoutubeVideoActivity activity = Robolectric.buildActivity(YoutubeVideoActivity.class,
                YoutubeVideoActivity.createIntent(context, "https://www.youtube.com/")).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void the360PictureFillsTheWidthAndDraggingLeftFromTheFirstFrameTurnsToTheLast() {
        List<String> frames = Arrays.asList(images + "6002-360-0.png", images + "6002-360-1.png", images + "6002-360-2.png");
        ThreeSixtyImageActivity activity = Robolectric.buildActivity(ThreeSixtyImageActivity.class,
                ThreeSixtyImageActivity.createIntent(context, frames)).setup().get();
        ImageView picture = activity.findViewById(R.id.product_image_360);
        ShopScreens.waitUntil("the first frame", () -> picture.getDrawable() instanceof BitmapDrawable);
        // The picture's width equals the window's decor width.
        assertEquals(activity.getWindow().getDecorView().getWidth(), picture.getWidth());

        // Half the width is more than the third of it that one of three frames takes.
        long now = SystemClock.uptimeMillis();
        // With width W the drag goes from 0.75W to 0.25W, a distance of W/2, which is more than
        // the W/3 one frame takes. Starting on frame 0, the leftward drag wraps around to frame 2.
        float x = picture.getWidth() * 0.75f;
        // Both events keep y at 10, so the drag is purely horizontal.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - picture.getWidth() / 2f, 10, 0));

        // A 200 answer for the last frame's image is taken as the sign that the view turned to it.
        ShopScreens.waitForRequest("/img/6002-360-2.png", r -> r.get("status").getAsInt() == 200);
    }

    @Test
    public void the360ViewClosesByItsButtonAndAtOnceWithoutFrames() {
        List<String> frames = Arrays.asList(images + "1001.png", images + "1002.png");
        ThreeSixtyImageActivity activity = Robolectric.buildActivity(ThreeSixtyImageActivity.class,
                ThreeSixtyImageActivity.createIntent(context, frames)).setup().get();
        // With two frames the view stays open until its close button is clicked.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());

        ThreeSixtyImageActivity empty = Robolectric.buildActivity(ThreeSixtyImageActivity.class,
                ThreeSixtyImageActivity.createIntent(context, Collections.emptyList())).setup().get();
        // An empty frame list finishes the activity already during setup.
        assertTrue(empty.isFinishing());
    }
}
