/*
 * Static helpers for facet filters and product lists. collectFacetValues walks the facets in order
 * and appends a selected FacetItem for each range or name through addFacetEntry and
 * insertFacetValue. updateFacets, clearFacetSelection and applyFacetSelection change the passed
 * facet objects in place rather than building copies. The product checks, Rx mapping, first-value
 * pick and badge-label join stand alone and share no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

/**
 * Utility class for facet handling and operations.
 * <p>
 * Contains static methods for processing, filtering, and transforming product facets
 * and listing items. Includes utilities for comparing values, extracting values,
 * and restoring default values.
 */
public class FacetUtils {
    private FacetUtils() {
    }

    /**
     * The caller's selectedFacets list is filled in place and the same instance is returned, so
     * existing entries stay at the front. With an empty facet list nothing is added.
     */
    public static List<FacetItem> collectFacetValues(@NonNull List<Facet> facets,
                                                     @NonNull List<FacetItem> selectedFacets,
                                                     String freeText, String keyWord) {
        if (CollectionUtils.isNotEmpty(facets)) {
            Stream.of(facets).forEachIndexed((index, facet) -> addFacetEntry(facets,
                    freeText, selectedFacets, keyWord, index, facet));
        }
        return selectedFacets;
    }

    /**
     * Range facets add one item whose text is formatRange(freeText), and only when the facet's
     * display value is non-empty. Every other facet adds one item per entry of getNames(), after a
     * grouped facet first gets addFacets(keyWord, facets). Here facet and facets.get(index) are
     * the same object.
     */
    private static void addFacetEntry(List facets, String freeText, List selectedFacets, String keyWord, int index, Facet facet) {
        if (facets.get(index) instanceof RangeFacet) {
            if (!facet.getDisplayValue().isEmpty() && !facet.getDisplayValue().equals("")) {
                String displayValue = ((RangeFacet) facet).formatRange(freeText);
                selectedFacets.add(new FacetItem(((Facet) facets.get(index)).getCode(),
                        displayValue, true));
            }
        } else {
            if (facets.get(index) instanceof GroupedFacet) {
                ((GroupedFacet) facets.get(index)).addFacets(keyWord, facets);
            }
            // The first lambda argument is the position within getNames(). It is used to look up
            // the name.
            Stream.of(facet.getNames()).forEachIndexed((name, key) -> insertFacetValue(selectedFacets, facets, index, name, key));
        }
    }

    /**
     * Both the code and the name are read again from the facet at rank, so name is a position in
     * that facet's getNames().
     */
    private static void insertFacetValue(List selectedFacets, List facets, int rank, int name, String key) {
        // Appends to the end of the list, keeping the order of earlier entries. For example, three
        // names added to an empty list go in at 0, 1 and 2 in turn.
        selectedFacets.add(new FacetItem(((Facet) facets.get(rank)).getCode(), ((Facet) facets.get(rank)).getNames().get(name), true));
    }

    /**
     * Checks if any product has a drop ship availability
     */
    public static boolean hasDropShipAvailability(@NonNull List<ProductCellItem> products) {
        // The whole list is filtered before the emptiness check, so the result is true when at
        // least one product matches and false for an empty list.
        return !Stream.of(products).filter(ProductListItem::shouldShowDropShipAvailability).toList().isEmpty();
    }

    /**
     * Checks if any product has a special buy availability
     */
    public static boolean hasSpecialBuyAvailability(@NonNull List<ProductCellItem> products) {
        return !Stream.of(products).filter(ProductListItem::shouldShowSpecialBuyAvailability).toList().isEmpty();
    }

    /**
     * Despite the parameter name, facetCode is compared with each item's name, ignoring case.
     * Every matching item is deselected, duplicates included, and non-matching items keep their
     * state.
     */
    public static void clearFacetSelection(@NonNull List<FacetItem> updated, String facetCode) {
        Stream.of(updated).forEach(facetName -> deselectFacetValue(facetCode, facetName));
    }

    private static void deselectFacetValue(String facetCodePrefix, FacetItem facetName) {
        if (facetName.getName().equalsIgnoreCase(facetCodePrefix)) {
            facetName.setSelected(false);
        }
    }

    /**
     * Each facet is updated in place, and the same list is returned.
     */
    public static List<Facet> updateFacets(@NonNull List<Facet> filterValues, String facetCodePrefix, String displayValue, String freeText) {
        if (CollectionUtils.isNotEmpty(filterValues)) {
            Stream.of(filterValues).forEach(filterValue -> updateFacet(facetCodePrefix,
                    displayValue, freeText, filterValue));
        }
        return filterValues;
    }

    /**
     * The instanceof checks run in this order, so a facet matching several types is handled only
     * by the first branch. List-type facets need a matching code and then deselect the items named
     * displayValue. Grouped facets with a matching code deselect all their items. Range facets
     * skip the code check and reset to their defaults when their formatted range equals
     * displayValue.
     */
    private static void updateFacet(String facetCodePrefix, String displayValue, String freeText, Facet filterValue) {
        if (filterValue instanceof ItemListFacet) {
            if (filterValue.getCode().equalsIgnoreCase(facetCodePrefix)) {
                clearFacetSelection(((ItemListFacet) filterValue).getItems(), displayValue);
            }
        } else if (filterValue instanceof ListFacet) {
            if (filterValue.getCode().equalsIgnoreCase(facetCodePrefix)) {
                clearFacetSelection(((ListFacet) filterValue).getItems(), displayValue);
            }
        } else if (filterValue instanceof GroupedFacet) {
            if (filterValue.getCode().equalsIgnoreCase(facetCodePrefix)) {
                Stream.of(((GroupedFacet) filterValue).getItems()).forEach(x -> clearOption(x));
            }
        } else if (filterValue instanceof RangeFacet) {
            RangeFacet facet = (RangeFacet) filterValue;
            if (displayValue.equalsIgnoreCase(facet.formatRange(freeText))) {
                facet.setMax(facet.getDefaultMax());
                facet.setMin(facet.getDefaultMin());
            }
        }
    }

    private static void clearOption(RatedFacetItem x) {
        x.setSelected(false);
    }

    /**
     * This function compares 2 INTs and returns the difference,
     * keeping in mind about the ascending/descending order
     */
    public static int compareWithDirection(final int int1, final int int2, final boolean sortAsc) {
        // Traced values: ascending (3, 5) gives 5 - 3 = 2, and (5, 3) or (5, 5) gives 1.
        // Descending (4, 4) gives -4, (2, 7) gives -2 and (7, 2) gives -1.
        if (sortAsc) {
            return int1 >= int2 ? 1 : int2 - int1;
        } else {
            return int1 == int2 ? -int2 : int1 < int2 ? -int1 : -1;

        }
    }

    /**
     * Only grouped facets with at least one name are visited. In them, any item named "all" in any
     * case is renamed to freeText. No selection flag is changed.
     */
    public static void applyFacetSelection(@NonNull String freeText, @NonNull List<Facet> facets) {
        Stream.of(facets).filter(facet -> isNonEmptyCategory(facet)).forEach(facet -> selectMatchingOptions(freeText, facet));
    }

    private static boolean isNonEmptyCategory(Facet facet) {
        return facet instanceof GroupedFacet
                && !((GroupedFacet) facet).getNames().isEmpty();
    }

    private static void selectMatchingOptions(String freeText, Facet facet) {
        Stream.of(((GroupedFacet) facet).getItems())
                .forEach(x -> selectIfAllOption(freeText, x));
    }

    private static void selectIfAllOption(String freeText, RatedFacetItem x) {
        if (x.getName().equalsIgnoreCase("all")) {
            x.setName(freeText);
        }
    }

    /**
     * The order of the list is kept, and an empty list yields an empty list. A null product makes
     * RxJava 2 end the Single with an error, because map does not accept null values.
     */
    public static Single<List<ProductCellItem>> mapToProductListings(@NonNull Single<List<MyListItemOfflineModel>> listSingle) {
        // Each MyListItemOfflineModel is mapped to its product.
        return listSingle.flatMapObservable(entries -> Observable.fromIterable(entries)).map(MyListItemOfflineModel::getProduct).toList();
    }

    /**
     * The lists are checked in argument order, and the first element of the first non-null,
     * non-empty one is returned as it is. For example, (null, [], ["a", "b"], ["c"]) gives "a". If
     * all four are null or empty, the result is "".
     */
    public static String firstAvailableValue(List<String> first, List<String> second, List<String> third, List<String> fourth) {
        return first != null && CollectionUtils.isNotEmpty(first) ? first.get(0)
                : second != null && CollectionUtils.isNotEmpty(second) ? second.get(0)
                : third != null && CollectionUtils.isNotEmpty(third) ? third.get(0)
                : fourth != null && CollectionUtils.isNotEmpty(fourth) ? fourth.get(0) : "";
    }

    /**
     * Joins and converts badge keys into readable labels.
     *
     * @param keys list of badge keys (e.g., ["bio_aldi_badge", "vegan_aldi_badge"])
     * @return formatted string like "Bio,Vegan,..."
     */
    public static String joinBadgeLabels(List<String> keys) {
        // Sorting uses the raw keys, not the labels, so the output order is Bio, Fair, Kuehlung,
        // Tiefkuehl, Vegan, Vegetarisch. For example, ["vegan_aldi_badge", "x", "bio_aldi_badge",
        // "vegan_aldi_badge"] becomes "bio_aldi_badge,vegan_aldi_badge" and then "Bio,Vegan". An
        // input with no known key gives "".
        return Stream.of(keys)
                .distinct()
                .sortBy(k -> k)
                .filter(FacetUtils::isBadgeKey)
                .collect(Collectors.joining(","))
                .replace("bio_aldi_badge", "Bio")
                .replace("fairtrade_aldi_badge", "Fair")
                .replace("vegan_aldi_badge", "Vegan")
                .replace("tiefkuehl_badge", "Tiefkuehl")
                .replace("vegetarisch_aldi_badge", "Vegetarisch")
                .replace("kuehlung_badge", "Kuehlung");
    }

    /**
     * This matches keys exactly and case-sensitively. It must list the same six keys as the
     * replacements in joinBadgeLabels; a key added only here would appear unrenamed.
     */
    private static boolean isBadgeKey(String key) {
        return key.equals("bio_aldi_badge") ||
                key.equals("fairtrade_aldi_badge") ||
                key.equals("vegan_aldi_badge") ||
                key.equals("vegetarisch_aldi_badge") ||
                key.equals("kuehlung_badge") ||
                key.equals("tiefkuehl_badge");
    }
}
