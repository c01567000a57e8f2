/*
 * Callbacks for UI state changes such as loading, visibility, selection, expansion, retry and
 * cancel. Every method has an empty default body, so implementers override only the events they
 * handle.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface UiStateListener {
    default void onLoadingChanged(boolean isLoading) {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    default void onEnabledChanged(boolean isEnable) {

    }

    default void onSelectedChanged(boolean isSelected) {
    }

    default void onRetry() {
    }

    default void onProgressChanged(boolean showProgress) {
    }

    default void onCheckedChanged(boolean isChecked) {
    }

    default void onExpandedChanged(boolean expanded) {

    }

    default void onCancel() {
    }

    default void onDismissChanged(boolean value) {

    }
}
