/*
 * Assigns the given presenter to the sorting activity's injected presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

public final class SortingItemsActivityMembersInjector {
  public static void injectPresenter(SortingItemsActivity instance,
      SortingItemsPresenter presenter) {
    instance.presenter = presenter;
  }
}
