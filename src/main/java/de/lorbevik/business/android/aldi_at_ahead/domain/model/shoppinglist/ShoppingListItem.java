/*
 * Holds one shopping list entry as a name and a checked flag. There are no setters, so both values
 * stay as they were at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist;

import androidx.annotation.NonNull;

public class ShoppingListItem {

  private String name;
  private boolean checked;

  public ShoppingListItem(@NonNull String name, boolean checked) {
    this.name = name;
    this.checked = checked;
  }

  public String getName() {
    return name;
  }

  public boolean isChecked() {
    return checked;
  }
}
