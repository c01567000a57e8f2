package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.Manifest;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Map;

/**
 * Subclass of {@link PermissionToggleFragment} responsible for managing the display and functionality
 * of a store locator permission toggle switch.
 *
 * <p>This fragment provides an UI for users to enable or disable location-based features to
 * enhance store-related functionalities
 */
public class StoreLocatorToggleFragment extends PermissionToggleFragment {

    private final ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationPermissionResult);

    /**
     * No constructor sets initiallyChecked, so this toggle always starts unchecked.
     */
    public static StoreLocatorToggleFragment newInstance() {
        return new StoreLocatorToggleFragment();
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

    /**
     * Switching on asks the system for location first, unless it is already granted.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && !PermissionUtils.hasLocationPermission(requireContext())) {
            permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
        super.onCheckedChanged(compoundButton, isChecked);
    }

    /**
     * A refusal switches the toggle back off, which stores that change too.
     */
    private void onLocationPermissionResult(Map<String, Boolean> permissions) {
        if (permissions.containsValue(false)) {
            setToggleChecked(false);
        }
    }
}
