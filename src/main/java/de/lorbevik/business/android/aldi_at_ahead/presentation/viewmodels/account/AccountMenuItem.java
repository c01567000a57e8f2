/*
 * Holds a fixed route and label for one account menu entry; the constructor takes the route before
 * the label, the reverse of field order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account;

import androidx.annotation.NonNull;

public class AccountMenuItem {
    @NonNull
    private final String label;
    @NonNull
    private final String route;

    public AccountMenuItem(@NonNull String route, @NonNull String label) {
        this.label = label;
        this.route = route;
    }

    @NonNull
    public String getLabel() {
        return label;
    }
}
