/*
 * Holds a greeting text with its start and end times, kept as the raw strings read from JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class HomeGreeting {

  /**
   * The JSON keys contain hyphens, which Java names cannot, so each field needs SerializedName.
   */
  @SerializedName("property-end-time")
  private String endTime;

  @SerializedName("greeting-text")
  private String greetingText;

  @SerializedName("property-start-time")
  private String startTime;

  @NonNull
  public String getEndTime() {
    return endTime;
  }

  @NonNull
  public String getGreetingText() {
    return greetingText;
  }

  @NonNull
  public String getStartTime() {
    return startTime;
  }
}
