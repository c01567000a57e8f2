/*
 * Extends CatalogModel with a list of ingredient entries and an optional description. The first
 * five constructor arguments go to the superclass. getTitle, getHeader and getChoices simply
 * return its getName, getPagination and getSorts, so callers can read the page as a titled
 * section.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

import java.util.List;

public class Recipe extends CatalogModel {

    private String description;

    /**
     * Entries are of the recipe-package Recipe type, which shares this class's simple name and is
     * therefore fully qualified.
     */
    @NonNull
    private List<de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe> ingredients;


    public Recipe(@NonNull final String type,
                        @NonNull final BasicInfo pagination,
                        @NonNull final List<ToggleOption> sorts,
                        @NonNull final List<SurveyQuestion> facets,
                        @NonNull final String name,
                        @NonNull final List<de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe> ingredients,
                        final String description) {
        // Type, pagination, sorts, facets and name are forwarded positionally to CatalogModel, so
        // their order must match its constructor.
        super(type, pagination, sorts, facets, name);
        this.ingredients = ingredients;
        this.description = description;
    }

    @NonNull
    public List<de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe> getIngredients() {
        return ingredients;
    }

    /**
     * The page name, shown as the section title.
     */
    @NonNull
    public String getTitle() {
        return getName();
    }

    /**
     * The pagination info, shown as the section header.
     */
    @NonNull
    public BasicInfo getHeader() {
        return getPagination();
    }

    /**
     * The sort options, offered as the section's choices.
     */
    @NonNull
    public List<ToggleOption> getChoices() {
        return getSorts();
    }

    /**
     * The page description; may be null.
     */
    public String getMessage() {
        return description;
    }

}
