package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue;

import javax.inject.Inject;

/**
 * Turns a user profile into a single key/value entry whose text is the name to display.
 */
public class UserProfileMapper extends BaseMapper<UserProfileModel, ItemKeyValue> {

  @Inject
  public UserProfileMapper() {
  }

  /**
   * @param userProfileModel is the source of the mapping.
   * @return the mapped {@link ItemKeyValue} object.
   */
  @NonNull
  @Override
  public ItemKeyValue map(@NonNull UserProfileModel userProfileModel) {
    // Stays null when there is no customer id, and ItemKeyValue then gets a null text.
    String primaryText = null;
    if (userProfileModel.getCustomerId() != null) {
      // A non-empty first name always wins. The email is used only when the first name is null or
      // empty and the email is non-empty. For example, first name "" and email "Anna" give "Anna".
      // First name null and email null give null, which becomes "" below.
      primaryText = userProfileModel.getEmail() == null || userProfileModel.getEmail().isEmpty() || (userProfileModel.getFirstName() != null && !userProfileModel.getFirstName().isEmpty()) ?
          userProfileModel.getFirstName() : userProfileModel.getEmail();
      if (primaryText == null) {
        primaryText = "";
      }
    }
    // The second value is always this fixed string.
    return new ItemKeyValue(primaryText, "MISSING URL");
  }
}
