/*
 * Checks the static YoutubeVideoPresenter.parseVideoId, which turns a string into a video id or
 * null. The first test expects the same eleven-character id back from five address shapes and from
 * a padded bare id. The second expects null for null input, for a site root with no id, and for a
 * file address on another host.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The video id the YouTube viewer plays, read from the addresses product data carries. */
public class YoutubeVideoPresenterTest {

    @Test
    public void findsTheIdInWatchShortEmbedAndShortsAddressesAndAsABareId() {
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42"));
        // The v parameter need not come first in the query: here it follows feature=share.
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId("https://www.youtube.com/watch?feature=share&v=dQw4w9WgXcQ"));
        // On the short host the id is the path segment, and the trailing ?si query is dropped.
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId("https://youtu.be/dQw4w9WgXcQ?si=x"));
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId("https://www.youtube-nocookie.com/embed/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId("https://www.youtube.com/shorts/dQw4w9WgXcQ"));
        // The id comes back without the surrounding spaces.
        assertEquals("dQw4w9WgXcQ", YoutubeVideoPresenter.parseVideoId(" dQw4w9WgXcQ "));
    }

    @Test
    public void anAddressWithoutAnIdGivesNone() {
        assertNull(YoutubeVideoPresenter.parseVideoId(null));
        assertNull(YoutubeVideoPresenter.parseVideoId("https://www.youtube.com/"));
        assertNull(YoutubeVideoPresenter.parseVideoId("https://example.org/video.mp4"));
    }
}
