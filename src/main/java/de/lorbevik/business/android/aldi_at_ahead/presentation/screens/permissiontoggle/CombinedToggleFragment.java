package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.os.Bundle;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Subclass of {@link PermissionToggleFragment} responsible for managing the display and functionality
 * of a combined toggle switch for both newsletter and direct marketing preferences.
 * <p>
 * This fragment is used to present a UI that allows users to control both {@link #getToggleId() newsletter}
 * and direct marketing subscriptions within a single toggle.
 */
public class CombinedToggleFragment extends PermissionToggleFragment {

    /**
     * The system recreates the fragment through this one; the value then comes back from the
     * arguments.
     */
    public CombinedToggleFragment() {
    }

    public CombinedToggleFragment(boolean initialValue) {
        initiallyChecked = initialValue;
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_INITIALLY_CHECKED, initialValue);
        setArguments(bundle);
    }


    public static CombinedToggleFragment newInstance(boolean initialValue) {
        return new CombinedToggleFragment(initialValue);
    }

    /**
     * Returns the unique identifier for this toggle fragment.
     *
     * @return the combined toggle id
     */
    @Override
    public String getToggleId() {
        // Must equal combinedToggleId in PermissionTogglePresenter, or loadToggle treats this
        // screen as a privacy-driven toggle.
        return "combined-toggle";
    }

    /**
     * Returns the label associated with the combined toggle, representing newsletter settings.
     *
     * @return a localized string for the newsletter toggle title.
     */
    @Override
    public String getLabel() {
        // Reuses the newsletter label, so this screen and NewsletterToggleFragment show the same
        // description text.
        return getString(R.string.permissions_newslettertitle_label);
    }

    /**
     * Returns the title of the screen where the combined toggle is displayed.
     *
     * @return a localized string for the combined newsletter and direct marketing toggle title.
     */
    @Override
    public String getScreenTitle() {
        return getString(R.string.letteranddirectmarketing_screentitle_label);
    }

}
