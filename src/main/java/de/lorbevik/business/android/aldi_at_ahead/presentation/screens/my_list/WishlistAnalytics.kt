/*
 * Builds analytics events for shopping-list actions and sends them through AnalyticsTracker. Each
 * method starts from a fresh context-data map and fills event-specific keys. It sets the event's
 * own key to "1" and calls trackAction with that same key as the action name. Product identifiers
 * are prefixed with "de_", and the products string repeats that key; for example, code 123 becomes
 * ";de_123;;;de_123". Product and free-text fields are set to null where they don't apply.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker

object WishlistAnalytics {

    @JvmStatic
    fun trackAddToWishlistFromSearch(searchTerm: String, searchTermPosition: Int, productCode: String, freeTextItem: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        val productKey = buildProductKey(productCode)
        contextData["ev_internalsearchterm"] = searchTerm
        contextData["ev_internalsearchtermposition"] = searchTermPosition.toString()
        // Product fields are filled only for a product add, meaning no free text and a non-empty
        // code; a free-text add sends them as null.
        if (freeTextItem.isEmpty() && productCode.isNotEmpty()) {
            contextData["ev_sku"] = ""
            contextData["&&products"] = String.format(";%s;;;%s", productKey, buildProductKey(productCode))
        } else {
            contextData["ev_sku"] = null
            contextData["&&products"] = null
        }
        contextData["e_add_product_to_wishlist"] = "1"
        contextData["ev_pagename"] = ""
        contextData["ev_listType"] = "myList:Search"
        contextData["ev_freetext_item"] = freeTextItem
        helper.trackAction("e_add_product_to_wishlist", contextData)
    }

    @JvmStatic
    fun trackRemoveFromWishlist(productCode: String, screenName: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        // An empty product code sends null product fields rather than an empty products string.
        if (productCode.isEmpty()) {
            contextData["ev_sku"] = null
            contextData["&&products"] = null
        } else {
            contextData["ev_sku"] = ""
            contextData["&&products"] = String.format(";%s;;;%s", buildProductKey(productCode), buildProductKey(productCode))
        }
        contextData["e_remove_product_from_wishlist"] = "1"
        contextData["ev_listType"] = screenName
        helper.trackAction("e_remove_product_from_wishlist", contextData)
    }

    fun trackFreetextReadded(freetextName: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        contextData["ev_sku"] = null
        contextData["&&products"] = null
        contextData["ev_freetext_item"] = freetextName
        contextData["e_item_readded"] = "1"
        helper.trackAction("e_item_readded", contextData)
    }

    /**
     * Uses the same event name as a product removal; only ev_freetext_item and the null product
     * fields tell them apart.
     */
    fun trackFreetextRemoved(freetextName: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        contextData["ev_sku"] = null
        contextData["&&products"] = null
        contextData["ev_freetext_item"] = freetextName
        contextData["e_remove_product_from_wishlist"] = "1"
        helper.trackAction("e_remove_product_from_wishlist", contextData)
    }

    fun trackProductReadded(productCode: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        val productKey = buildProductKey(productCode)
        contextData["ev_sku"] = null
        // Unlike the search add, ev_sku is null here while the products string is still filled.
        contextData["&&products"] = String.format(";%s;;;%s", productKey, buildProductKey(productCode))
        contextData["ev_freetext_item"] = null
        contextData["e_item_readded"] = "1"
        helper.trackAction("e_item_readded", contextData)
    }

    fun trackSocialShare(channelName: String) {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        contextData["ev_social_ch_shared"] = channelName
        contextData["e_social_ch_shared"] = "1"
        helper.trackAction("e_social_ch_shared", contextData)
    }

    fun trackRemoveAll() {
        val helper = AnalyticsTracker
        val contextData = helper.createContextData()
        contextData["e_remove_all"] = "1"
        helper.trackAction("e_remove_all", contextData)
    }

    /**
     * For example, product code 4711 gives "de_4711".
     */
    private fun buildProductKey(productCode: String): String {
        return String.format("%s_%s", "de", productCode)
    }
}
