/*
 * Callbacks through which PermissionsPresenter drives the permissions screen. The set*Checked
 * methods reset a switch to the confirmed state after a failed update. showPermissionToggles
 * receives the three flags plus the consent config, and the open* methods open the detail screens.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

public interface PermissionsView extends MainBaseView {

    void showServerError();

    void setNewsletterChecked(boolean enabled);

    void setDirectMarketingChecked(boolean enabled);

    void setNewsletterAndMarketingChecked(boolean enabled);

    void trackNewsletterEnabled();

    void trackNewsletterDisabled();

    void showPermissionToggles(boolean isNewsletter,
                               boolean isDirectMarketingGranted,
                               boolean isNewsLetterMarketingGranted,
                               NewsLetterConfig configuration);

    void openDirectMarketingScreen();

    void openNewsletterAndMarketingScreen();

    void openNewsletterScreen();
}
