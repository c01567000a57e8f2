/*
 * Builds an AccountTitle from a user profile and keeps only the customer id; every other profile
 * field is dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class UserAccountMapper extends BaseMapper<UserProfileModel, AccountTitle> {

    @Inject
    public UserAccountMapper() {
        super();
    }

    @NonNull
    @Override
    public AccountTitle map(@NonNull final UserProfileModel model) {
        // The raw getCustomerId value goes to the constructor unchanged, with no formatting and no
        // null check.
        return new AccountTitle(
                model.getCustomerId()
        );
    }
}
