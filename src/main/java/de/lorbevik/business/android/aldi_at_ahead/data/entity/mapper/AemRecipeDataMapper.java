/*
 * Converts a RecipePageResponse into one RecipeTile by taking its page and mapping each part with
 * two injected tile mappers. The page's mobilePar list and its optional feature tile go through
 * TileDataMapper, while the two generic-mobile slots go through RecipeTileMapper. The four results
 * are passed to the RecipeTile constructor in that order: feature tile, first generic tile, second
 * generic tile, tile list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe.RecipePage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe.RecipePageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.RecipeTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AemRecipeDataMapper extends AbstractMapper<RecipePageResponse, RecipeTile> {

    @NonNull
    private final TileDataMapper tileDataMapper;

    @NonNull
    private final RecipeTileMapper genericMobileTileMapper;

    @Inject
    public AemRecipeDataMapper(@NonNull TileDataMapper tileDataMapper, @NonNull RecipeTileMapper genericMobileTileMapper) {
        this.tileDataMapper = tileDataMapper;
        this.genericMobileTileMapper = genericMobileTileMapper;
    }

    @NonNull
    @Override
    public RecipeTile map(@NonNull RecipePageResponse recipePageResponse) {
        RecipePage recipePage = recipePageResponse.getPage();
        // A null mobilePar is swapped for an empty list before streaming, so tileList is empty
        // rather than null, and the tiles keep the order of the source list.
        List<Tile> tileList = Stream.of(recipePage.getMobilePar() != null ? recipePage.getMobilePar() : Collections.emptyList())
                .map(tileDataMapper::map)
                .toList();

        Tile tileFeature;
        // The feature tile is optional; when it is absent, the RecipeTile gets null and the mapper
        // is never called with null.
        if (recipePage.getFeatureTile() != null) {
            tileFeature = tileDataMapper.map(recipePage.getFeatureTile());
        } else {
            tileFeature = null;
        }
        return new RecipeTile(
                tileFeature,
                genericMobileTileMapper.map(recipePage.getGenericMobile1()),
                genericMobileTileMapper.map(recipePage.getGenericMobile2()),
                tileList
        );
    }
}
