/*
 * Turns a short-URL response into a list of domain ShortUrl objects, keeping only entries whose
 * name and short URL are both non-empty and preserving their order. The domain class is written
 * with its full package name because the data-layer ShortUrl is imported under the same simple
 * name.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shorturl;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.shorturl.ShortUrl;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.shorturl.ShortUrlResponse;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShortUrlDataMapper {

    @Inject
    public ShortUrlDataMapper() {
    }

    /**
     * Always returns a new list, which is empty when the response has no data or no entry passes
     * the filter.
     */
    public List<de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl> toShortUrlList(@NonNull ShortUrlResponse shortUrlResponse) {
        List<de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl> shortUrls = new ArrayList<>();

        if (shortUrlResponse.getData() != null) {
            Stream.of(shortUrlResponse.getData())
                    .filter(ShortUrlDataMapper::isValidShortUrl).forEach(shortUrl -> addShortUrl(shortUrls, shortUrl));
        }

        return shortUrls;
    }

    private static boolean isValidShortUrl(ShortUrl shortUrl) {
        return TextFormatUtils.isNotEmpty(shortUrl.getName()) && TextFormatUtils.isNotEmpty(shortUrl.getShortUrl());
    }

    /**
     * The code is copied without any check, so an entry with an empty code is still added.
     */
    private static void addShortUrl(List<de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl> shortUrls, ShortUrl shortUrl) {
        shortUrls.add(new de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl(shortUrl.getCode(), shortUrl.getName(), shortUrl.getShortUrl()));
    }
}
