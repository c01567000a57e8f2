/*
 * Wraps the ordered list of components found under a page's JSON key "content".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AemPageContent {

  @SerializedName("content")
  private List<AemComponent> content;

  @NonNull
  public List<AemComponent> getContent() {
    return content;
  }
}
