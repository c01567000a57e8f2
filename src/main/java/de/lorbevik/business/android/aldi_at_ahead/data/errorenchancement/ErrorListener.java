/*
 * Callback that receives each log message the error reporter forwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement;

import androidx.annotation.NonNull;

public interface ErrorListener {
    @NonNull
    void onError(String logMessage);
}
