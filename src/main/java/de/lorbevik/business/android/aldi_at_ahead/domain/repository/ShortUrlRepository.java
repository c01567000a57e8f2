/*
 * Declares one call that turns a non-null ProductListRequest into a list of ShortUrl entries. Each
 * entry pairs a full url with its short link.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

public interface ShortUrlRepository {
  @NonNull
  io.reactivex.Single<List<ShortUrl>> getShortUrls(@NonNull ProductListRequest productListRequest);
}
