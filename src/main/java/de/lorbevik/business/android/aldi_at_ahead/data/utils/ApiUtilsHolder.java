/*
 * Declares a final class with no members of its own, so it cannot be extended and holds no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public final class ApiUtilsHolder {

}
