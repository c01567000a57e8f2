/*
 * Converts the domain ShortUrl into the presentation type with the same simple name, copying the
 * URL and the short link. The domain type is written fully qualified because both types share one
 * name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.shorturl;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl.ShortUrl;

import javax.inject.Inject;

public class ShortUrlViewMapper extends BaseMapper<de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl, ShortUrl> {

    @Inject
    public ShortUrlViewMapper() {
    }

    @NonNull
    @Override
    public ShortUrl map(@NonNull de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl shortUrl) {
        return new ShortUrl(shortUrl.getUrl(), shortUrl.getShortLink());
    }
}
