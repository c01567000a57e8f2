/*
 * Receives a MobilePrivacyStatus through one method and a completion notice with no value through
 * the other.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

public interface PrivacyCallback {
  void onPrivacyStatusChanged(MobilePrivacyStatus status);

  void onPrivacyRequestDone();
}
