/*
 * Builds a generic info entry from a string map, taking the map's title and legal text entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.legal;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.genericinfo.GenericInfoEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Map;

import javax.inject.Inject;

public class LegalInfoMapper extends BaseMapper<Map<String, String>, GenericInfoEntry> {

    @NonNull
    @Override
    public GenericInfoEntry map(@NonNull Map<String, String> parameterMaps) {
        // The keys are read as "title" and "legal_text"; Map.get returns null for a missing key,
        // so the entry can hold nulls.
        return new GenericInfoEntry(parameterMaps.get("title"), parameterMaps.get("legal_text"));


    }

    @Inject
    public LegalInfoMapper() {
        // mapper for LegalInfo
    }
}
