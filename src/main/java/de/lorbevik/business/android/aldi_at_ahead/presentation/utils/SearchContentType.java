/*
 * Three kinds of searchable content: product, recipe and store.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

public enum SearchContentType {
    PRODUCT, RECIPE, STORE
}
