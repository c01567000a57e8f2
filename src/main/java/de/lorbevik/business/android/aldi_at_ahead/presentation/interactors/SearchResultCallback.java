/*
 * Reports a result count for a named list and type, with a second method that also takes a
 * stores-or-geolocation flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

public interface SearchResultCallback {
  void onSearchResult(String listName, int count, String type);
  void onSearchResultWithFlag(String listName, int count, boolean includesStoresOrGeoLocation, String type);
}
