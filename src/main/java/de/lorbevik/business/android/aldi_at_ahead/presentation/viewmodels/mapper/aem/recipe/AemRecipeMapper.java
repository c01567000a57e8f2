/*
 * Flattens a recipe into an ordered list of tile view models. Each step goes through
 * AemTileDispatchMapper. Optional header tiles are then inserted at index 0, so the one inserted
 * last ends up first. With steps s1 and s2, a linked thumbnail, a linked image and a main tile,
 * the result is [tile, image, thumbnail, s1, s2].
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.recipe.RecipeTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericMobileTileMapper;

import java.util.List;

import javax.inject.Inject;

public class AemRecipeMapper extends BaseMapper<RecipeTile, List<TileViewModel>> {

    /**
     * Maps the recipe steps and the main tile, so a step of an unhandled type comes back as a
     * plain TileViewModel.
     */
    @NonNull
    private AemTileDispatchMapper tileDispatchMapper;
    /**
     * Maps only the image and thumbnail tiles.
     */
    @NonNull
    private GenericMobileTileMapper genericMobileTileMapper;

    @Inject
    AemRecipeMapper(
            @NonNull final AemTileDispatchMapper tileDispatchMapper,
            @NonNull final GenericMobileTileMapper genericMobileTileMapper
    ) {
        super();
        this.tileDispatchMapper = tileDispatchMapper;
        this.genericMobileTileMapper = genericMobileTileMapper;
    }

    @NonNull
    @Override
    public List<TileViewModel> map(@NonNull final RecipeTile model) {
        // The list is changed afterwards with add(0, ...), so it must be a list that supports
        // insertion.
        final List<TileViewModel> items = Stream.of(model.getSteps())
                .map(this::mapTile)
                .toList();

        // The thumbnail is added only when it exists and has a non-empty link to a screen.
        // TextUtils.isEmpty treats null and "" the same way.
        if(model.getThumbnail() != null && !TextUtils.isEmpty(model.getThumbnail().getLinkToScreen())) {
            items.add(0, genericMobileTileMapper.map(model.getThumbnail()));
        }

        // The image gets the same link check and is inserted after the thumbnail, so it ends up in
        // front of it.
        if(model.getImage() != null && !TextUtils.isEmpty(model.getImage().getLinkToScreen())) {
            items.add(0, genericMobileTileMapper.map(model.getImage()));
        }

        // The main tile is only checked for null, not for a link. It is inserted last, so it
        // always ends up first.
        if(model.getTile() != null) {
            items.add(0, tileDispatchMapper.map(model.getTile()));
        }

        return items;
    }

    /**
     * Target of the method reference in the stream above. Keeping it separate lets each step go
     * through the same dispatcher instance.
     */
    private TileViewModel mapTile(final Tile model) {
        return tileDispatchMapper.map(model);
    }
}
