/*
 * Fetches short URLs for a product list request from ShortUrlDataSource and converts the response
 * into domain ShortUrl models with ShortUrlDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.shorturl;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shorturl.ShortUrlDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShortUrlRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class ShortUrlRepositoryImpl implements ShortUrlRepository {

    @NonNull
    private final ShortUrlDataSource shortUrlDataSource;
    @NonNull
    private final ShortUrlDataMapper shortUrlMapper;

    @Inject
    public ShortUrlRepositoryImpl(@NonNull ShortUrlDataMapper shortUrlMapper, @NonNull ShortUrlDataSource shortUrlDataSource) {
        this.shortUrlMapper = shortUrlMapper;
        this.shortUrlDataSource = shortUrlDataSource;
    }

    @NonNull
    @Override
    public Single<List<ShortUrl>> getShortUrls(@NonNull ProductListRequest productListRequest) {
        // The mapper runs on each successful response; errors from the data source reach the
        // subscriber unchanged, with no retry or fallback here.
        return shortUrlDataSource.getShortUrls(productListRequest).map(shortUrlMapper::toShortUrlList);
    }

}
