/*
 * Calls the splash presenter makes on its screen: navigation targets, loading, connectivity,
 * update and maintenance states, dialogs and messages.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.Map;

public interface SplashView extends BaseView {

    void showNoInternet();

    void setConnectionAvailable(boolean isConnected);

    void navigateToLogin();

    void navigateToMain();

    void setLoadingVisible(boolean isLoading);

    void setUpdateRequired(boolean isRequired);

    void showMaintenanceScreen();

    /**
     * The only member that returns a value, so the presenter can branch on the screen's answer for
     * a file name and parameters.
     */
    boolean hasFile(String fileName, Map<String, String> params);

    void openStore();

    void finishSplash();

    void showSplashAnimation();

    void navigateToStart();

    void getFileName();

    void showErrorDialog();

    void dismissDialog();

    void showMessage(String message, int duration);
}
