/*
 * Converts a SelectableOption into a ToggleOption: the code and name fall back to empty strings
 * when missing, and the selected flag is copied from isSelected. It needs no collaborators, so its
 * injectable constructor takes no arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.SelectableOption;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ToggleOption;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class TextItemDataMapper extends AbstractMapper<SelectableOption, ToggleOption> {

    @Inject
    public TextItemDataMapper() {
        super();
    }

    @NonNull
    @Override
    public ToggleOption map(@NonNull SelectableOption selectableOption) {
        return new ToggleOption(
                ValueUtils.firstNonNull(selectableOption.getCode(), ""),
                ValueUtils.firstNonNull(selectableOption.getName(), ""),
                selectableOption.isSelected());
    }
}
