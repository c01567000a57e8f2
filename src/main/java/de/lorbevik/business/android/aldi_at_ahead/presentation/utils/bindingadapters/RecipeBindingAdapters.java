/*
 * Formats recipe difficulty codes and cooking times into localized TextView text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Locale;

/**
 * Contains all the binding adapters regarding Recipe
 */
public class RecipeBindingAdapters {

    @BindingAdapter("recipeDifficulty")
    public static void bindRecipeDifficulty(@NonNull TextView textView, @Nullable String mabeDifficulty) {
        // A null code leaves the previous text; any code other than "1", "2" or "3", such as "4"
        // or "", shows the unknown-difficulty label.
        if (mabeDifficulty == null) {
            return;
        }
        String difficulty;
        switch (mabeDifficulty) {

            case "1":
                difficulty = textView.getContext().getString(R.string.recipe_difficultyeasy_label);
                break;
            case "2":
                difficulty = textView.getContext().getString(R.string.recipe_difficultymoderate_label);
                break;
            case "3":
                difficulty = textView.getContext().getString(R.string.recipe_difficultydifficult_label);
                break;
            default:
                difficulty = textView.getContext().getString(R.string.recipe_difficultyunknown_label);
                break;
        }
        textView.setText(difficulty);
    }

    @BindingAdapter("recipeTime")
    public static void bindRecipeTime(@NonNull TextView textView, int recipeTime) {
        String timeText;
        // Only exactly 1 takes the singular string; 0, 2 and negative values all use the plural
        // one.
        if (recipeTime == 1) {
            timeText = textView.getContext().getString(R.string.time_minute_text);
        } else {
            timeText = textView.getContext().getString(R.string.time_minutes_text);
        }
        // The chosen string serves as a format pattern with the minutes as its argument; 25, for
        // example, goes into the plural pattern. Locale.ROOT keeps number formatting independent
        // of the device locale.
        textView.setText(String.format(Locale.ROOT, timeText, recipeTime));
    }

    private RecipeBindingAdapters() {
    }
}
