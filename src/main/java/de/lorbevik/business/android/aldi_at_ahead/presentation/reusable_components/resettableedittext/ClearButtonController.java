package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.resettableedittext;

/**
 * Shows the clear button while the field holds text and empties the field when it is tapped.
 */
class ClearButtonController {

    private final Clearable clearable;

    ClearButtonController(Clearable clearable) {
        this.clearable = clearable;
    }

    void onTextLengthChanged(int length) {
        clearable.setClearButton(length > 0);
    }

    void onClearButtonClicked() {
        clearable.clear();
    }
}
