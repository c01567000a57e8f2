/*
 * Retrofit interface for page configuration calls that all hit the page-service-mobile endpoint
 * with a page query and differ mainly in the entity the JSON is mapped to. Relative paths go under
 * the base URL, while the v2 and v3 variants use absolute paths that replace the base URL's path.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemPageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeResponseEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe.RecipePageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.ShopPageResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PageServiceDataSource {

    @GET("page-service-mobile")
    Single<AemPageResponse> retrievePageService(@Query("page") String page);

    @GET("page-service-mobile")
    Single<HomeResponseEntity> retrieveHomePageConfiguration(@Query("page") String page);

    /**
     * This overload adds a homescreenSection parameter and targets the v3 path; a null section is
     * left out of the query.
     */
    @GET("/mabe/api/v3/page-service-mobile") Single<HomeResponseEntity> retrieveHomePageConfiguration(@Query("page") String page, @Query("homescreenSection") String homescreenSection);

    @GET("page-service-mobile")
    Single<AemPageResponse> retrievePreiskickPageService(@Query("page") String page);

    @GET("page-service-mobile")
    Single<RecipePageResponse> retrieveRecipeLandingPageConfiguration(@Query("page") String page);

    @GET("/mabe/api/v2/page-service-mobile")
    Single<ShopPageResponse> retrieveShopLandingPageConfigurationForAT(@Query("page") String page);

    @GET("page-service-mobile")
    Single<ShopPageResponse> retrieveShopLandingPageConfigurationForDE(@Query("page") String page);
}
