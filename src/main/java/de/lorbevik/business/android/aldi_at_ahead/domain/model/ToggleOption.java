/*
 * Describes one selectable option by a code, a label and whether it is selected, all set once in
 * the constructor. Recipe receives a list of these as its sorts and returns it from getChoices.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

public class ToggleOption {

    @NonNull
    private String code;

    @NonNull
    private String label;

    private boolean selected;

    public ToggleOption(@NonNull final String code,
                        @NonNull final String label,
                        final boolean selected) {
        this.code = code;
        this.label = label;
        this.selected = selected;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
