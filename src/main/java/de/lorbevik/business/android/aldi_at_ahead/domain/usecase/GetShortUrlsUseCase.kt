/*
 * Looks up short URLs for a ProductListRequest. executeWith forwards the request unchanged to
 * ShortUrlRepository.getShortUrls and returns its Single of ShortUrl list, so any empty result or
 * error comes straight from the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.shorturl.ShortUrl
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShortUrlRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetShortUrlsUseCase @Inject constructor(
    private val shortUrlRepository: ShortUrlRepository
) : ParamSingleUseCase<ProductListRequest, List<ShortUrl>> {

    override fun executeWith(shortUrlParameter: ProductListRequest): Single<List<ShortUrl>> {
        return shortUrlRepository.getShortUrls(shortUrlParameter)
    }
}
