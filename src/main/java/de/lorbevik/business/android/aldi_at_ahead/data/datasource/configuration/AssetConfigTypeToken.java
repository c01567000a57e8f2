/*
 * Gson type token for ConfigurationEntity, created by the asset data source, which it keeps as
 * owner; getType() gives the type to parse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;

class AssetConfigTypeToken extends TypeToken<ConfigurationEntity> {
    final AssetAppConfigurationDataSource owner;

    AssetConfigTypeToken(AssetAppConfigurationDataSource owner) {
        this.owner = owner;
    }
}
