/*
 * Holds a user's profile as returned in JSON: ids, names, a handshake value, preference entries
 * and preferred store entries. These are exposed through read-only getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.user.UserPreference;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.user.UserPreferredStore;

public class UserProfileEntity {

  @SerializedName("uid")
  private String uid;

  @SerializedName("communityAccount")
  private String communityAccount;

  /**
   * Read from the JSON key "crmPK", which the field name does not match.
   */
  @SerializedName("crmPK")
  private String salesforceId;

  @SerializedName("mobileHandshake")
  private String mobileHandshake;

  @SerializedName("firstName")
  private String firstName;

  /**
   * name and displayUid are filled from JSON but have no getter here.
   */
  @SerializedName("name")
  private String name;

  @SerializedName("displayUid")
  private String displayUid;

  /**
   * Both lists stay null when their key is absent, which is why their getters are marked Nullable.
   */
  @SerializedName("preferences")
  private List<UserPreference> preferences;

  /**
   * Read from the key "preferredPOSEntries", while the field name uses "Pos" casing.
   */
  @SerializedName("preferredPOSEntries")
  private List<UserPreferredStore> preferredPosEntries;

  public String getCommunityAccount() {
    return communityAccount;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getMobileHandshake() {
    return mobileHandshake;
  }

  @Nullable
  public List<UserPreference> getPreferences() {
    return preferences;
  }

  @Nullable
  public List<UserPreferredStore> getPreferredPosEntries() {
    return preferredPosEntries;
  }

  public String getSalesforceId() {
    return salesforceId;
  }

  public String getUid() {
    return uid;
  }
}
