/*
 * Top-level wrapper that exposes the recipe page found under the JSON key "page".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class RecipePageResponse {
    @SerializedName("page")
    private RecipePage page;

    @NonNull
    public RecipePage getPage() {
        return page;
    }
}
