/*
 * Loads a page's text map from the remote page service, stores it locally, and falls back to the
 * stored copy when any step of that chain fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.aem

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageTextsStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.AemScreenMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.AemContentRepository
import io.reactivex.Single
import javax.inject.Inject

class PageConfigurationRepositoryImpl @Inject constructor(
    private val pageConfigurationDataMapper: AemScreenMapper,
    private val pageServiceRemoteDataSource: PageServiceDataSource,
    private val pageServiceLocalDataSource: PageTextsStorage
) : AemContentRepository {

    override fun loadAemContent(pageKey: String): Single<Map<String, String>> {
        // The remote call adds the .infinity suffix, so home is requested as home.infinity, while
        // the local store uses the bare page key.
        return pageServiceRemoteDataSource.retrievePageService("$pageKey.infinity")
            .map { @Suppress("UNCHECKED_CAST") (pageConfigurationDataMapper.map(it) as Map<String, String>) }
            .flatMap {
                // The map is emitted only after the save completes, so a failed save also sends
                // the flow to the local fallback below.
                pageServiceLocalDataSource.saveTexts(pageKey, it).andThen(Single.just(it))
            }
            .onErrorResumeNext { _: Throwable ->
                pageServiceLocalDataSource.loadTexts(pageKey)
            }
    }
}
