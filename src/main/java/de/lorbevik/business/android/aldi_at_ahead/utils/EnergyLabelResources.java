/*
 * Maps an energy label key to a drawable resource id, with the flag choosing which family of keys
 * is recognised. Keys are matched ignoring case, and anything unmatched yields 0.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import de.lorbevik.business.android.aldi_de.R;

public class EnergyLabelResources {

    private EnergyLabelResources() {
    }

    /**
     * When displayEfficiencyColorsRegulation is false only EnergyA to EnergyG match, giving the
     * '_right' drawables; when true only the four Legacy keys and A+, A++ and A+++ match. For
     * example ('energyb', false) gives energy_label_b_right, while ('EnergyB', true) falls through
     * to 0. A null key throws at the first comparison.
     */
    public static int getEnergyLabelDrawable(final String key, final boolean displayEfficiencyColorsRegulation) {
        if (key.equalsIgnoreCase("EnergyA") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_a_right;
        }
        if (key.equalsIgnoreCase("EnergyB") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_b_right;
        }
        if (key.equalsIgnoreCase("EnergyC") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_c_right;
        }
        if (key.equalsIgnoreCase("EnergyD") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_d_right;
        }
        if (key.equalsIgnoreCase("EnergyE") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_e_right;
        }
        if (key.equalsIgnoreCase("EnergyF") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_f_right;
        }
        if (key.equalsIgnoreCase("EnergyG") && !displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_g_right;
        }
        if (key.equalsIgnoreCase("EnergyALegacy") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_a;
        }
        if (key.equalsIgnoreCase("EnergyBLegacy") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_b;
        }
        if (key.equalsIgnoreCase("EnergyCLegacy") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_c;
        }
        if (key.equalsIgnoreCase("EnergyDLegacy") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_d;
        }
        // equalsIgnoreCase compares the whole string, so 'A+' never matches 'A++', and the order
        // of these checks does not change the result.
        if (key.equalsIgnoreCase("A+") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_a_;
        }
        if (key.equalsIgnoreCase("A++") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_a__;
        }
        if (key.equalsIgnoreCase("A+++") && displayEfficiencyColorsRegulation) {
            return R.drawable.energy_label_a___;
        }
        // 0 is never a valid resource id, so callers can test for it before loading a drawable.
        return 0;
    }
}
