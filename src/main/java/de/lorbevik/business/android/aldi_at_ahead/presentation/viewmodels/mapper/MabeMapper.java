/*
 * Assembles a MabeSection from a recipe by combining its title and message with the output of four
 * injected mappers: one for the header and three for the list fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeSection;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet.FacetMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe.RecipeListItemViewMapper;

import javax.inject.Inject;

/**
 * Responsible for mapping {@link Recipe} objects to {@link MabeSection}.
 */

public class MabeMapper extends BaseMapper<Recipe, MabeSection> {

  @NonNull
  private BasicInfoMapper basicInfoMapper;
  @NonNull
  private RecipeListItemViewMapper recipeListItemViewMapper;
  @NonNull
  private MabeChoiceMapper mabeChoiceMapper;
  @NonNull
  private FacetMapper facetMapper;

  @Inject
  public MabeMapper(@NonNull BasicInfoMapper basicInfoMapper,
                    @NonNull RecipeListItemViewMapper recipeListItemViewMapper,
                    @NonNull MabeChoiceMapper mabeChoiceMapper,
                    @NonNull FacetMapper facetMapper) {
    this.basicInfoMapper = basicInfoMapper;
    this.recipeListItemViewMapper = recipeListItemViewMapper;
    this.mabeChoiceMapper = mabeChoiceMapper;
    this.facetMapper = facetMapper;
  }

  /**
   * @param recipe a recipe object coming from domain layer.
   * @return a {@link MabeSection} object.
   */
  @NonNull
  @Override
  public MabeSection map(@NonNull Recipe recipe) {
    // The header goes through basicInfoMapper.map, whose parameter is non-null, so a recipe
    // without a header is outside this contract. Choices go through BaseMapper.mapList, which
    // returns an empty list for null and otherwise one MabeChoice per option, in order.
    return new MabeSection(
        recipe.getTitle(),
        basicInfoMapper.map(recipe.getHeader()),
        recipeListItemViewMapper.mapList(recipe.getIngredients()),
        mabeChoiceMapper.mapList(recipe.getChoices()),
        facetMapper.mapList(recipe.getFacets()),
        recipe.getMessage());
  }
}
