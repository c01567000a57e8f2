/*
 * Builds and binds the list row where the user types an email address to unsubscribe from mail
 * reminders. createViewHolder inflates the row, and bindViewHolder sets the header text and
 * installs click handlers. Those handlers call whatever listener setListener last supplied. The
 * address is sent on only when EmailValidator accepts it; otherwise a toast appears and nothing is
 * forwarded.
 */
package com.melretro.app.reminder.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.EmailValidator;

import de.lorbevik.business.android.aldi_de.R;

class EmailUnsubcribeBuilder implements ReminderViewBuilder {

    private final Context context;
    /**
     * May be null until setListener runs. Each handler checks it at click time, so a listener set
     * after binding still takes effect.
     */
    private ReminderAdapter.ReminderItemListener listener;

    EmailUnsubcribeBuilder(Context context) {
        this.context = context;
    }

    @Override
    public ReminderAdapter.ItemViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_email_unsubscribe_item, parent, false);
        return new ViewHolderUnsubscribe(view);
    }

    void setListener(ReminderAdapter.ReminderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ReminderAdapter.ItemViewHolder holder, ListItem item, final int position) {
        final ViewHolderUnsubscribe holderUnsubscribe = (ViewHolderUnsubscribe) holder;

        // Tapping the row outside the field only hides the keyboard.
        holderUnsubscribe.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.hideKeyboard();
            }
        });

        holderUnsubscribe.txtSectionHeader.setText(R.string.REMINDER_UNSUBSCRIBE_FROM_MAIL_TITLE);
        // Clears any error left on a recycled holder's field.
        holderUnsubscribe.txtEmail.setError(null);
        holderUnsubscribe.btnUnsubscribe.setOnClickListener(view -> {
            // The text is read at click time, so it reflects what the user has typed since
            // binding.
            String email = holderUnsubscribe.txtEmail.getText().toString();
            // Validation runs first, so an invalid address shows its toast even when no listener
            // is set.
            if (validateEmail(holderUnsubscribe.txtEmail) && listener != null) {
                listener.onUnsubscribe(email);
            }
        });
    }

    private boolean validateEmail(EditText txtInput) {
        String input = txtInput.getText().toString();
        // Invalid input is reported by a toast, not by an error on the field, and the field's
        // error is left cleared.
        txtInput.setError(null);
        if (!EmailValidator.isValid(input)) {
            Toast.makeText(context, R.string.REMINDER_EMAIL_INVALID, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    static class ViewHolderUnsubscribe extends ReminderAdapter.ItemViewHolder {
        @BindView(R.id.txt_section_header) TextView txtSectionHeader;
        @BindView(R.id.D4_unsubscribe) View btnUnsubscribe;
        @BindView(R.id.D4_email_address) EditText txtEmail;

        ViewHolderUnsubscribe(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
