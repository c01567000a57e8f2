package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped recipe step. The steps list keeps the JSON array order; nothing here reorders it by
 * stepOrder.
 */
public class RecipeStep {
    @SerializedName("stepDescription")
    private String stepDescription;
    @SerializedName("stepHeadline")
    private String stepHeadline;
    /**
     * A boxed Integer that is null when absent, so a comparator on it must guard against unboxing
     * null.
     */
    @SerializedName("stepOrder")
    private Integer stepOrder;

    /**
     * returns the description of the step.
     */
    @Nullable
    public String getStepDescription() {
        return stepDescription;
    }

    /**
     * returns the headline of the step.
     */
    @Nullable
    public String getStepHeadline() {
        return stepHeadline;
    }

    /**
     * returns step order position or null if not provided by the API.
     */
    @Nullable
    public Integer getStepOrder() {
        return stepOrder;
    }
}
