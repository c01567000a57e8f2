/*
 * Joins an entry's key and value with a colon and no spaces; e.g. key size and value L give
 * size:L.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

/**
 * Display the entry as key-value.
 */
internal object FormatKeyValueEntry : (Map.Entry<String, String>) -> String {
    override fun invoke(entry: Map.Entry<String, String>): String {
        return formatEntry(entry)
    }

    private fun formatEntry(entry: Map.Entry<String, String>): String {
        val key = entry.key
        val value = entry.value
        return String.format("%s:%s", key, value)
    }
}
