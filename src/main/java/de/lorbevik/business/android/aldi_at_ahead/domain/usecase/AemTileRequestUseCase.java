/*
 * Turns one Mbox payload into a tile view model for a given screen. The JSON box content is parsed
 * into a landing item, tagged with the Mbox id, normalized, and passed through the data mapper and
 * then the tile dispatch mapper. The result is kept only if its tile type suits the target screen,
 * and every other outcome yields an empty Mbox placeholder tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxData;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.MBoxTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;

import io.reactivex.Single;

import javax.inject.Inject;

import timber.log.Timber;

public class AemTileRequestUseCase implements ParamSingleUseCase<MboxData, TileViewModel> {

    @NonNull
    private final TileDataMapper shopMapper;
    @NonNull
    private final AemTileDispatchMapper tileMapper;

    @Inject
    public AemTileRequestUseCase(@NonNull TileDataMapper shopMapper,
                                 @NonNull AemTileDispatchMapper tileMapper) {
        this.shopMapper = shopMapper;
        this.tileMapper = tileMapper;
    }

    @NonNull
    @Override
    public Single<TileViewModel> executeWith(@NonNull MboxData paramModel) {
        // This placeholder is returned when parsing or mapping throws, when the screen rejects the
        // mapped tile type, or when the screen is not HOME, SHOP or RECIPES.
        TileViewModel landingViewModel = new MBoxTileViewModel("", new LandingItemEntity());
        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty content, so the next line then throws and the
            // catch falls back to the placeholder.
            LandingItemEntity landingItemEntity = gson.fromJson(paramModel.getBoxContent(),
                    LandingItemEntity.class);
            // Default data gets an empty Mbox id instead of the one carried in the request.
            if (!paramModel.isDefaultData()) {
                landingItemEntity.setMboxId(paramModel.getMboxId());

            } else {
                landingItemEntity.setMboxId("");
            }
            landingItemEntity.normalize();
            TileViewModel viewModel = tileMapper.map(shopMapper.map(landingItemEntity));
            // HOME accepts content, hero or carousel tiles, SHOP accepts content or feature tiles,
            // and RECIPES accepts hero, feature or carousel tiles.
            switch (paramModel.getScreen()) {
                case HOME:
                    if (viewModel instanceof ContentTileViewModel || viewModel instanceof HeroTileViewModel) {
                        landingViewModel = viewModel;
                    } else if (viewModel instanceof CarouselViewModel) {
                        landingViewModel = viewModel;
                    }
                    break;
                case SHOP:
                    if (viewModel instanceof ContentTileViewModel || viewModel instanceof FeatureTileViewModel) {
                        landingViewModel = viewModel;
                    }
                    break;
                case RECIPES:
                    if (viewModel instanceof HeroTileViewModel || viewModel instanceof FeatureTileViewModel || viewModel instanceof CarouselViewModel) {
                        landingViewModel = viewModel;
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            // Errors are only logged, and the returned Single never fails.
            Timber.e(e.getMessage());
        }
        // All the work above runs when executeWith is called, not when the Single is subscribed.
        return Single.just(landingViewModel);
    }
}
