/*
 * Calls the presenter makes on its permission toggle screen, on top of the MainBaseView ones it
 * uses for loading state and overlays.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

public interface PermissionToggleView extends MainBaseView {

    void setToggleChecked(boolean checked);

    void onConsentGranted(boolean allowed);

    void clearSuppressionFlag();

    void bindCheckedListener();

    void showDescription(@NonNull String description);
}
