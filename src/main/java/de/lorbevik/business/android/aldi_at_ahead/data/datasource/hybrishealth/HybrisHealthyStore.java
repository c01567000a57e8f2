/*
 * Contract for saving, clearing and reading a single boolean flag for hybris health.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth;

/**
 * Interface to store the preferences
 */
public interface HybrisHealthyStore {

    void setHybrisHealthy(final boolean hybrisHealthy);

    void clearHybrisHealthy();

    boolean getHybrisHealthy();

}
