/*
 * Content kinds whose toString is the lower-case constant name, e.g. RECIPE gives "recipe".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import java.util.Locale;

public enum ContentType {
    PRODUCT,
    RECIPE;

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
