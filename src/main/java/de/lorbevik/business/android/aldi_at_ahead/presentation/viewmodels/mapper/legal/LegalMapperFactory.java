/*
 * Hands out the mapper for a legal page type. Only the LEGAL type is supported, and each call
 * creates a new LegalInfoMapper instead of reusing one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.legal;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.genericinfo.GenericInfoEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalPageType;

import java.util.Map;

import javax.inject.Inject;

public class LegalMapperFactory {

    private BaseMapper<Map<String, String>, GenericInfoEntry> createLegalMapper(LegalPageType legalPageType) {
        if (legalPageType == LegalPageType.LEGAL) {
            return new LegalInfoMapper();
        } else {
            // Any other type, including null, throws IllegalArgumentException, so callers must
            // pass LEGAL.
            throw new IllegalArgumentException("Please provide a valid pageType");
        }
    }

    @Inject
    public LegalMapperFactory() {
    }

    /**
     * Public entry point that delegates to createLegalMapper.
     */
    public @NonNull
    BaseMapper<Map<String, String>, GenericInfoEntry> getLegalMapper(LegalPageType legalPageType) {
        return createLegalMapper(legalPageType);
    }
}
