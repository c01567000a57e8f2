/*
 * Dagger module that supplies five configuration JSON strings. Each is read from a bundled asset
 * file by a static provider and told apart by its @Named qualifier. Injection sites request a
 * String with the matching name.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import android.content.res.AssetManager;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.utils.TimeAndAssetUtils;

import javax.inject.Named;

@Module
public abstract class ConfigStringsModule {

    /**
     * The private constructor stops instances and outside subclasses. Dagger calls only the static
     * provider methods, so no module instance is needed.
     */
    private ConfigStringsModule() {
        // intentionally blank
    }

    @Provides
    @Named("navigationconfiguration")
    static String provideNavigationConfiguration(AssetManager assets) {
        return TimeAndAssetUtils.readMockJson(assets, "navigation_response.json");
    }

    @Provides
    @Named("specialbuyconfiguration")
    static String provideSpecialBuyConfiguration(AssetManager assets) {
        return TimeAndAssetUtils.readMockJson(assets, "special_buys_preview.json");
    }

    @Provides
    @Named("filterconfiguration")
    static String provideFilterConfiguration(AssetManager assets) {
        return TimeAndAssetUtils.readMockJson(assets, "filters_configuration.json");
    }


    @Provides
    @Named("shopscreenconfiguration")
    static String provideShopScreenConfiguration(AssetManager assets) {
        return TimeAndAssetUtils.readMockJson(assets, "shopscreenconfiguration_all_components.json");
    }

    @Provides
    @Named("homescreenconfiguration")
    static String provideHomeScreenConfiguration(AssetManager assets) {
        return TimeAndAssetUtils.readMockJson(assets, "homescreenconfiguration_all_components.json");
    }
}
