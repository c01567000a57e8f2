/*
 * Single-method contract taking a Context, a destination string and a default flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import android.content.Context;

public interface DefaultStoreSaver {
  void saveDefaultStore(Context context, String destination, boolean isSetAsDefault);
}
