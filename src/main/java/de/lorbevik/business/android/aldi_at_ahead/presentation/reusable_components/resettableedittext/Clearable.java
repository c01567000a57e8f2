package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.resettableedittext;

/**
 * A text field whose content can be cleared with a clear button that shows only when needed.
 */
public interface Clearable {

    void clear();

    void setClearButton(boolean shouldClearButtonBeDisplayed);
}
