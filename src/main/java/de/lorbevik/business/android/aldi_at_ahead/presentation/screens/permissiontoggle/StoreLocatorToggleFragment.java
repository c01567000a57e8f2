package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Subclass of {@link PermissionToggleFragment} responsible for managing the display and functionality
 * of a store locator permission toggle switch.
 *
 * <p>This fragment provides an UI for users to enable or disable location-based features to
 * enhance store-related functionalities
 */
public class StoreLocatorToggleFragment extends PermissionToggleFragment {

    /**
     * No constructor sets initiallyChecked, so this toggle always starts unchecked.
     */
    public static StoreLocatorToggleFragment newInstance() {
        StoreLocatorToggleFragment fragment = new StoreLocatorToggleFragment();
        return fragment;
    }

    /**
     * Returns the unique identifier for this toggle fragment, associated with the store locator toggle.
     *
     * @return a unique string for the store locator toggle.
     */
    @Override
    public String getToggleId() {
        // Not among the presenter's marketing ids, so loadToggle follows the privacy status for
        // this toggle.
        return "store-locator-toggle";
    }

    /**
     * Returns the fragment label.
     *
     * @return a localized string for the store locator toggle title.
     */
    @Override
    public String getLabel() {
        return getString(R.string.storelocatorpermission_toggle_label);
    }

    /**
     * Returns the title of the screen where this toggle is displayed.
     *
     * @return a localized string for the store locator screen title.
     */
    @Override
    public String getScreenTitle() {
        return getString(R.string.storelocatorpermission_screentitle_label);
    }
}
