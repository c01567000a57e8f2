/*
 * Reports a chosen value and its label, tagged with a request code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners;

public interface SelectionListener {
    void onSelected(int requestCode, String value, String label);
}
