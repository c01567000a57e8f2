/*
 * Describes one survey question by id, label, answer type and its list of SurveyOption choices,
 * all set in the constructor. QuestionType.fromType converts a type string to the enum and falls
 * back to CHECKBOX.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SurveyQuestion {

    @NonNull
    private String id;

    @NonNull
    private QuestionType type;

    @NonNull
    private String label;

    @NonNull
    private List<SurveyOption> choices;

    /**
     * Label comes before type here, unlike the field declarations.
     */
    public SurveyQuestion(@NonNull final String id,
                          @NonNull final String label,
                          @NonNull final QuestionType type,
                          @NonNull final List<SurveyOption> choices) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.choices = choices;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public QuestionType getType() {
        return type;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public List<SurveyOption> getChoices() {
        return choices;
    }

    public enum QuestionType {
        CHECKBOX("CHECKBOX"),
        RADIO("RADIO"),
        RATINGREVIEW("RATING_REVIEW"),
        SLIDER("SLIDER");

        private String type;

        QuestionType(final String type) {
            this.type = type;
        }

        @NonNull
        public static QuestionType fromType(@Nullable final String typeName) {
            for (QuestionType type : QuestionType.values()) {
                if (type.type.equalsIgnoreCase(typeName)) {
                    return type;
                }
            }
            return CHECKBOX;
        }
    }
}
