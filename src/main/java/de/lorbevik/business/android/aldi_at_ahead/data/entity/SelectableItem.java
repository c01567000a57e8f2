/*
 * Pairs an item string with a selected flag. It can be built directly through the constructor or
 * read from the JSON keys "item" and "selected".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

public class SelectableItem {

  @SerializedName("item")
  private String item;

  @SerializedName("selected")
  private boolean selected;

  public SelectableItem(String item, boolean selected) {
    this.item = item;
    this.selected = selected;
  }

  public String getItem() {
    return item;
  }

  public boolean getSelected() {
    return selected;
  }
}
