/*
 * Converts an app configuration into the language list view model, passing the language code,
 * language label, title label and save CTA label.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ConfigurationMapper extends BaseMapper<AppConfiguration, MultiLanguageListViewModel> {


    @Inject
    public ConfigurationMapper() {

    }

    @NonNull
    @Override
    public MultiLanguageListViewModel map(@NonNull AppConfiguration item) {
        // Each value goes through ValueUtils.firstNonNull with an empty string as the alternative.
        // A missing configuration value is therefore handed on as text rather than as a bare
        // absent value.
        return new MultiLanguageListViewModel(
                ValueUtils.firstNonNull(item.getLanguageCode(), ""),
                ValueUtils.firstNonNull(item.getLanguageLabel(), ""),
                ValueUtils.firstNonNull(item.getTitleLabel(), ""),
                ValueUtils.firstNonNull(item.getSaveCtaLabel(), "")
        );
    }

}
