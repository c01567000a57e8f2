/*
 * Holds one page component: a description and a list of field maps. Each map is one JSON object
 * whose values are kept as strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AemComponent {

  @SerializedName("description")
  private String description;

  @SerializedName("fields")
  private List<Map<String, String>> fields;

  public String getDescription() {
    return description;
  }

  public List<Map<String, String>> getFields() {
    return fields;
  }
}
