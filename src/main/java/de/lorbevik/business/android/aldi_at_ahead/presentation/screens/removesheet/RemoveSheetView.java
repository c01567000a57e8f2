/*
 * Calls the presenter makes on its view: forward the three actions and show or hide the
 * remove-selected button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.removesheet;

public interface RemoveSheetView {

    void notifyRemoveAll();

    void notifyRemoveSelected();

    void showRemoveSelectedButton();

    void hideRemoveSelectedButton();

    void notifyCancel();
}
