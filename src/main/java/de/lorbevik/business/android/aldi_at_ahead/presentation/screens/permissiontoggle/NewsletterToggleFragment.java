package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.os.Bundle;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Subclass of {@link PermissionToggleFragment} responsible for managing the display and functionality
 * of a newsletter toggle switch.
 * <p>
 * This fragment is used to present a UI that allow users to control newsletter subscription preferences.
 */
public class NewsletterToggleFragment extends PermissionToggleFragment {

    /**
     * The system recreates the fragment through this one; the value then comes back from the
     * arguments.
     */
    public NewsletterToggleFragment() {
    }

    /**
     * Read only in onViewsBound, where it gives the switch its starting state.
     */
    public NewsletterToggleFragment(boolean initialValue) {
        initiallyChecked = initialValue;
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_INITIALLY_CHECKED, initialValue);
        setArguments(bundle);
    }


    public static NewsletterToggleFragment newInstance(boolean initialValue) {
        return new NewsletterToggleFragment(initialValue);
    }

    /**
     * Returns the unique identifier for this toggle fragment.
     *
     * @return the newsletter toggle id
     */
    @Override
    public String getToggleId() {
        // Must equal newsletterToggleId in PermissionTogglePresenter, or loadToggle will not bind
        // the checked listener.
        return "newsletter-toggle";
    }

    /**
     * Returns the label associated with the newsletter toggle, representing newsletter settings.
     *
     * @return a localized string for the newsletter toggle title.
     */
    @Override
    public String getLabel() {
        return getString(R.string.permissions_newslettertitle_label);
    }

    /**
     * Returns the title of the screen where the newsletter toggle is displayed.
     *
     * @return a localized string for the newsletter toggle title.
     */
    @Override
    public String getScreenTitle() {
        return getString(R.string.newletter_screentitle_label);
    }
}
