package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the backend health check. While the backend is not healthy the app neither searches
 * nor updates its data.
 */
public class HealthCheckEntity {

    @SerializedName("healthy")
    private boolean healthy;

    public boolean isHealthy() {
        return healthy;
    }

    public boolean canProceedWithUpdate() {
        return healthy;
    }
}
