package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

/**
 * The object returned by generated component is cast to this type, so it must implement this interface or
 * injection fails.
 */
public interface SortingItemsActivityInjector {
    void inject(SortingItemsActivity activity);
}
