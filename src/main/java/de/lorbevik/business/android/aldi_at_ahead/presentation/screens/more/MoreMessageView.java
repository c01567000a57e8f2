/*
 * View callbacks for showing a message, ending loading and showing an empty state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

public interface MoreMessageView {
    void showMessage(String message);

    void hideLoading();

    void showEmptyState();
}
