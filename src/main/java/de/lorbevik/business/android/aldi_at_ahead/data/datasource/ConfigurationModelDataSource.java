/*
 * Contract for fetching the page-type configuration for a given locale, delivered as an RxJava
 * Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse;

import io.reactivex.Single;

public interface ConfigurationModelDataSource {

    Single<PageTypesResponse> retrieveAppConfigurationModel(String locale);
}
