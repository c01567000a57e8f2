/*
 * Wraps a single guest flag that the constructor sets and isGuest returns; no field carries a Gson
 * key annotation.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

public class GuestStatusRequest {

    @NonNull
    private boolean isGuest;

    public GuestStatusRequest(@NonNull boolean isGuest) {
        this.isGuest = isGuest;
    }

    @NonNull
    public boolean isGuest() {
        return isGuest;
    }
}
