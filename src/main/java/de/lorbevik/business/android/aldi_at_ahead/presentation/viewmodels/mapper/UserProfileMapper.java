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
      // A non-empty first name always wins. The title is used only when the first name is null or
      // empty and the title is non-empty. For example, first name "" and title "Dr" give "Dr".
      // First name null and title null give null, which becomes "" below.
      primaryText = userProfileModel.getTitle() == null || userProfileModel.getTitle().isEmpty() || (userProfileModel.getFirstName() != null && !userProfileModel.getFirstName().isEmpty()) ?
          userProfileModel.getFirstName() : userProfileModel.getTitle();
      if (primaryText == null) {
        primaryText = "";
      }
    }
    // The second value is always this fixed string.
    return new ItemKeyValue(primaryText, "MISSING URL");
  }
}
