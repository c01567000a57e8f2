/*
 * Callbacks through which the e-mail reminder presenter drives its view through address checking,
 * submission and the subscription result.
 */
package com.melretro.app.reminder.email;

public interface EmailReminderContract {

    interface EmailReminderView {
        void submitSubscription();

        void onSubscriptionSuccess();

        void onSubscriptionFailed();

        void showWhitelistPendingDialog();

        void showNoWhitelistDialog();
    }
}
