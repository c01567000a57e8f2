package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.annimon.stream.k;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CarouselTileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GreetingTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;

/**
 * Item and content rules DiffUtil uses for tiles. Each rule pairs only tiles of the same class.
 * Mixed classes never match, so DiffUtil treats them as a removal plus an insertion.
 */
class TileDiffCallbacks {

    private TileDiffCallbacks() {
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame accepted, so the
     * content rules can assume identity already agrees.
     */
    static final DiffUtil.ItemCallback<TileViewModel> callback = new DiffUtil.ItemCallback<TileViewModel>() {
        @Override
        public boolean areItemsTheSame(TileViewModel oldItem, TileViewModel newItem) {
            return itemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(TileViewModel oldItem, TileViewModel newItem) {
            return contentsTheSame(oldItem, newItem);
        }
    };

    static boolean contentsTheSame(TileViewModel oldItem, TileViewModel newItem) {
        return areContentsMatching(oldItem, newItem);
    }

    static boolean itemsTheSame(TileViewModel oldItem, TileViewModel newItem) {
        return areItemsMatching(oldItem, newItem);
    }

    /**
     * equals is called on the old item's values, so its title, text and image URL must be
     * non-null. A null on the new item just gives false.
     */
    private static boolean isSameBanner(ContentTileViewModel oldItem, ContentTileViewModel newItem) {
        return oldItem.getTitle().equals(newItem.getTitle()) &&
                oldItem.getText().equals(newItem.getText()) &&
                oldItem.getImageUrl().equals(newItem.getImageUrl());
    }

    /**
     * A change to any of these six fields rebinds the tile, while isSameTitle decides identity.
     * All six must be non-null on the old item.
     */
    private static boolean isSameProductTile(HeroTileViewModel oldItem, HeroTileViewModel newItem) {
        return oldItem.getImageUrl().equals(newItem.getImageUrl()) &&
                oldItem.getHeadline().equals(newItem.getHeadline()) &&
                oldItem.getDescription().equals(newItem.getDescription()) &&
                oldItem.getButtonText().equals(newItem.getButtonText()) &&
                oldItem.getLink().equals(newItem.getLink()) &&
                oldItem.getTheme().equals(newItem.getTheme());
    }

    /**
     * Compares the carousel headers and the tiles it contains.
     */
    private static boolean isSameProductGroup(CarouselTileModel oldItem, CarouselTileModel newItem) {
        // A null subtitle or an empty tile list on either side always makes the carousels differ,
        // forcing a rebind. Tile lists of different length also differ.
        return oldItem.getTitle().equals(newItem.getTitle()) &&
                oldItem.getSubtitle() != null && newItem.getSubtitle() != null &&
                oldItem.getSubtitle().equals(newItem.getSubtitle()) &&
                oldItem.getLink().equals(newItem.getLink()) &&
                oldItem.getButtonText().equals(newItem.getButtonText()) &&
                newItem.getTiles().size() > 0 &&
                oldItem.getTiles().size() > 0 &&
                oldItem.getTiles().size() == newItem.getTiles().size() &&
                k.n0(oldItem.getTiles())
                        .r((index, tile) -> differsAt(newItem, index, tile))
                        .v()
                        .g();
    }

    /**
     * Position is part of identity. A banner that moves to another slot counts as a new item and
     * is animated as a removal plus an insertion.
     */
    private static boolean isSameBannerInfo(ContentTileViewModel oldItem, ContentTileViewModel newItem) {
        return oldItem.getPosition() == newItem.getPosition() &&
                oldItem.getId().equals(newItem.getId()) &&
                oldItem.getType().equals(newItem.getType());
    }

    /**
     * Two empty tiles match each other whatever their titles and links.
     */
    private static boolean isSameLink(GenericMobileTileViewModel oldItem, GenericMobileTileViewModel newItem) {
        return (oldItem.getTitle().equals(newItem.getTitle()) &&
                oldItem.getLink().equals(newItem.getLink())) ||
                (oldItem.isEmpty() && newItem.isEmpty());
    }

    /**
     * Both id and title identify a hero tile, so a retitled tile is replaced rather than updated
     * in place.
     */
    private static boolean isSameTitle(HeroTileViewModel oldItem, HeroTileViewModel newItem) {
        return oldItem.getId().equals(newItem.getId()) &&
                oldItem.getTitle().equals(newItem.getTitle());
    }

    /**
     * Branches are tested in order and the first instanceof pair that fits decides. A class that
     * also extends a later-checked type is compared only by the earlier rule. Keep this order in
     * step with areItemsMatching.
     */
    private static boolean areContentsMatching(TileViewModel oldItem, TileViewModel newItem) {
        if (oldItem instanceof CategoryTileViewModel && newItem instanceof CategoryTileViewModel) {
            CategoryTileViewModel oldCategoryTile = (CategoryTileViewModel) oldItem;
            CategoryTileViewModel newCategoryTile = (CategoryTileViewModel) newItem;

            return oldCategoryTile.getTitle().equals(newCategoryTile.getTitle()) && oldCategoryTile.getImageUrl().equals(newCategoryTile.getImageUrl());

        } else if (oldItem instanceof FeatureTileViewModel && newItem instanceof FeatureTileViewModel) {
            return (((FeatureTileViewModel) oldItem).getContent().equals(((FeatureTileViewModel) newItem).getContent()));

        } else if (oldItem instanceof HeroTileViewModel && newItem instanceof HeroTileViewModel) {
            return isSameProductTile((HeroTileViewModel) oldItem, (HeroTileViewModel) newItem);

        } else if (oldItem instanceof GreetingTileViewModel && newItem instanceof GreetingTileViewModel) {
            // Text is also the greeting's identity, so a greeting whose text changed is replaced
            // and never reaches this check.
            return (((GreetingTileViewModel) oldItem).getText().equals(((GreetingTileViewModel) newItem).getText()));

        } else if (oldItem instanceof CarouselTileModel && newItem instanceof CarouselTileModel) {
            return isSameProductGroup((CarouselTileModel) oldItem, (CarouselTileModel) newItem);

        } else if (oldItem instanceof GenericMobileTileViewModel && newItem instanceof GenericMobileTileViewModel) {
            return ((GenericMobileTileViewModel) oldItem).getContent().equals(((GenericMobileTileViewModel) newItem).getContent());

        } else if (oldItem instanceof ContentTileViewModel && newItem instanceof ContentTileViewModel) {
            return isSameBanner((ContentTileViewModel) oldItem, (ContentTileViewModel) newItem);

        } else if (oldItem instanceof CarouselViewModel && newItem instanceof CarouselViewModel) {
            return newItem.hashCode() == oldItem.hashCode();
        } else {
            return false;
        }
    }

    private static boolean areItemsMatching(TileViewModel oldItem, TileViewModel newItem) {
        if (oldItem instanceof CategoryTileViewModel && newItem instanceof CategoryTileViewModel) {
            return ((CategoryTileViewModel) oldItem).getId().equals(((CategoryTileViewModel) newItem).getId());

        } else if (oldItem instanceof FeatureTileViewModel && newItem instanceof FeatureTileViewModel) {
            return ((FeatureTileViewModel) oldItem).getId().equals(((FeatureTileViewModel) newItem).getId());

        } else if (oldItem instanceof HeroTileViewModel && newItem instanceof HeroTileViewModel) {
            return isSameTitle((HeroTileViewModel) oldItem, (HeroTileViewModel) newItem);

        } else if (oldItem instanceof GreetingTileViewModel && newItem instanceof GreetingTileViewModel) {
            // A greeting's identity is its text, the same field its content rule compares.
            return (((GreetingTileViewModel) oldItem).getText().equals(((GreetingTileViewModel) newItem).getText()));

        } else if (oldItem instanceof CarouselTileModel && newItem instanceof CarouselTileModel) {
            // Only the old carousel's id is checked for null. A null id on the new one simply
            // fails equals.
            if (((CarouselTileModel) oldItem).getId() != null) {
                return ((CarouselTileModel) oldItem).getId().equals(((CarouselTileModel) newItem).getId());
            }
        }
        // a carousel tile without an id falls through to the remaining checks
        if (oldItem instanceof GenericMobileTileViewModel && newItem instanceof GenericMobileTileViewModel) {
            return isSameLink((GenericMobileTileViewModel) oldItem, (GenericMobileTileViewModel) newItem);

        } else if (oldItem instanceof ContentTileViewModel && newItem instanceof ContentTileViewModel) {
            return isSameBannerInfo((ContentTileViewModel) oldItem, (ContentTileViewModel) newItem);

        } else if (oldItem instanceof CarouselViewModel && newItem instanceof CarouselViewModel) {
            return ((CarouselViewModel) oldItem).getId().equals(((CarouselViewModel) newItem).getId());

        }
        return false;
    }

    /**
     * Returns true when the tile at the given index differs from the new carousel's tile there.
     */
    private static boolean differsAt(CarouselTileModel newItem, int index, HomeTile oldTile) {
        // index must lie within the new carousel's tile list. The equal-size check in
        // isSameProductGroup runs before this is used, and the old tile's id must be non-null.
        return !oldTile.getId().equals(newItem.getTiles().get(index).getId());
    }
}
