/*
 * Pairs a variant code with a selected flag. Equality and hashing use both, so the same code
 * selected and unselected are two distinct values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;

import java.util.Objects;

public class VariantSelection {

  @NonNull private String code;
  private boolean selected;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    VariantSelection that = (VariantSelection) o;
    return selected == that.selected && Objects.equals(code, that.code);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, selected);
  }

  @NonNull
  public String getCode() {
    return code;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * The code is part of the hash, so an instance held in a hash-based set or map has to be removed
   * before its code changes.
   */
  public void setCode(@NonNull String code) {
    this.code = code;
  }

}
