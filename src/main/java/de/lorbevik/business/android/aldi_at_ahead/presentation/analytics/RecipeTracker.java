/*
 * Tracks recipe actions. Ingredient-list additions send a bare flag. Favouriting goes through
 * buildRecipeParams, which formats the recipe id as a product and adds the title and an optional
 * event code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import androidx.annotation.NonNull;

import java.util.Map;

public class RecipeTracker {

    private static String formatProductId(String recipeId) {
        return String.format("%s_%s", "de", recipeId);
    }

    /**
     * The products value repeats the prefixed id, e.g. "12" gives ";de_12;;;de_12". A null or
     * blank eventCode leaves ev_mboxId out. eventKey doubles as a flag key set to "1".
     */
    private static Map<String, String> buildRecipeParams(String recipeId, String recipeTitle, String eventKey, String eventCode) {
        Map<String, String> data = createContextData();
        data.put("&&products", String.format(";%s;;;%s", formatProductId(recipeId), formatProductId(recipeId)));
        if (eventCode != null && !eventCode.trim().isEmpty()) {
            data.put("ev_mboxId", eventCode);
        }
        data.put("ev_pagename", recipeTitle);
        data.put(eventKey, "1");
        return data;
    }

    public static void trackAllIngredientsAdded() {
        Map<String, String> data = createContextData();
        data.put("e_add_all_ingredients_to_list", "1");
        trackAction("e_add_all_ingredients_to_list", data);
    }

    public static void trackIngredientsAdded() {
        Map<String, String> data = createContextData();
        data.put("e_add_ingredients_to_list", "1");
        trackAction("e_add_ingredients_to_list", data);
    }

    private RecipeTracker() {
    }


    /**
     * add picks the add or remove event name, which is used both as the flag key and as the action
     * name.
     */
    public static void trackRecipeFavorite(@NonNull String recipeId, @NonNull String recipeTitle, boolean add, String eventCode) {
        String eventKey = add ? "e_add_recipe_to_myrecipe" : "e_remove_recipe_from_myrecipe";
        Map<String, String> data = buildRecipeParams(recipeId, recipeTitle, eventKey, eventCode);
        trackAction(eventKey, data);
    }
}
