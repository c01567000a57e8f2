/*
 * Builds the flat row list for the price-kick screen from a tree of categories and their catalog
 * items. map clamps headerCellCount; addSections then writes a blank leading row and, for each
 * category, a header row, an optional sub-type row and the products mapped by ProductMapper;
 * trimToHeaders finally drops repeated headers and cuts the list after the allowed number of
 * headers. When promoSubTypeViewModels is set, categories are first grouped by name and ordered by
 * that list, and sub-type keys are shown as its values. Both public fields are read on every call
 * and should be set beforehand.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick.PriceKickCategory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.preiskick.PriceKickSubcategories;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.preiskick.PreiskickProducts;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriceKickMapper extends AbstractMapper<PriceKickSubcategories, PreiskickProducts> {
    @NonNull
    private ProductMapper productDataMapper;
    /**
     * Sub-type filters whose order ranks categories within a name group and whose key-to-value
     * pairs label sub-type rows; null skips both.
     */
    public ArrayList<FilterParam> promoSubTypeViewModels;
    /**
     * Number of headers to keep, where a negative value means all categories. map lowers it in
     * place to the category count and never raises it again, so starting from -1 a first call with
     * three categories leaves it at 3 for later calls.
     */
    public int headerCellCount;

    @Inject
    public PriceKickMapper(@NonNull ProductMapper productDataMapper) {
        this.productDataMapper = productDataMapper;
    }

    @NonNull
    @Override
    public PreiskickProducts map(@NonNull PriceKickSubcategories priceKickSubcategories) {
        final List<ProductDetails> categoriesProducts = new ArrayList<>();

        int categories = 0;
        // A null or empty subcategory list counts as zero categories, which also clamps
        // headerCellCount to 0.
        if (CollectionUtils.isNotEmpty(priceKickSubcategories.getSubcategories())) {
            categories = priceKickSubcategories.getSubcategories().size();
        }

        if (headerCellCount < 0) {
            headerCellCount = categories;
        } else if (headerCellCount > categories) {
            headerCellCount = categories;
        }

        if (CollectionUtils.isNotEmpty(priceKickSubcategories.getSubcategories())) {
            addSections(priceKickSubcategories, categoriesProducts);
        }

        trimToHeaders(categoriesProducts);

        return new PreiskickProducts(categoriesProducts);
    }

    /**
     * Gathers categories sharing a name into adjacent groups in first-seen name order and rewrites
     * the given list in place; the first name is seeded before the inner loop, which then finds it
     * and so does not add it twice. Example: names A, B, A give A, A, B.
     */
    private void deduplicateAndOrder(List<PriceKickCategory> priceKickCategories) {
        List<String> uniques = new ArrayList<>();

        for (int i = 0; i < priceKickCategories.size(); i++) {
            String rhs = priceKickCategories.get(i).getName();
            boolean isDuplicate = false;
            if (i == 0) {
                uniques.add(priceKickCategories.get(i).getName());
            }
            for (int j = 0; j < uniques.size(); j++) {
                String lhs = uniques.get(j);
                if (lhs.contentEquals(rhs)) {
                    isDuplicate = true;
                    break;
                }
            }
            if (!isDuplicate) {
                uniques.add(rhs);
            }
        }

        List<PriceKickCategory> resultList = new ArrayList<>();
        for (int i = 0; i < uniques.size(); i++) {
            appendSortedGroup(priceKickCategories, uniques, resultList, i);
        }

        if (CollectionUtils.isNotEmpty(resultList)) {
            priceKickCategories.clear();
            priceKickCategories.addAll(resultList);
        }
    }

    /**
     * Appends every category named distinctNames[i2] to resultList, ordered by the position of its
     * id sub-type among the filter keys; promoSubTypeViewModels must be non-null, which
     * addSections checks.
     */
    private void appendSortedGroup(List<PriceKickCategory> priceKickCategories, List<String> distinctNames, List<PriceKickCategory> resultList, int i2) {
        String name = distinctNames.get(i2);
        final List<PriceKickCategory> group = Stream
                .of(priceKickCategories)
                .filter(category -> matchesName(name, category))
                .toList();
        // Orders the categories of the group by the order of the promo sub types
        for (int j2 = 0; j2 < promoSubTypeViewModels.size(); j2++) {
            String p0 = promoSubTypeViewModels.get(j2).getKey();
            for (int k2 = 0; k2 < group.size(); k2++) {
                String id = group.get(k2).getId();

                // The sub-type is the second underscore-separated part, read only when the id has
                // at least four parts, e.g. "x_A_y_z" gives "A"; shorter ids get the empty string.
                String[] idArray = id.split("_");

                String subType = "";
                if (idArray != null && idArray.length > 3) {
                    subType = idArray[1];
                }

                // A match moves to the index of its key, capped at the group end. Example with
                // keys A, B and group [x_B_y_z, x_A_y_z]: key A moves the second item to index 0.
                if (subType.contentEquals(p0)) {
                    PriceKickCategory categoryToMove = group.get(k2);
                    group.remove(k2);
                    group.add(Math.min(j2, group.size()), categoryToMove);
                }
            }
        }
        resultList.addAll(group);
    }

    private static boolean matchesName(String name, PriceKickCategory category) {
        return category.getName().equals(name);
    }

    /**
     * Returns the value of the first filter whose key equals the given sub-type, or the sub-type
     * itself when nothing matches or there is no filter list.
     */
    private String resolvePromoSubType(String promoSubType) {
        if (promoSubTypeViewModels != null) {
            final String subTypeKey = promoSubType;
            final List<FilterParam> subtype = Stream
                    .of(promoSubTypeViewModels)
                    .filter(viewModel -> viewModel.getKey().contentEquals(subTypeKey))
                    .toList();
            if (subtype != null && CollectionUtils.isNotEmpty(subtype)) {
                promoSubType = subtype.get(0).getValue();
            }
        }
        return promoSubType;
    }

    /**
     * Regrouping only happens when filters exist; the blank row is then added once, before all
     * sections.
     */
    private void addSections(@NonNull PriceKickSubcategories priceKickSubcategories, List<ProductDetails> categoriesProductsList) {

        List<PriceKickCategory> priceKickCategories = priceKickSubcategories.getSubcategories();
        if (promoSubTypeViewModels != null) {
            deduplicateAndOrder(priceKickCategories);
        }
        categoriesProductsList.add(new ProductDetails("", "",
                "", "", 0.0, 0, "", null,
                StockInfo.EMPTY, false, false, "",
                "", ""));

        for (int i = 0; i < priceKickCategories.size(); i++) {
            addSection(categoriesProductsList, priceKickCategories, i);
        }
    }

    // Removes repeated headers and cuts the list after headerCellCount headers
    private void trimToHeaders(List<ProductDetails> categoriesProductsList) {
        // Each sponsored entry removes every other sponsored entry with the same manufacturer, so
        // its first copy survives; for a non-sponsored entry the key is the empty string, so
        // sponsored entries with an empty manufacturer are removed too.
        for (int i = 0; i < categoriesProductsList.size(); i++) {
            String stringStatus;
            int index;
            if (categoriesProductsList.get(i).isSponsored()) {
                stringStatus = categoriesProductsList.get(i).getManufacturer();
                index = i;
            } else {
                stringStatus = "";
                index = -1;
            }
            for (int j = 0; j < categoriesProductsList.size(); j++) {
                if (index != j && categoriesProductsList.get(j).isSponsored() && stringStatus.contentEquals(categoriesProductsList.get(j).getManufacturer())) {
                    categoriesProductsList.remove(j);
                    j--;
                }
            }
        }
        // Cuts before the sponsored entry that pushes the count past headerCellCount. Example:
        // with a limit of 2 and rows blank, H1, p, H2, p, H3, p, the count reaches 3 at index 5
        // and the first five rows are kept. If the limit is never passed, or the cut falls at
        // index 0, pk stays empty and the list is kept whole.
        List<ProductDetails> pk = new ArrayList<>();
        int countHeaders = 0;
        for (int k = 0; k < categoriesProductsList.size(); k++) {
            if (categoriesProductsList.get(k).isSponsored()) {
                countHeaders++;
            }
            if (countHeaders > headerCellCount) {
                pk.addAll(categoriesProductsList.subList(0, k));
                break;
            }
        }

        if (!CollectionUtils.isNullOrEmpty(pk)) {
            categoriesProductsList.clear();
            categoriesProductsList.addAll(pk);
        }
    }

    /**
     * Adds the rows for category i: a header with its id, name and formatted dates (empty when
     * null), then, for ids of four or more parts, a sub-type row with the resolved label, then its
     * mapped catalog items.
     */
    private void addSection(List<ProductDetails> categoriesProductsList,
                            List<PriceKickCategory> priceKickCategories, int i) {
        categoriesProductsList.add(
                new ProductDetails(priceKickCategories.get(i).getId(),
                        "", priceKickCategories.get(i).getName(),
                        "", 0.0, 0,
                        "", null,
                        StockInfo.EMPTY, true, false,
                        "", ValueUtils.firstNonNull(priceKickCategories.get(i).getFormattedDateFrom(), ""),
                        ValueUtils.firstNonNull(priceKickCategories.get(i).getFormattedDateTo(), "")
                )
        );
        String[] idArray = priceKickCategories.get(i).getId().split("_");

        String subType = "";
        if (idArray != null && idArray.length > 3) {
            subType = idArray[1];
            subType = resolvePromoSubType(subType);
            categoriesProductsList.add(new ProductDetails("", "",
                    "", "", 0.0,
                    0, "",
                    null, StockInfo.EMPTY,
                    false, true, subType, "", ""));
        }
        // The name's first two underscore parts become each item's on-sale from and to dates; this
        // has to happen before mapAll, because ProductMapper copies those dates. Example: "a_b_c"
        // sets "a" and "b"; a name without an underscore leaves the items unchanged.
        String[] nameArray = priceKickCategories.get(i).getName().split("_");
        if (priceKickCategories.get(i).getSubcategories() != null) {
            Stream.of(priceKickCategories.get(i)
                    .getSubcategories())
                    .forEach(catalogItem -> setNameParts(nameArray, catalogItem));
            List<ProductDetails> products = productDataMapper.mapAll(priceKickCategories.get(i).getSubcategories());
            categoriesProductsList.addAll(products);
        }
    }

    private static void setNameParts(String[] nameArray, CatalogItem catalogItem) {
        if (nameArray != null && nameArray.length > 1) {
            catalogItem.setOnSaleDateFrom(nameArray[0]);
            catalogItem.setOnSaleDateTo(nameArray[1]);
        }
    }

}
