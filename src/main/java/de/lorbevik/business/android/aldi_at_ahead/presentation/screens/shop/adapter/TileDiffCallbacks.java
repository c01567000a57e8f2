/*
 * Decides, for RecyclerView's DiffUtil, whether an old and a new tile are the same item and
 * whether their shown content is unchanged. The shared callback passes each pair to itemsTheSame
 * and contentsTheSame. These test the pair's runtime types in a fixed order and hand matching
 * pairs to a per-type comparison. Identity uses ids, titles or link targets, while content
 * compares the displayed fields. A pair whose types fit no branch is reported as different.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.annimon.stream.Stream;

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
 * Has only static members, and the private constructor stops it from being instantiated.
 */
class TileDiffCallbacks {

    private TileDiffCallbacks() {
    }

    /**
     * One callback instance is shared by its users. DiffUtil calls areContentsTheSame only for
     * pairs for which areItemsTheSame returned true.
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

    /**
     * Package-visible, so other code in this package can apply the same content rule outside the
     * callback.
     */
    static boolean contentsTheSame(TileViewModel oldItem, TileViewModel newItem) {
        return areContentsMatching(oldItem, newItem);
    }

    static boolean itemsTheSame(TileViewModel oldItem, TileViewModel newItem) {
        return areItemsMatching(oldItem, newItem);
    }

    /**
     * Equals is called on the old tile's title, text and file reference, so these must be non-null
     * there. A null value on the new tile just gives false.
     */
    private static boolean isSameBanner(ContentTileViewModel oldItem, ContentTileViewModel newItem) {
        return oldItem.getTitle().equals(newItem.getTitle()) &&
                oldItem.getText().equals(newItem.getText()) &&
                oldItem.getFileReference().equals(newItem.getFileReference());
    }

    /**
     * Text is also part of identity in isSameTitle, so it already matches by the time DiffUtil
     * asks this. Changes in the other five fields count as a content change.
     */
    private static boolean isSameProductTile(HeroTileViewModel oldItem, HeroTileViewModel newItem) {
        return oldItem.getImage().equals(newItem.getImage()) &&
                oldItem.getText().equals(newItem.getText()) &&
                oldItem.getCategoryName().equals(newItem.getCategoryName()) &&
                oldItem.getButtonText().equals(newItem.getButtonText()) &&
                oldItem.getLinkURL().equals(newItem.getLinkURL()) &&
                oldItem.getTileBackgroundColor().equals(newItem.getTileBackgroundColor());
    }

    /**
     * Compares the carousel headers and the tiles it contains.
     */
    private static boolean isSameProductGroup(CarouselTileModel oldItem, CarouselTileModel newItem) {
        // Both formatted dates must be non-null and both special-buys lists non-empty, otherwise
        // the carousel counts as changed and is rebound. The stream walks the old list by index
        // and looks for the first position whose id differs from the new list's, so an empty
        // result means every id matches. For example, old ids [a, b] and new ids [a, c] differ at
        // index 1, findFirst is present, and the result is false.
        return oldItem.getHighlightedTheme().equals(newItem.getHighlightedTheme()) &&
                oldItem.getFormattedDate() != null && newItem.getFormattedDate() != null &&
                oldItem.getFormattedDate().equals(newItem.getFormattedDate()) &&
                oldItem.getLinkPath().equals(newItem.getLinkPath()) &&
                oldItem.getCtaButtonText().equals(newItem.getCtaButtonText()) &&
                newItem.getSpecialBuysDates().size() > 0 &&
                oldItem.getSpecialBuysDates().size() > 0 &&
                oldItem.getSpecialBuysDates().size() == newItem.getSpecialBuysDates().size() &&
                Stream.of(oldItem.getSpecialBuysDates())
                        .filterIndexed((index, tile) -> differsAt(newItem, index, tile))
                        .findFirst()
                        .isEmpty();
    }

    /**
     * The link target is part of identity. A banner that links elsewhere counts as a new item and
     * is animated as a removal plus an insertion.
     */
    private static boolean isSameBannerInfo(ContentTileViewModel oldItem, ContentTileViewModel newItem) {
        // Besides the link target, the hybris id and type must match. Equals is called on the old
        // tile's values, so they must be non-null.
        return oldItem.getLinkToScreen().equals(newItem.getLinkToScreen()) &&
                oldItem.getHybrisId().equals(newItem.getHybrisId()) &&
                oldItem.getType().equals(newItem.getType());
    }

    private static boolean isSameLink(GenericMobileTileViewModel oldItem, GenericMobileTileViewModel newItem) {
        // Two tiles whose titles are both empty count as the same item whatever their hybris ids.
        // Otherwise title and hybris id must both match. For example, old ("", id1) and new ("",
        // id2) match through the second clause.
        return (oldItem.getTitle().equals(newItem.getTitle()) &&
                oldItem.getHybrisId().equals(newItem.getHybrisId())) ||
                (oldItem.getTitle().isEmpty() && newItem.getTitle().isEmpty());
    }

    private static boolean isSameTitle(HeroTileViewModel oldItem, HeroTileViewModel newItem) {
        return oldItem.getHybrisId().equals(newItem.getHybrisId()) &&
                oldItem.getText().equals(newItem.getText());
    }

    private static boolean areContentsMatching(TileViewModel oldItem, TileViewModel newItem) {
        // Branches are tried in order, and the first whose instanceof test holds for both tiles
        // decides. If one tile type extends another, the subtype must stay above its parent to get
        // its own rule.
        if (oldItem instanceof CategoryTileViewModel && newItem instanceof CategoryTileViewModel) {
            CategoryTileViewModel oldCategoryTile = (CategoryTileViewModel) oldItem;
            CategoryTileViewModel newCategoryTile = (CategoryTileViewModel) newItem;

            return oldCategoryTile.getTitle().equals(newCategoryTile.getTitle()) && oldCategoryTile.getImage().equals(newCategoryTile.getImage());

        } else if (oldItem instanceof FeatureTileViewModel && newItem instanceof FeatureTileViewModel) {
            // For feature tiles, only the alt text decides whether contents are equal.
            return (((FeatureTileViewModel) oldItem).getAltText().equals(((FeatureTileViewModel) newItem).getAltText()));

        } else if (oldItem instanceof HeroTileViewModel && newItem instanceof HeroTileViewModel) {
            return isSameProductTile((HeroTileViewModel) oldItem, (HeroTileViewModel) newItem);

        } else if (oldItem instanceof GreetingTileViewModel && newItem instanceof GreetingTileViewModel) {
            return (((GreetingTileViewModel) oldItem).getGreeting().equals(((GreetingTileViewModel) newItem).getGreeting()));

        } else if (oldItem instanceof CarouselTileModel && newItem instanceof CarouselTileModel) {
            return isSameProductGroup((CarouselTileModel) oldItem, (CarouselTileModel) newItem);

        } else if (oldItem instanceof GenericMobileTileViewModel && newItem instanceof GenericMobileTileViewModel) {
            return ((GenericMobileTileViewModel) oldItem).getDescription().equals(((GenericMobileTileViewModel) newItem).getDescription());

        } else if (oldItem instanceof ContentTileViewModel && newItem instanceof ContentTileViewModel) {
            return isSameBanner((ContentTileViewModel) oldItem, (ContentTileViewModel) newItem);

        } else if (oldItem instanceof CarouselViewModel && newItem instanceof CarouselViewModel) {
            // Equality here follows CarouselViewModel's hashCode, so two models with equal hashes
            // count as unchanged.
            return newItem.hashCode() == oldItem.hashCode();
        } else {
            // Pairs that fit no branch are reported as changed, so DiffUtil rebinds them.
            return false;
        }
    }

    private static boolean areItemsMatching(TileViewModel oldItem, TileViewModel newItem) {
        if (oldItem instanceof CategoryTileViewModel && newItem instanceof CategoryTileViewModel) {
            return ((CategoryTileViewModel) oldItem).getCategoryId().equals(((CategoryTileViewModel) newItem).getCategoryId());

        } else if (oldItem instanceof FeatureTileViewModel && newItem instanceof FeatureTileViewModel) {
            return ((FeatureTileViewModel) oldItem).getProductCategoryId().equals(((FeatureTileViewModel) newItem).getProductCategoryId());

        } else if (oldItem instanceof HeroTileViewModel && newItem instanceof HeroTileViewModel) {
            return isSameTitle((HeroTileViewModel) oldItem, (HeroTileViewModel) newItem);

        } else if (oldItem instanceof GreetingTileViewModel && newItem instanceof GreetingTileViewModel) {
            // The greeting text is also the identity, so a new greeting is handled as a different
            // item rather than as a content change.
            return (((GreetingTileViewModel) oldItem).getGreeting().equals(((GreetingTileViewModel) newItem).getGreeting()));

        } else if (oldItem instanceof CarouselTileModel && newItem instanceof CarouselTileModel) {
            // Matched by category id only when the old tile has one. A null id on the new tile
            // then gives false.
            if (((CarouselTileModel) oldItem).getCategoryId() != null) {
                return ((CarouselTileModel) oldItem).getCategoryId().equals(((CarouselTileModel) newItem).getCategoryId());
            }
        }
        // a carousel tile without an id falls through to the remaining checks
        if (oldItem instanceof GenericMobileTileViewModel && newItem instanceof GenericMobileTileViewModel) {
            return isSameLink((GenericMobileTileViewModel) oldItem, (GenericMobileTileViewModel) newItem);

        } else if (oldItem instanceof ContentTileViewModel && newItem instanceof ContentTileViewModel) {
            return isSameBannerInfo((ContentTileViewModel) oldItem, (ContentTileViewModel) newItem);

        } else if (oldItem instanceof CarouselViewModel && newItem instanceof CarouselViewModel) {
            // Carousel models are the same item when their headers are equal.
            return ((CarouselViewModel) oldItem).getHeader().equals(((CarouselViewModel) newItem).getHeader());

        }
        // Pairs with no identity rule are treated as different items.
        return false;
    }

    /**
     * Returns true when the tile at the given index differs from the new carousel's tile there.
     */
    private static boolean differsAt(CarouselTileModel newItem, int index, HomeTile oldTile) {
        // The index comes from the old list. isSameProductGroup checks that the sizes are equal
        // before this runs, so get(index) stays in range.
        return !oldTile.getId().equals(newItem.getSpecialBuysDates().get(index).getId());
    }
}
