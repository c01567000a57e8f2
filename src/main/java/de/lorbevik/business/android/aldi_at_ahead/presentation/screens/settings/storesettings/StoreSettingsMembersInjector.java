/*
 * A Dagger members injector that fills StoreSettingsFragment.presenter from a
 * StoreSettingsPresenter provider, asking the provider again on each injectMembers call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreSettingsMembersInjector implements MembersInjector<StoreSettingsFragment> {
    @Override
    public void injectMembers(StoreSettingsFragment instance) {
        injectStoreSettingsField(instance, this.storeSettingsField.get());
    }

    public StoreSettingsMembersInjector(Provider<StoreSettingsPresenter> storeSettingsField) {
        this.storeSettingsField = storeSettingsField;
    }

    private final Provider<StoreSettingsPresenter> storeSettingsField;

    /**
     * Static, so the assignment can be done without an injector instance; it writes the field
     * directly, which needs presenter to stay visible to this package.
     */
    public static void injectStoreSettingsField(StoreSettingsFragment instance,
            StoreSettingsPresenter storeSettingsField) {
        instance.presenter = storeSettingsField;
    }
}
