package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The interface to store the last modified time.
 */
public interface LastModifiedTimeStore {

    /**
     * Sets the last modified time.
     * @param lastModifiedTime time to be stored.
     */
    void setLastModifiedTime(@NonNull Long lastModifiedTime);

    /**
     * Get the last modified time.
     * @return last modified time stored.
     */
    @Nullable
    Long getLastModifiedTime();
}
