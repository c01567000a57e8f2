/*
 * Converts a user session into entry details. It copies id, token, email, name and verified
 * status, and derives three field flags from a status code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.entry;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class LoginEntryMapper extends BaseMapper<UserSession, EntryDetails> {

    @Inject
    public LoginEntryMapper() {
    }

    @Override
    @NonNull
    public EntryDetails map(@NonNull UserSession item) {

        // The code is read from avatarUrl() and compared without regard to case. Calling
        // equalsIgnoreCase on the literal means a null value gives false instead of throwing. Each
        // flag matches different strings, so at most one of the three is true.
        boolean isEmailFieldAvailable = "CUSTOMER_EMAIL_REQUIRED".equalsIgnoreCase(item.avatarUrl());
        boolean isPasswordFieldAvailable = "STANDARD_PWD_REQUIRED".equalsIgnoreCase(item.avatarUrl());
        boolean isAccountRequired = "COMMUNITY_ACCOUNT_REQUIRED".equalsIgnoreCase(item.avatarUrl()) ||
                "REGISTRATION_REQUIRED".equalsIgnoreCase(item.avatarUrl());

        EntryDetails entryDetails =
                new EntryDetails(item.id(), item.token(), item.email(), item.name(),
                        item.verified(), isEmailFieldAvailable, isPasswordFieldAvailable,isAccountRequired);

        return entryDetails;
    }
}
