/*
 * Request body for a preference change. It is filled once through the constructor, and Gson turns
 * it into JSON by reading the fields directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequest {
  /**
   * The SerializedName values set the JSON keys, so renaming a Java field leaves the keys as they
   * are. The key spellings, such as preferenceID and doiNeeded, must stay the same for the
   * receiving side.
   */
  @SerializedName("preferenceID")
  @NonNull
  private String preferenceId;

  @SerializedName("source")
  @NonNull
  private String source;

  @SerializedName("preferenceOptin")
  private boolean preferenceOptin;

  @SerializedName("remoteAddress")
  private String remoteAddress;

  @SerializedName("doiNeeded")
  private boolean doINeeded;

  public PreferenceRequest(
      @NonNull String preferenceId,
      @NonNull String source,
      boolean preferenceOptin,
      String remoteAddress,
      boolean doINeeded) {
    this.preferenceId = preferenceId;
    this.source = source;
    this.preferenceOptin = preferenceOptin;
    this.remoteAddress = remoteAddress;
    this.doINeeded = doINeeded;
  }
}
