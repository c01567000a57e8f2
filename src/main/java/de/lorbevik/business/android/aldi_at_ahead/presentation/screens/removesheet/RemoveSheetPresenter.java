/*
 * Turns button taps into calls on the RemoveSheetView and sets the remove-selected button's
 * visibility.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.removesheet;

public class RemoveSheetPresenter {

	private RemoveSheetView view;

	public RemoveSheetPresenter(final RemoveSheetView view) {
		this.view = view;
	}

	public void handleCancel() {
		if (view != null) {
			view.notifyCancel();
		}
	}

	/**
	 * Needs a non-null view: the handle methods skip a null view, but this one does not check.
	 */
	public void setRemoveSelectedVisible(final boolean removeSelectedVisible) {
		if (removeSelectedVisible) {
			view.showRemoveSelectedButton();
		} else {
			view.hideRemoveSelectedButton();
		}
	}

	public void handleRemoveAll() {
		if (view != null) {
			view.notifyRemoveAll();
		}
	}

	public void handleRemoveSelected() {
		if (view != null) {
			view.notifyRemoveSelected();
		}
	}
}
