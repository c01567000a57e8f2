/*
 * Checks ShareUtils.createShareIntent with a text built from a short URL that ShortUrlViewMapper
 * maps from the domain model. The intent must be ACTION_SEND of type text/plain, with the title as
 * subject. In the text, each literal backslash-n marker becomes a newline. A second test covers
 * texts with no content.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.shorturl.ShortUrlViewMapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing a list: the short URLs the service returns are put into a plain-text share intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareUtilsTest {

    @Test
    public void shortUrlIsSharedAsPlainTextWithLineBreaks() {
        // The domain ShortUrl takes an id, the long URL and the short URL, and the view model
        // returns them through getLongUrl and getShortUrl.
        List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl.ShortUrl> urls =
                new ShortUrlViewMapper().mapList(Arrays.asList(
                        new ShortUrl("1", "http://127.0.0.1:18080/web/de/p.milch.4711.html", "http://127.0.0.1:18080/s/a1")));

        // The texts carry line breaks as the two characters backslash and n.
        Intent intent = ShareUtils.createShareIntent("Meine Liste", "Schau mal:\\n" + urls.get(0).getShortUrl());

        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Meine Liste", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // "Schau mal:\\n" plus the short URL comes out as "Schau mal:", a newline, the URL and a
        // trailing newline.
        assertEquals("Schau mal:\nhttp://127.0.0.1:18080/s/a1\n", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://127.0.0.1:18080/web/de/p.milch.4711.html", urls.get(0).getLongUrl());
    }

    @Test
    public void textMadeOnlyOfLineBreakMarkersSharesNothing() {
        // A text made only of two markers yields an empty string, while an empty text yields a
        // single newline.
        assertEquals("", ShareUtils.createShareIntent("s", "\\n\\n").getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("\n", ShareUtils.createShareIntent("s", "").getStringExtra(Intent.EXTRA_TEXT));
    }
}
