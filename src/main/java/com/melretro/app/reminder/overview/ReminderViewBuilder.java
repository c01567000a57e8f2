package com.melretro.app.reminder.overview;

import android.view.ViewGroup;

/**
 * Creates and binds the rows of one kind of the reminder overview.
 */
interface ReminderViewBuilder {

    ReminderAdapter.ItemViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(ReminderAdapter.ItemViewHolder holder, ListItem item, int position);
}
