/*
 * Builds the Preiskick availability note from a map of text keys to texts, reading five fixed keys
 * in a fixed order into a SpecialBuy. The map is only read, never changed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuy;

import java.util.Map;

import javax.inject.Inject;

public class PreiskickNoteMapper extends BaseMapper<Map<String, String>, SpecialBuy> {

    @Inject
    public PreiskickNoteMapper() {
    }

    /**
     * Each constant is a lookup key into the text map. The constructor order in map decides which
     * SpecialBuy argument receives which text.
     */
    interface PreiskickNoteTextKeys {
        String AVAILABILITY_NOTE_TEXT = "preiskick_availability_note";
        String AVAILABILITY_NOTE_BUTTON_TEXT = "preiskick_availability_note_more_info_button";
        String MORE_INFO_TITLE = "information_title";
        String MORE_INFO_TEXT_PARAGRAPH_1 = "preiskick_availability_note_more_info_text";
        String MORE_INFO_TEXT_PARAGRAPH_2 = "preiskick_availability_note_more_info_title";
    }

    @NonNull
    @Override
    public SpecialBuy map(@NonNull Map<String, String> details) {
        // Map.get returns null for any key missing from the map, so SpecialBuy can receive null
        // texts. An empty map gives five nulls.
        return new SpecialBuy(
                details.get(PreiskickNoteTextKeys.AVAILABILITY_NOTE_TEXT),
                details.get(PreiskickNoteTextKeys.AVAILABILITY_NOTE_BUTTON_TEXT),
                details.get(PreiskickNoteTextKeys.MORE_INFO_TITLE),
                details.get(PreiskickNoteTextKeys.MORE_INFO_TEXT_PARAGRAPH_1),
                details.get(PreiskickNoteTextKeys.MORE_INFO_TEXT_PARAGRAPH_2)
        );
    }
}
