/*
 * Single GET on the relative categories path, parsed as SpecialBuySubcategories;
 * PreiskickListConfigurationDataSource uses the host-root path instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys.SpecialBuySubcategories;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpecialBuysConfigurationDataSource {

    /**
     * All three ids are required, and the boolean isAnonymous is sent as the text true or false.
     */
    @GET("categories")
    Single<SpecialBuySubcategories> getSpecialBuys(@Query("catalogId") @NonNull String catalog,
                                                   @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                   @Query("categoryId") @NonNull String categoryCode,
                                                   @Query("isAnonymous") boolean isAnonymous);
}
