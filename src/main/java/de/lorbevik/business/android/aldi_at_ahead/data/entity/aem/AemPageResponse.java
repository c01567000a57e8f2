/*
 * Top-level wrapper that exposes the page object found under the JSON key "page".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AemPageResponse {

  @SerializedName("page")
  private AemPageContent page;

  @NonNull
  public AemPageContent getPage() {
    return page;
  }
}
