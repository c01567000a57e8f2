package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;

/**
 * Key value pair; only the key is exposed.
 */
public class ItemKeyValue {

  @NonNull private String key;
  /**
   * Stored as given. No getter returns it.
   */
  @NonNull private String value;

  public ItemKeyValue(@NonNull String key, @NonNull String value) {
    this.key = key;
    this.value = value;
  }

  @NonNull
  public String getKey() {
    return key;
  }
}
