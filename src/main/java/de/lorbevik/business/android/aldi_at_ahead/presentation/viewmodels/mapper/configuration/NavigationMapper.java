/*
 * Converts one configuration detail into a navigation menu item. Code, title, subtitle, summary,
 * premium flag and label are copied as they are.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class NavigationMapper extends BaseMapper<ConfigurationDetails, NavigationMenuItem> {


    @Inject
    public NavigationMapper() {
    }

    @Override
    @NonNull
    public NavigationMenuItem map(@NonNull ConfigurationDetails configurationDetails) {
        // Guest availability is looked up by passing the subtitle to NavigationTab.fromLink, so
        // the subtitle serves as the link here. The source is passed through firstNonNull with a
        // newly created WebviewOptions as the alternative.
        return new NavigationMenuItem(configurationDetails.getCode(), configurationDetails.getTitle(),
                configurationDetails.getSubtitle(), configurationDetails.getSummary(),
                configurationDetails.isPremium(), NavigationTab.fromLink(configurationDetails.getSubtitle()).isAvailableForGuest(),
                configurationDetails.getLabel(), ValueUtils.firstNonNull(configurationDetails.getSource(), new WebviewOptions()));
    }

}
