/*
 * Turns a catalog product entity, which carries both product and recipe fields, into a
 * CatalogDepartment by combining the output of several injected mappers. map first clears the
 * three related-item lists held on the instance. When carousels exist, it refills each list by
 * sending every carousel item to the product or recipe mapper according to its content type. It
 * then sorts recipe steps and nutrients by sort order and puts a serving-size row in front of the
 * nutrients. Last, it passes everything to the constructor, with empty or zero defaults for absent
 * fields. The related lists are shared instance state, so map is synchronized.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.NutrientValue;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.SocialMediaChannel;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The product detail data mapper
 */
public class ProductDetailMapper extends AbstractMapper<de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product, CatalogDepartment> {

    /**
     * Collaborator mappers, each set once in the constructor and used only inside map: images,
     * product items and recommended wine, ingredients, recipe items, badges, steps, nutrients and
     * the social media channel.
     */
    @NonNull
    private ImageDataMapper imageDataDataMapper;
    @NonNull
    private ProductMapper productDataMapper;
    @NonNull
    private IngredientMapper ingredientDataMapper;
    @NonNull
    private RecipeDataMapper recipeDataMapper;
    @NonNull
    private BadgesDataMapper badgesDataMapper;
    @NonNull
    private StepMapper stepDataMapper;
    @NonNull
    private RecipeNutrientMapper recipeNutrientDataMapper;
    @NonNull
    private CategoryDataMapper socialChannelDataMapper;

    /**
     * Label of the row that map inserts at index 0 of a non-empty nutrient list.
     */
    private String nutrientHeaderName = "Serving Size";

    /**
     * These lists live on the mapper, not inside map(). Each call to map() resets them to empty,
     * then replaces each one only when its carousel section is present.
     */
    List<Product> relatedProducts = new ArrayList<>();
    List<Product> relatedRecipes = new ArrayList<>();
    List<Product> ingredientProducts = new ArrayList<>();

    @Inject
    public ProductDetailMapper(@NonNull ImageDataMapper imageDataMapper,
                               @NonNull ProductMapper productDataMapper,
                               @NonNull IngredientMapper ingredientMapper,
                               @NonNull RecipeDataMapper recipeDataMapper,
                               @NonNull BadgesDataMapper badgesDataMapper,
                               @NonNull StepMapper stepDataMapper,
                               @NonNull RecipeNutrientMapper recipeNutrientDataMapper,
                               @NonNull CategoryDataMapper socialChannelDataMapper) {

        this.imageDataDataMapper = imageDataMapper;
        this.productDataMapper = productDataMapper;
        this.ingredientDataMapper = ingredientMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.stepDataMapper = stepDataMapper;
        this.recipeNutrientDataMapper = recipeNutrientDataMapper;
        this.socialChannelDataMapper = socialChannelDataMapper;
    }

    /**
     * Needs non-null carousels, which map checks. Each non-null carousel section replaces its
     * field with a freshly built list. A null section leaves the field as map reset it, which is
     * empty.
     */
    private void assignRelatedItems(@NonNull de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product productDetail) {
        if (productDetail.getCarousels().getRelatedProducts() != null) {
            relatedProducts = mapRelatedItems(productDetail.getCarousels().getRelatedProducts());
        }
        if (productDetail.getCarousels().getRelatedRecipes() != null) {
            relatedRecipes = mapRelatedItems(productDetail.getCarousels().getRelatedRecipes());
        }
        if (productDetail.getCarousels().getIngredientProducts() != null) {
            ingredientProducts = mapRelatedItems(productDetail.getCarousels().getIngredientProducts());
        }
    }

    /**
     * Gives description, then size and unit in parentheses. For example, description "1 cup", size
     * 240 and unit "ml" give "1 cup (240 ml)". Any null part appears as the text null, because of
     * string concatenation.
     */
    private String buildServingLabel(@NonNull de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product productDetail) {
        return String.valueOf(productDetail.getNutritionalInformation().getNutrientHeaderEntity().getServingSizeDescription() + " (" + productDetail.getNutritionalInformation().getNutrientHeaderEntity().getServingSize() + " " + productDetail.getNutritionalInformation().getNutrientHeaderEntity().getServingSizeUOM() + ")");
    }

    /**
     * Content type is matched case-insensitively, so "Product" and "RECIPE" both match. A null or
     * unrecognised type yields null, because equalsIgnoreCase returns false for null.
     */
    private Product mapRelatedItem(CatalogItem item) {
        if ("product".equalsIgnoreCase(item.getContentType())) {
            return productDataMapper.map(item);
        } else if ("recipe".equalsIgnoreCase(item.getContentType())) {
            return recipeDataMapper.map(item);
        }
        return null;
    }

    /**
     * Produces one entry per input item in the same order, including null entries for items whose
     * content type is neither product nor recipe.
     */
    private List<Product> mapRelatedItems(@NonNull List<CatalogItem> catalogItems) {
        return Stream.of(catalogItems)
                .map(this::mapRelatedItem)
                .toList();
    }

    /**
     * synchronized because map writes the three shared list fields. Overlapping calls could
     * otherwise mix one call's related items into another's result. Each call assigns new list
     * objects rather than clearing the old ones, so lists already handed out in an earlier result
     * are not changed later.
     */
    @NonNull
    @Override
    public synchronized CatalogDepartment map(@NonNull de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product productDetail) {
        // Without carousels, the three related lists stay empty.
        relatedProducts = new ArrayList<>();
        relatedRecipes = new ArrayList<>();
        ingredientProducts = new ArrayList<>();
        if (productDetail.getCarousels() != null) {
            assignRelatedItems(productDetail);
        }

        // Steps are mapped, then ordered by ascending sort order before they reach the result.
        List<CatalogOption> recipeSteps = Stream.of(stepDataMapper.mapAll(productDetail.getRecipeSteps())).sortBy(CatalogOption::getSortOrder).toList();
        // Defaults used when the entity has no nutritional information: no nutrients and an empty
        // serving size.
        List<NutrientValue> nutrients = Collections.emptyList();
        String servingSize = "";

        // The nutrient list is taken whenever nutritional information exists. The serving label is
        // built only when the header entity is present as well, so a missing header leaves an
        // empty serving value on the inserted row.
        if (productDetail.getNutritionalInformation() != null) {
            nutrients = productDetail.getNutritionalInformation().getNutrients();
            if (productDetail.getNutritionalInformation().getNutrientHeaderEntity() != null) {
                servingSize = buildServingLabel(productDetail);
            }
        }
        // Nutrients are mapped and sorted by sort order. For example, Fat (order 2) and Energy
        // (order 1) become [Energy, Fat], and after the insertion below the list is [Serving Size,
        // Energy, Fat].
        List<CatalogAttribute> nutritionalInformation = Stream.of(recipeNutrientDataMapper.mapAll(nutrients)).sortBy(CatalogAttribute::getSortOrder).toList();

        // the serving size line heads the nutrient list
        if (nutritionalInformation != null && nutritionalInformation.size() > 0) {
            // Skipped for an empty list, so a product with no nutrients gets no serving-size row.
            // The inserted row has sort order 0.
            nutritionalInformation.add(0, new CatalogAttribute(0, nutrientHeaderName, servingSize));
        }

        // Text fields default to an empty string and ratings to 0. Cook, preparation and total
        // time are parsed into ints with 0 as the fallback. A missing social media channel is
        // replaced by an empty SocialMediaChannel before mapping, so that mapper always receives
        // an object.
        return new CatalogDepartment(
                ValueUtils.firstNonNull(productDetail.getCode(), ""),
                ValueUtils.firstNonNull(productDetail.getContentType(), ""),
                ValueUtils.firstNonNull(productDetail.getShortUrl(), ""),
                ValueUtils.firstNonNull(productDetail.getDescription(), ""),
                ValueUtils.firstNonNull(productDetail.getAverageStarRating(), 0d),
                ValueUtils.firstNonNull(productDetail.getTotalStarRating(), 0),
                ValueUtils.firstNonNull(productDetail.getName(), ""),
                ValueUtils.firstNonNull(productDetail.getProductClass(), ""),
                ValueUtils.firstNonNull(productDetail.getProductType(), ""),
                ValueUtils.mapListOrDefault(imageDataDataMapper, productDetail.getImages(), Collections.emptyList()),
                ValueUtils.firstNonNull(productDetail.getVideo(), ""),
                ValueUtils.firstNonNull(productDetail.getMarketingName(), ""),
                relatedProducts,
                ingredientProducts,
                relatedRecipes,
                ValueUtils.mapNullable(productDataMapper, productDetail.getRecommendedWine()),
                ValueUtils.firstNonNull(productDetail.getBasicKitchenEquipment(), Collections.emptyList()),
                ValueUtils.mapListOrDefault(ingredientDataMapper, productDetail.getRecipeIngredients(), Collections.emptyList()),
                recipeSteps,
                ValueUtils.firstNonNull(productDetail.getRecipeTips(), Collections.emptyList()),
                ValueUtils.parseIntOrDefault(productDetail.getCookTime(), 0),
                ValueUtils.parseIntOrDefault(productDetail.getPreparationTime(), 0),
                ValueUtils.parseIntOrDefault(productDetail.getTotalTime(), 0),
                ValueUtils.firstNonNull(productDetail.getDifficultyLevel(), ""),
                ValueUtils.firstNonNull(productDetail.getServing(), ""),
                ValueUtils.mapNullable(badgesDataMapper, productDetail.getBadges()),
                nutritionalInformation,
                ValueUtils.mapNullable(socialChannelDataMapper, ValueUtils.firstNonNull(productDetail.getSocialMediaChannelEntity(), new SocialMediaChannel()))
        );
    }

}
