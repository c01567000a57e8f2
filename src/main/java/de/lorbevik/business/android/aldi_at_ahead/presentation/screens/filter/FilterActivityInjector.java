/*
 * Contract for injecting dependencies into an already created FilterActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

public interface FilterActivityInjector {
    void injectInto(FilterActivity activity);
}
