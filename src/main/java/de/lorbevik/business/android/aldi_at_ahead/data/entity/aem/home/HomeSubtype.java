/*
 * Pairs a subtype id with its label, mapping the snake_case JSON keys "subtype_hybris_id" and
 * "subtype_label" to camelCase fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home;

import com.google.gson.annotations.SerializedName;

public class HomeSubtype {

  @SerializedName("subtype_hybris_id")
  private String subTypeHybrisId;

  @SerializedName("subtype_label")
  private String subTypeLabel;

  public String getSubTypeHybrisId() {
    return subTypeHybrisId;
  }

  public String getSubTypeLabel() {
    return subTypeLabel;
  }
}
