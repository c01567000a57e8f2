/*
 * Wraps a single non-null title string that is set in the constructor and only read back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account;

import androidx.annotation.NonNull;

public class AccountTitle {

    @NonNull
    private String title;

    public AccountTitle(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
