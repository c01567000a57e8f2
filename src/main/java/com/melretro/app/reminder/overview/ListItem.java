package com.melretro.app.reminder.overview;

/**
 * A row of the reminder overview.
 */
abstract class ListItem {

    static final int TYPE_SECTION = 0;
    static final int TYPE_REMINDER = 1;
    static final int TYPE_UNSUBSCRIBE = 2;

    abstract int getViewType();
}
