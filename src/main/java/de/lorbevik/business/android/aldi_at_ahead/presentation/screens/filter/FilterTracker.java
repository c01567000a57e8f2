/*
 * Receives the labels of the filters applied when the user confirms.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import java.util.List;

public interface FilterTracker {
    void trackFilters(List<String> appliedFilterNameKeys);
}
