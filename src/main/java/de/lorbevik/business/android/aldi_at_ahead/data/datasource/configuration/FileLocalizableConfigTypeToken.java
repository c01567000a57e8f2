/*
 * Gson type token for LocalizableEntity, created by the file data source and holding it as owner,
 * so getType() names the entity to parse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.LocalizableEntity;

class FileLocalizableConfigTypeToken extends TypeToken<LocalizableEntity> {
    final FileAppConfigurationDataSource owner;

    FileLocalizableConfigTypeToken(FileAppConfigurationDataSource fileAppConfigurationDataSource) {
        this.owner = fileAppConfigurationDataSource;
    }
}
