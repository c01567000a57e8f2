package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * This is an interface for informing the implementing class about a confirmation and about state changes.
 */
public interface ConfirmListener {

    /**
     * This method is implemented by the implementing class, for getting the updated on just
     * performing action onConfirm().
     */
    void onConfirm();

    /**
     * This method is implemented by the implementing class.
     *
     * @param enabled The new state.
     */
    void onStateChanged(boolean enabled);

}
