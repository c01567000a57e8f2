/*
 * Builds context-data maps for cart, voucher, minimum-order and wishlist events and reports each
 * one. Each public method starts from a map returned by createContextData, fills fixed keys, and
 * passes the map with an action name to trackAction. Product identifiers go through toDeId, which
 * prefixes "de_". Cart events encode their product list with the nested EventBuilder and their
 * event list with EventListBuilder. The class holds no state, all methods are static, and the
 * constructor is private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.createContextData;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker.trackAction;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EcommerceTracker {

    private EcommerceTracker() {
    }


    /**
     * Package-visible wrapper over toDeId, used by the nested EventBuilder when it formats product
     * ids.
     */
    static String toDeIdentifier(String id) {
        return toDeId(id);
    }

    /**
     * Prefixes the id with "de_", e.g. "4711" becomes "de_4711"; a null id yields "de_null"
     * because String.format prints null as that text.
     */
    private static String toDeId(String id) {
        return String.format("%s_%s", "de", id);
    }

    /**
     * Shared payload for both cart-removal calls. The total event37 is price times stock when
     * stock is non-zero, else the unit price: price 2.5 with stock 3 gives "7.50" and event61 "3",
     * while stock 0 gives "2.50" and "1". Locale.ROOT keeps a dot as the decimal separator on any
     * device locale. eVar82 falls back to the sku when parentSku is null.
     */
    private static Map<String, String> buildRemoveParams(
            @NonNull String sku,
            @NonNull double price,
            @Nullable String parentSku,
            @NonNull List<String> images,
            @NonNull String title,
            int stock,
            int count) {

        Map<String, String> data = createContextData();

        // The sku is the leading product, and each image string is appended after the dimensions
        // as an extra ",;de_<image>;;;" entry.
        data.put("&&products", new EventBuilder(sku)
                .addProducts(images)
                .putEvent("event37", String.format(Locale.ROOT, "%.2f", stock != 0 ? price * stock : price))
                .putEvent("event61", stock != 0 ? Integer.toString(stock) : "1")
                .putDimension("eVar39", String.format(Locale.ROOT, "%.2f", price))
                .putDimension("eVar40", Integer.toString(count))
                .putDimension("eVar82", toDeId(parentSku != null ? parentSku : sku))
                .build()
        );
        // Yields "scRemove,event37,event61": scRemove plus the two events that are given values in
        // the products string above.
        data.put("&&events", new EventListBuilder()
                .add("scRemove")
                .add("event37")
                .add("event61")
                .build());
        // The flag, page title and prefixed sku as ev_dropship accompany the product payload.
        data.put("m_scremove", "1");
        data.put("ev_pagename", title);
        data.put("ev_dropship" , toDeId(sku));

        return data;
    }

    /**
     * Sends only a fixed notification label; this action carries no product data.
     */
    public static void trackMinOrderNotification() {

        Map<String, String> data = createContextData();
        data.put("ev_productminimumquantitynotification", "Min Order");

        trackAction("e_minmax_quantity_notification", data);
    }

    /**
     * The error message is sent exactly as passed, under ev_pin_voucher_error_message.
     */
    public static void trackPinVoucherError(@NonNull String errorMessage) {

        Map<String, String> data = createContextData();
        data.put("e_pin_voucher_submit_error", "1");
        data.put("ev_pin_voucher_error_message", errorMessage);

        trackAction("e_pin_voucher_submit_error", data);
    }

    /**
     * The amount string is passed through as given; removal sets two flags and is reported under
     * the amount-removed action name.
     */
    public static void trackPinVoucherRemoved(@NonNull String removedAmount) {

        Map<String, String> data = createContextData();
        data.put("ev_pin_voucher_amount_removed", removedAmount);
        data.put("e_pin_voucher_removal", "1");
        data.put("e_pin_voucher_amount_removed", "1");

        trackAction("e_pin_voucher_amount_removed", data);
    }

    /**
     * Mirrors the removal case: the added amount plus two flags, reported as a successful submit.
     */
    public static void trackPinVoucherAdded(@NonNull String addedAmount) {

        Map<String, String> data = createContextData();
        data.put("ev_pin_voucher_amount_added", addedAmount);
        data.put("e_pin_voucher_amount_added", "1");
        data.put("e_pin_voucher_submit_successful", "1");

        trackAction("e_pin_voucher_submit_successful", data);
    }

    /**
     * Uses the item's name as the product id and its tags as extra product entries. The amount
     * goes into event54 and eVar39 with two decimals, so 1.5 becomes "1.50". eVar82 uses the
     * subtitle when it is non-null, else the name.
     */
    public static void trackAddToCart(@NonNull ProductItem productItem) {
        String productValue =  new EventBuilder(productItem.getName())
                .putEvent("event54", String.format(Locale.ROOT, "%.2f", productItem.getAmount()))
                .putEvent("event47", String.valueOf(productItem.getQuantity()))
                .putDimension("eVar39", String.format(Locale.ROOT, "%.2f", productItem.getAmount()))
                .putDimension("eVar40", String.valueOf(productItem.getQuantity()))
                .putDimension("eVar82", toDeId(productItem.getSubtitle() != null ? productItem.getSubtitle() : productItem.getName()))
                .addProducts(productItem.getTags())
                .build();
        // Joined as "scAdd,event96,event54,event47,event82"; only event54 and event47 get values
        // in the products string.
        String eventsValue=  new EventListBuilder()
                .add("scAdd")
                .add("event96")
                .add("event54")
                .add("event47")
                .add("event82")
                .build();

        Map<String, String> data = createContextData();
        data.put("m_scadd", "1");
        data.put("&&products", productValue);
        data.put("&&events", eventsValue);

        // m_scopen is added only for available items; otherwise the key is absent rather than set
        // to "0".
        if (productItem.isAvailable()) {
            data.put("m_scopen", "1");
        }

        // Null, blank or whitespace-only codes are skipped, so this method never sends an empty
        // ev_mboxId.
        if (productItem.getCode() != null && !productItem.getCode().trim().isEmpty()) {
            data.put("ev_mboxId", productItem.getCode());
        }
        // The flag key depends on quantity: 1 gives e_add_to_cart with label "normal", and 3 gives
        // e_multiple_add with label "addto3".
        data.put(addEventName(productItem.getQuantity()), "1");
        data.put("ev_add_to_cart_type", addTypeLabel(productItem.getQuantity()));
        data.put("ev_pagename", productItem.getLabel());
        data.put("ev_dropship", toDeId(productItem.getName()));

        trackAction("m_scadd", data);
    }

    /**
     * Passes the summary's image URL in the parentSku slot, so eVar82 takes that value when it is
     * non-null and the sku otherwise. The note becomes ev_mboxId only when it is not blank.
     */
    public static void trackRemoveFromCart(ProductSummary productSummary) {
        Map<String, String> data = buildRemoveParams(
                productSummary.getSku(),
                productSummary.getPrice(),
                productSummary.getImageUrl(),
                productSummary.getImages(),
                productSummary.getTitle(),
                productSummary.getStock(),
                productSummary.getCount());

        if (productSummary.getNote() != null && !productSummary.getNote().trim().isEmpty()) {
            data.put("ev_mboxId", productSummary.getNote());
        }
        trackAction("m_scremove", data);
    }

    /**
     * Fixes the count at 0, so eVar40 is "0", and adds the description under ev_cart_remove. It
     * never sets ev_mboxId.
     */
    public static void trackRemoveFromCartSimple(ProductSummary productSummary) {
        Map<String, String> data = buildRemoveParams(
                productSummary.getSku(),
                productSummary.getPrice(),
                productSummary.getImageUrl(),
                productSummary.getImages(),
                productSummary.getTitle(),
                productSummary.getStock(),
                0);

        data.put("ev_cart_remove", productSummary.getDescription());
        trackAction("m_scremove", data);
    }

    /**
     * Fills two maps but sends only one. A true wishlistAdd sends data as an add, while false or
     * null sends removeFromWistListData as a removal. screenName must not be null, because
     * contentEquals is called on it.
     */
    public static void trackWishlistToggle(@NonNull String productSku, String screenName,
                                           Boolean wishlistAdd, String productCode) {
        String deProductSku = toDeId(productSku);

        Map<String, String> data = createContextData();
        Map<String, String> removeFromWistListData = createContextData();

        // The add payload carries empty search and free-text fields that the removal payload
        // lacks.
        data.put("ev_internalsearchterm", ""); //SearchText
        data.put("ev_internalsearchtermposition", ""); //SearchPosition
        data.put("ev_sku", "");
        // The product string repeats the prefixed sku, e.g. "9" gives ";de_9;;;de_9".
        data.put("&&products", String.format(";%s;;;%s", deProductSku, toDeId(productSku)));
        data.put("ev_pagename", screenName);
        data.put("ev_listType", screenName);
        data.put("ev_freetext_item", "");

        if (productCode != null && !productCode.trim().isEmpty()) {
            data.put("ev_mboxId", productCode);
            removeFromWistListData.put("ev_mboxId", productCode);
        }

        removeFromWistListData.put("ev_sku", "");
        removeFromWistListData.put("&&products", String.format(";%s;;;%s", deProductSku, toDeId(productSku)));

        // Each event flag goes only into the map that will actually be sent.
        if (Boolean.TRUE.equals(wishlistAdd)) {
            data.put("e_add_product_to_wishlist", "1");
        } else {
            removeFromWistListData.put("e_remove_product_from_wishlist", "1");
        }

        removeFromWistListData.put("ev_listType", screenName);
        removeFromWistListData.put("ev_pagename", screenName);

        // no dropship value on recipe screens
        if (!screenName.contentEquals("RDP") && !screenName.contentEquals("Recipe Landing Screen")) {
            data.put("ev_dropship", deProductSku);
            removeFromWistListData.put("ev_dropship", deProductSku);
        }

        if (Boolean.TRUE.equals(wishlistAdd)) {
            trackAction("e_add_product_to_wishlist", data);
        } else {
            trackAction("e_remove_product_from_wishlist", removeFromWistListData);
        }
    }

    /**
     * Quantities of 1 or less, including 0, count as a single add.
     */
    private static String addEventName(int quantity) {
        return quantity > 1 ? "e_multiple_add" : "e_add_to_cart";
    }

    /**
     * The label embeds the quantity only when it is above 1, e.g. 2 gives "addto2".
     */
    private static String addTypeLabel(int quantity) {
        return quantity > 1 ? String.format(Locale.getDefault(), "addto%d", quantity) : "normal";
    }

    /**
     * Keeps event names in insertion order and joins them with commas, with no trailing comma; an
     * empty builder yields an empty string.
     */
    private static class EventListBuilder {
        private List<String> events = new ArrayList<>();

        EventListBuilder add(String eventName) {
            events.add(eventName);
            return this;
        }

        String build() {
            StringBuilder buffer = new StringBuilder();
            boolean first = true;
            for (String event : events) {
                if (!first) {
                    buffer.append(',');
                }
                buffer.append(event);
                first = false;
            }
            return buffer.toString();
        }
    }

    /**
     * Assembles one product entry as category;id;actionType;valueLabel;events;dimensions.
     * Category, actionType and valueLabel always stay empty here. One entry is then appended per
     * extra product. Because both maps are HashMaps, the order of pairs within the events and
     * dimensions sections is not fixed.
     */
    private static class EventBuilder {
        private String category = "";
        private String eventName;
        private String actionType = "";
        private String valueLabel = "";
        private Map<String, String> eventValues = new HashMap<>();
        private Map<String, String> dimensionValues = new HashMap<>();
        private List<String> productItems = new ArrayList<>();

        EventBuilder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Joins entries with '|' as key=value; an entry whose value is null or empty is written as
         * the bare key.
         */
        private void appendMap(StringBuilder buffer, Map<String, String> map) {
            boolean first = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!first) {
                    buffer.append('|');
                }
                buffer.append(entry.getKey());
                if (TextUtils.isEmpty(entry.getValue())) {
                    /* absent value*/
                } else {
                    buffer.append('=');
                    buffer.append(entry.getValue());
                }
                first = false;
            }
        }

        /**
         * With id "5", one event event54=1.00, no dimensions and no extra products, the result is
         * ";de_5;;;event54=1.00;".
         */
        String build() {
            StringBuilder buffer = new StringBuilder();
            buffer.append(category).append(';');
            buffer.append(toDeIdentifier(eventName)).append(';');
            buffer.append(actionType).append(';');
            buffer.append(valueLabel).append(';');
            appendMap(buffer, eventValues);
            buffer.append(';');
            appendMap(buffer, dimensionValues);

            // Each extra product is prefixed with a comma and gets empty event and dimension
            // sections.
            for (String productItem : productItems) {
                buffer.append(',');
                buffer.append(String.format(";%s;;;", toDeIdentifier(productItem)));
            }

            return buffer.toString();
        }


        EventBuilder addProducts(List<String> images) {
            productItems.addAll(images);
            return this;
        }

        /**
         * A repeated key replaces the earlier value; the same holds for putEvent.
         */
        EventBuilder putDimension(String key, String value) {
            dimensionValues.put(key, value);
            return this;
        }

        EventBuilder putEvent(String key, String value) {
            eventValues.put(key, value);
            return this;
        }
    }

}
