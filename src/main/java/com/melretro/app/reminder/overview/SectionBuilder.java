/*
 * Builds and binds section header rows in the reminder list. It inflates the header layout, shows
 * the SectionItem title and makes a tap on the header hide the keyboard through the listener from
 * setListener. With no listener set, the tap does nothing.
 */
package com.melretro.app.reminder.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_de.R;

class SectionBuilder implements ReminderViewBuilder {

    private ReminderAdapter.ReminderItemListener listener;

    @Override
    public ReminderAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_item, parent, false);
        return new ViewHolderSection(view);
    }

    void setListener(ReminderAdapter.ReminderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ReminderAdapter.ItemViewHolder holder, ListItem item, int position) {
        // The casts assume the adapter pairs this builder only with SectionItem and
        // ViewHolderSection; anything else throws ClassCastException.
        SectionItem sectionItem = (SectionItem) item;
        ViewHolderSection holderSection = (ViewHolderSection) holder;

        holderSection.title.setText(sectionItem.getTitle());
        // Tapping a header hides the keyboard, for example after typing in the unsubscribe row.
        holderSection.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.hideKeyboard();
            }
        });
    }

    static class ViewHolderSection extends ReminderAdapter.ItemViewHolder {
        @BindView(R.id.txt_section_header) TextView title;

        ViewHolderSection(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
