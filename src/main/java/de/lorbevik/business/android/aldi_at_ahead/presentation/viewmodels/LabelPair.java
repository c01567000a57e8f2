/*
 * Holds two display strings. The first is fixed after construction, and the second can be replaced
 * through setSecond.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;

/**
 * Pair of labels whose second value can be updated.
 */
public class LabelPair {

  @NonNull private String first;
  @NonNull private String second;

  public LabelPair(@NonNull String first, @NonNull String second) {
    this.first = first;
    this.second = second;
  }

  @NonNull
  public String getFirst() {
    return first;
  }

  @NonNull
  public String getSecond() {
    return second;
  }

  /**
   * No change notification is raised, so readers see the new text only when they call getSecond
   * again.
   */
  public void setSecond(@NonNull String second) {
    this.second = second;
  }
}
