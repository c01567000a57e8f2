/*
 * Builds and binds one reminder row. The row shows the product title plus the type and date text
 * from ReminderItem. Clicking the row opens the item, and clicking the details area opens a popup
 * menu offering delete and edit. The most recently shown popup is kept so the hosting screen can
 * dismiss it, for example on pause. Every action goes to the listener from setListener; with no
 * listener set, clicks do nothing.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import androidx.appcompat.view.menu.MenuBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.MenuItemClickListener;
import com.melretro.app.utils.PopupMenus;

import de.lorbevik.business.android.aldi_de.R;

class ReminderBuilder implements ReminderViewBuilder {

    private final Activity activity;
    private ReminderAdapter.ReminderItemListener listener;
    /**
     * Holds only the most recently shown popup, so dismissPopupMenu can close only that one.
     */
    private androidx.appcompat.view.menu.MenuPopupHelper popupMenu;

    ReminderBuilder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ReminderAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item, parent, false);
        return new ViewHolderReminder(view);
    }

    /**
     * Does nothing before any popup has been shown.
     */
    public void dismissPopupMenu() {
        if (popupMenu != null) {
            PopupMenus.dismiss(popupMenu);
        }
    }

    void setListener(ReminderAdapter.ReminderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ReminderAdapter.ItemViewHolder holder, ListItem item, final int position) {
        // The casts assume the adapter pairs this builder with ReminderItem and
        // ViewHolderReminder; any other type throws ClassCastException.
        final ReminderItem reminderItem = (ReminderItem) item;
        final ViewHolderReminder holderReminder = (ViewHolderReminder) holder;

        holderReminder.txtTitle.setText(reminderItem.getProduct().getTitle());
        holderReminder.txtReminderType.setText(reminderItem.getTypeText(activity));
        holderReminder.txtReminderDate.setText(reminderItem.getDateText(activity));

        // The position handed to the callbacks is the one captured when this row was bound.
        holderReminder.toDetailsContainer.setOnClickListener(view -> showPopupMenu(holderReminder, reminderItem, position));
        holderReminder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, reminderItem);
            }
        });
    }

    private void showPopupMenu(final ViewHolderReminder holder, final ReminderItem item, final int position) {
        popupMenu = PopupMenus.show(activity, R.menu.popup_reminder, holder.toDetailsAnchor, new MenuItemClickListener() {
            @Override public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
                // Without a listener the selection is still reported as handled, so nothing else
                // processes it.
                if (listener == null) {
                    return true;
                }
                switch (menuItem.getItemId()) {
                    case R.id.menu_item_delete:
                        listener.onItemDelete(position, item);
                        return true;
                    case R.id.menu_item_edit:
                        listener.onItemEdit(position, item);
                        return true;
                    // Any other menu entry falls back to the row-click action.
                    default:
                        listener.onItemClick(position, item);
                        return true;
                }
            }
        });
    }

    static class ViewHolderReminder extends ReminderAdapter.ItemViewHolder {
        @BindView(R.id.to_details_container) LinearLayout toDetailsContainer;
        @BindView(R.id.txt_reminder_date) TextView txtReminderDate;
        @BindView(R.id.to_details_anchor) View toDetailsAnchor;
        @BindView(R.id.txt_reminder_type) TextView txtReminderType;
        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.D4_to_details) View btnMore;

        ViewHolderReminder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
