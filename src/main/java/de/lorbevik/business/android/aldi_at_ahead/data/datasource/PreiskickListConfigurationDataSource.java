/*
 * Single GET on the host-root path /mabe/api/v2/categories, parsed as PriceKickSubcategories.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick.PriceKickSubcategories;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PreiskickListConfigurationDataSource {

    /**
     * isAnonymous is an int, so Retrofit sends its decimal text; for example, 1 gives
     * isAnonymous=1, unlike the true or false sent by the boolean variant in
     * SpecialBuysConfigurationDataSource.
     */
    @GET("/mabe/api/v2/categories")
    Single<PriceKickSubcategories> getPreiskickList(@Query("catalogId") @NonNull String catalog,
                                                    @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                    @Query("categoryId") @NonNull String categoryCode,
                                                    @Query("isAnonymous") int isAnonymous);
}
