/*
 * Loads a page's texts from the remote page service, maps the response into a key-to-text map,
 * stores that map in PageTextsStorage under the page name and emits it. If fetching, mapping or
 * storing fails, the texts last stored for that page are emitted instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository.aem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageTextsStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.DescriptionMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.NonNullAemContentRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Map;

import javax.inject.Inject;

public class PreiskickPageRepository implements NonNullAemContentRepository {

    @NonNull
    private PageServiceDataSource pageServiceDataSource;
    @NonNull
    private PageTextsStorage pageDataSource;
    @NonNull
    private DescriptionMapper tileMapper;

    @Inject
    public PreiskickPageRepository(@NonNull DescriptionMapper tileMapper, @NonNull PageServiceDataSource pageServiceDataSource, @NonNull PageTextsStorage pageDataSource) {
        this.tileMapper = tileMapper;
        this.pageServiceDataSource = pageServiceDataSource;
        this.pageDataSource = pageDataSource;
    }

    @Override
    public Single<Map<String, String>> loadAemContent(@NonNull String page) {
        // The request path is the page name with ".infinity" appended, while the storage key is
        // the bare page name, so both loadTexts and saveTexts use the name without the suffix.
        return pageServiceDataSource
                .retrievePreiskickPageService(page + ".infinity")
                .map(tileMapper::map)
                .flatMap(tileDTOMap -> savePages(page, tileDTOMap))
                .onErrorResumeNext((Throwable throwable) -> fallbackToCache(page, throwable));
    }

    private SingleSource<Map<String, String>> fallbackToCache(String page, Throwable throwable) throws Exception {
        return pageDataSource.loadTexts(page);
    }

    /**
     * The map is emitted only after saveTexts completes, so a storage failure also ends in
     * fallbackToCache rather than in an error for the caller.
     */
    private SingleSource<Map<String, String>> savePages(@NonNull String page, Map<String, String> tileDTOMap) throws Exception {
        return pageDataSource.saveTexts(page, tileDTOMap).andThen(Single.just(tileDTOMap));
    }
}
