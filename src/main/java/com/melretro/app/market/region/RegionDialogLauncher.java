/*
 * Shows an alert listing the regions of the market id stored in its arguments and posts the tapped
 * region as a RegionChosenEvent on the event bus; cancel just closes it. Dependencies are injected
 * only when the dialog is built, so they are unavailable before onCreateDialog.
 */
package com.melretro.app.market.region;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.melretro.app.AppInjector;

import de.greenrobot.event.EventBus;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Dialog listing the regions of a market. The chosen region is posted as a RegionChosenEvent.
 */
public class RegionDialogLauncher extends DialogFragment {

    static final String TAG = "RegionDialogLauncher";
    /**
     * Same key that RegionChecker uses for its picker intent extra.
     */
    private static final String ARG_MARKET_ID = "extra.marketId";

    /** A region picked in the dialog. */
    public static class RegionChosenEvent {
        private final Region region;

        public RegionChosenEvent(Region region) {
            this.region = region;
        }

        public Region getRegion() {
            return region;
        }
    }

    @Inject
    RegionChecker regionChecker;

    @Inject
    EventBus eventBus;

    public static RegionDialogLauncher newInstance(String marketId) {
        RegionDialogLauncher dialog = new RegionDialogLauncher();
        Bundle args = new Bundle();
        args.putString(ARG_MARKET_ID, marketId);
        // Arguments are restored with the fragment, so the market id survives recreation.
        dialog.setArguments(args);
        return dialog;
    }

    public void showIn(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppInjector.getComponent().inject(this);
        // The same list backs the adapter and the click handler, so the tapped position indexes
        // the region shown at that row.
        final List<Region> regions = regionChecker.getRegions(requireArguments().getString(ARG_MARKET_ID));
        RegionPickerDialogAdapter adapter = new RegionPickerDialogAdapter(requireActivity(), regions, -1);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.REGION_PICKER_TITLE)
                .setAdapter(adapter, (dialog, which) -> eventBus.post(new RegionChosenEvent(regions.get(which))))
                .setNegativeButton(R.string.BUTTON_TITLE_CANCEL, null)
                .create();
    }
}
