/*
 * Turns a map of reminders into a flat row list once, in the constructor. Entries are sorted by
 * ReminderKey, a section row is inserted whenever the reminder type changes, and one unsubscribe
 * row ends the list. Each row's view type picks one of three builders, which create and bind the
 * holders. A new row kind therefore needs a ListItem type, a builder and a case in builderFor.
 * setListener hands one listener to all three builders.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.reminder.ReminderDetails;
import com.melretro.app.reminder.ReminderKey;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The reminder overview: the in-app reminders, the e-mail reminders (each under a header) and the
 * row to unsubscribe an address from reminder mails.
 */
class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ItemViewHolder> {

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    interface ReminderItemListener {
        void onUnsubscribe(String mail);

        void onItemDelete(int position, ReminderItem item);

        void onItemEdit(int position, ReminderItem item);

        void onItemClick(int position, ReminderItem item);

        void hideKeyboard();
    }

    /**
     * Filled only in the constructor; nothing in the adapter changes it afterwards.
     */
    private final List<ListItem> items = new ArrayList<>();
    private final SectionBuilder sectionBuilder = new SectionBuilder();
    private final ReminderBuilder reminderBuilder;
    private final EmailUnsubcribeBuilder unsubscribeBuilder;

    ReminderAdapter(Activity activity, Map<ReminderKey, ReminderDetails> reminders) {
        reminderBuilder = new ReminderBuilder(activity);
        unsubscribeBuilder = new EmailUnsubcribeBuilder(activity);
        // Starting at -1 makes the first reminder open a section whenever its type is not -1.
        int currentType = -1;
        // Copying into a TreeMap sorts by ReminderKey, which groups reminders of the same type.
        // For example, keys of types A, B, A come out as A, A, B with two headers. One header per
        // type holds only while each key's type matches its reminder's type.
        for (Map.Entry<ReminderKey, ReminderDetails> entry : new TreeMap<>(reminders).entrySet()) {
            Reminder reminder = entry.getValue().getReminder();
            if (reminder.getType() != currentType) {
                currentType = reminder.getType();
                // Any type other than e-mail gets the in-app header.
                items.add(new SectionItem(activity.getString(currentType == Reminder.TYPE_EMAIL
                        ? R.string.REMINDER_SECTION_EMAIL : R.string.REMINDER_SECTION_APP)));
            }
            items.add(new ReminderItem(reminder, entry.getValue().getProduct()));
        }
        // Added even when the map is empty, so the list always has at least one row.
        items.add(new UnsubscribeItem());
    }

    void setListener(ReminderItemListener listener) {
        sectionBuilder.setListener(listener);
        reminderBuilder.setListener(listener);
        unsubscribeBuilder.setListener(listener);
    }

    void dismissPopupMenu() {
        reminderBuilder.dismissPopupMenu();
    }

    private ReminderViewBuilder builderFor(int viewType) {
        switch (viewType) {
            case ListItem.TYPE_REMINDER: return reminderBuilder;
            case ListItem.TYPE_UNSUBSCRIBE: return unsubscribeBuilder;
            // Section rows and any unknown view type fall back to the section builder.
            default: return sectionBuilder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return builderFor(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The builder is chosen from the row at this position, so it binds the same item kind its
        // holder was created for.
        builderFor(getItemViewType(position)).bindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
