/*
 * Holds one survey answer choice: a key, a value string, an integer position and whether it is
 * selected, all set once in the constructor. SurveyQuestion keeps a list of these as its choices.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

public class SurveyOption {

    @NonNull
    private String key;
    private int position;

    @NonNull
    private String value;
    private boolean selected;

    public SurveyOption(@NonNull final String key,
                        final int position, @NonNull final String value,
                        final boolean selected) {
        this.key = key;
        this.position = position;
        this.value = value;
        this.selected = selected;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }
}
