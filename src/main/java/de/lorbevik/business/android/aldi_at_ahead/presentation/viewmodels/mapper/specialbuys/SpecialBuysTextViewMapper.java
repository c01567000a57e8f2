/*
 * Builds a SpecialBuy from a string map by reading four fixed keys: the availability note, its
 * more-info button, its more-info title and its more-info text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.specialbuys;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuy;

import java.util.Map;

import javax.inject.Inject;

public class SpecialBuysTextViewMapper extends BaseMapper<Map<String, String>, SpecialBuy> {
    @NonNull
    @Override
    public SpecialBuy map(@NonNull Map<String, String> stringListMap) {
        // Map.get returns null for an absent key, so a missing entry reaches the SpecialBuy as
        // null instead of failing.
        return new SpecialBuy(stringListMap.get("availability_note"), stringListMap.get("availability_note_more_info_button"),
                stringListMap.get("availability_note_more_info_title"), stringListMap.get("availability_note_more_info_text"));
    }

    @Inject
    public SpecialBuysTextViewMapper() {

    }

}
