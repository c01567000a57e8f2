/*
 * Passes the page key unchanged to AemContentRepository.loadAemContent, so errors and empty
 * results are whatever that repository emits. @JvmSuppressWildcards on the class and the type
 * argument stops Kotlin from adding wildcards to these generic types in their JVM signatures.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.AemContentRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns key
 * value
 * pairs of configuration elements for the given page key.
 */
@JvmSuppressWildcards
class GetPageConfigurationUseCase @Inject constructor(private val pageConfigurationRepository: AemContentRepository) :
    ParamSingleUseCase<String, @JvmSuppressWildcards Map<String, String>> {
    override fun executeWith(pageKey: String): Single<Map<String, String>> {
        return pageConfigurationRepository.loadAemContent(pageKey)
    }


}
