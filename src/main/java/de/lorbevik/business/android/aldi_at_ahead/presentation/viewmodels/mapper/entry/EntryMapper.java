/*
 * Combines the app configuration's four feature switches with four flags supplied by the caller
 * into one set of entry flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.entry;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags;

import javax.inject.Inject;

public class EntryMapper {


    @Inject
    public EntryMapper() {
    }

    @NonNull
    public EntryFlags mapEntry(@NonNull AppConfigurationModel configurationModel, boolean dataProtectionFlag,boolean missingFunctionTitleFlag,boolean missingFunctionSelfManagementFlag,boolean missingStoreFinder) {
        // True when at least one of social login, offline, checkout or payment is enabled.
        boolean featureFlag = configurationModel.isSocialLoginEnabled() || configurationModel.isOfflineEnabled() || configurationModel.isCheckoutEnabled() || configurationModel.isPaymentEnabled();

        // The seventh and eighth arguments exclude each other: both require self-management and
        // store finder to be present, one with featureFlag and one without. The ninth is the exact
        // negation of the tenth. E.g. checkout enabled with store finder missing gives featureFlag
        // true, seventh and eighth false, ninth true, tenth false.
        EntryFlags entryFlags =
                new EntryFlags(configurationModel.isOfflineEnabled(),
                               configurationModel.isSocialLoginEnabled(),
                               configurationModel.isCheckoutEnabled(),
                               configurationModel.isPaymentEnabled(),
                               missingFunctionTitleFlag,
                               featureFlag,
                               featureFlag && !missingFunctionSelfManagementFlag && !missingStoreFinder,
                               !featureFlag && !missingFunctionSelfManagementFlag && !missingStoreFinder,
                               missingFunctionSelfManagementFlag||missingStoreFinder,
                               !missingFunctionSelfManagementFlag && !missingStoreFinder,
                               dataProtectionFlag);

        return entryFlags;
    }
}
