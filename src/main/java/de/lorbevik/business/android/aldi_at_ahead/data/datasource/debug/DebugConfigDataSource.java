/*
 * Contract for loading the debug environment configuration and for saving an
 * EnvironmentConfigEntity; neither method returns a result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.EnvironmentConfigEntity;

public interface DebugConfigDataSource {
    void loadConfig();

    void saveConfig(EnvironmentConfigEntity environmentConfigEntity);
}
