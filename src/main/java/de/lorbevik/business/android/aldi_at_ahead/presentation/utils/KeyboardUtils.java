package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;

import java.util.List;

public class KeyboardUtils {

    /**
     * The soft keyboard is hidden for the view's window, and focus is cleared.
     */
    public static void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /**
     * A null model, or a null or empty navigation list, gives false. Otherwise it depends on the
     * items that pass isBasketItem.
     */
    public static boolean hasBasketItems(AppConfigurationModel appConfigurationModel) {
        List<ConfigurationDetails> navigationItemsList;
        if (appConfigurationModel != null) {
            navigationItemsList = appConfigurationModel.getNavigationModelsList();
            if (navigationItemsList != null && navigationItemsList.size() > 0) {
                navigationItemsList = Stream.of(navigationItemsList)
                    .filter(configurationDetails -> isBasketItem(configurationDetails))
                    .toList();
                if (navigationItemsList != null && navigationItemsList.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact match against the BASKET tab key. getCode() must be non-null.
     */
    private static boolean isBasketItem(ConfigurationDetails configurationDetails) {
        if (configurationDetails.getCode().contentEquals(NavigationTab.BASKET.getKey())) {
            return true;
        }
        return false;
    }
}
