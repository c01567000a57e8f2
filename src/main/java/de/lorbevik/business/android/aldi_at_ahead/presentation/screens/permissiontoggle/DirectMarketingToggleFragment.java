package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.os.Bundle;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Toggle for direct marketing consent. Its id must equal directMarketingToggleId in
 * PermissionTogglePresenter, so that it takes the preference path rather than the privacy path.
 */
public class DirectMarketingToggleFragment extends PermissionToggleFragment {

    /**
     * The system recreates the fragment through this one; the value then comes back from the
     * arguments.
     */
    public DirectMarketingToggleFragment() {
    }

    /**
     * Read only in onViewsBound, where it gives the switch its starting state.
     */
    public DirectMarketingToggleFragment(boolean initialValue) {
        initiallyChecked = initialValue;
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_INITIALLY_CHECKED, initialValue);
        setArguments(bundle);
    }


    public static DirectMarketingToggleFragment newInstance(boolean initialValue) {
        return new DirectMarketingToggleFragment(initialValue);
    }

    @Override
    public String getToggleId() {
        return "directmarketing-toggle";
    }

    @Override
    public String getLabel() {
        return getString(R.string.permissions_direct_marketing_label);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.directmarketing_screentitle_label);
    }
}
