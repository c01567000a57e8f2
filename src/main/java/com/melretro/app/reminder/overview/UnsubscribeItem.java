package com.melretro.app.reminder.overview;

/**
 * The row to unsubscribe an address from reminder mails.
 */
class UnsubscribeItem extends ListItem {

    @Override
    int getViewType() {
        return TYPE_UNSUBSCRIBE;
    }
}
