/*
 * Static helpers for product and list data. They turn Singles of products or cells into lists of
 * titles or codes, trim texts to a length limit, and sort entries by added date, newest first.
 * They also reverse wishlist entries and fill offline list items with a ratings flag and cart
 * quantities. Some helpers sort the caller's list in place while others copy it first, so check
 * which one you call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollectionUtils {

    /**
     * A failing source becomes an empty list, so the result never errors because of it. If reading
     * a title fails, for example because it is null, the stream ends with one empty string in that
     * place and later products are dropped.
     */
    public static Single<List<String>> getItemNames(@NonNull Single<List<Product>> productList) {
        return productList.onErrorResumeNext(e -> Single.just(Collections.<Product>emptyList()))
                .flatMapObservable(io.reactivex.Observable::fromIterable)
                .map(Product::getTitle)
                .onErrorReturn(throwable -> "")
                .toList();
    }

    /**
     * shortens the string passed as param to 59 characters when it is longer than 60 characters
     *
     * @param text string to be truncated
     * @return String of up to 60 characters
     */
    public static String truncate(String text) {
        // Null becomes an empty string. Example: a 61-character text gives its first 59
        // characters, while a 60-character text is returned whole.
        String truncatedText = text == null ? "" : text;
        return truncatedText.length() > 60 ? truncatedText.substring(0, 59) : truncatedText;
    }

    public static List<String> truncateAll(List<String> textList) {
        List<String> truncatedTextList = new ArrayList<>();
        // Same 60/59 rule as truncate, but without null handling, so a null element throws. A new
        // list is returned in input order.
        Stream.of(textList)
                .forEach(text -> truncatedTextList.add(text.length() > 60 ? text.substring(0, 59) : text));
        return truncatedTextList;
    }

    public static List<MyListFreeTextItemModel> sortMyListDescending(List<MyListFreeTextItemModel> freeTextItemModels) {
        // Sorts the caller's list in place and returns that same list. A null added date makes the
        // comparator throw.
        freeTextItemModels.sort(Comparator.comparing(MyListFreeTextItemModel::getFreeTextAddedDate).reversed());
        return freeTextItemModels;
    }

    private CollectionUtils() {
    }

    public static Single<List<MyListItemOfflineModel>> combineProductData(Single<AppConfigurationModel> configurationModelObservable,
                                                                  Single<List<CartLine>> cartLines,
                                                                  Single<List<MyListItemOfflineModel>> originalItems) {

        // zip waits for all three sources and fails if any of them fails. The items are changed in
        // place and the same list is returned, so anyone holding it sees the new ratings flags and
        // quantities.
        return Single.zip(
                configurationModelObservable,
                cartLines,
                originalItems,
                (appConfigurationModel, cartLineList, items) -> {
                    Stream.of(items)
                            .forEach(getProductList -> {
                                // Ratings show only when accounts and reviews are enabled. The
                                // configuration carries one reviews flag, read for special-buy
                                // and regular products alike.
                                if (getProductList.getProduct().isSpecialBuyProduct()) {
                                    getProductList.getProduct().setShouldDisplayRatings(
                                            appConfigurationModel.isAccountEnabled()
                                                    && appConfigurationModel.isReviewEnabled());
                                } else {
                                    getProductList.getProduct().setShouldDisplayRatings(
                                            appConfigurationModel.isAccountEnabled()
                                                    && appConfigurationModel.isReviewEnabled());
                                }
                                // Overwrites any earlier quantity with the value derived from the
                                // cart lines for this product's code.
                                getProductList.getProduct().setQuantity(
                                        CartItemUtils.sumQuantityByCode(cartLineList, getProductList.getProduct().getCode()));
                            });
                    return items;
                });
    }

    public static Single<List<String>> getCodes(@NonNull Single<List<ProductCellItem>> observable) {
        // Codes keep the list order. An error in the source Single passes through here, unlike in
        // getItemNames.
        return observable.flatMapObservable(io.reactivex.Observable::fromIterable)
                .map(ProductListItem::getCode)
                .toList();
    }

    /**
     * @return list of mListItems sorted by newest added date
     */
    public static List<MyListProductItemModel> sortByNameDescending(List<MyListProductItemModel> mListItems) {
        // Sorts a copy, so the input list is left untouched. Ordering is by added date, newest
        // first.
        List<MyListProductItemModel> sortedList = new ArrayList<>(mListItems);
        sortedList.sort(Comparator.comparing(MyListProductItemModel::getAddedDate).reversed());
        return sortedList;
    }

    public static List<FreeTextEntryEntity> sortWishlistsDescending(List<FreeTextEntryEntity> wishListEntryEntities) {
        // In-place sort like sortMyListDescending: the argument itself is reordered and returned.
        wishListEntryEntities.sort(Comparator.comparing(FreeTextEntryEntity::getFreeTextAddedDate).reversed());
        return wishListEntryEntities;
    }

    public static List<WishlistEntryEntity> reverseList(List<WishlistEntryEntity> wishListEntryEntities) {
        // Reverses a copy and leaves the input in its order; for example, [a, b, c] gives [c, b,
        // a].
        List<WishlistEntryEntity> sortedList = new ArrayList<>(wishListEntryEntities);
        Collections.reverse(sortedList);
        return sortedList;
    }
}
