/*
 * Converts one language list entry into an AppConfiguration holding language code, language label,
 * title label and save button label.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MultiLanguageListEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class MultiLanguageItemMapper extends AbstractMapper<MultiLanguageListEntity, AppConfiguration> {

    @Inject
    public MultiLanguageItemMapper(){
    }

    @NonNull
    @Override
    public AppConfiguration map(@NonNull MultiLanguageListEntity data) {
        // Each of the four texts falls back to an empty string, so a partly filled entry still
        // yields a complete object.
        return new AppConfiguration(
                ValueUtils.firstNonNull(data.getLanguageCode(),""),
                ValueUtils.firstNonNull(data.getLanguageLabel(),""),
                ValueUtils.firstNonNull(data.getTitleLabel(),""),
                ValueUtils.firstNonNull(data.getSaveCtaLabel(),"")
        );
    }
}
