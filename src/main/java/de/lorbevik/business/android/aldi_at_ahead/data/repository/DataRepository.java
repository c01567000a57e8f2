/*
 * Contract for fetching the page-type configuration for a given app id as a single asynchronous
 * result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.PageTypesResponse;

import io.reactivex.Single;

public interface DataRepository {
    Single<PageTypesResponse> fetchAppConfiguration(String appId);
}
