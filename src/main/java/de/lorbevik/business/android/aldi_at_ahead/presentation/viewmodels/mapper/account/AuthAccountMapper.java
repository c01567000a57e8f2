package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.account;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Maps an authenticated user to the account menu item. Only the access token and the mobile
 * handshake are carried over; the handshake, which AuthEntityMapper puts in the refresh token slot,
 * becomes the label that the account screens check and append to their web pages.
 */
public class AuthAccountMapper extends BaseMapper<AuthUser, AccountMenuItem> {

    @Inject
    public AuthAccountMapper() {
        super();
    }

    @NonNull
    @Override
    public AccountMenuItem map(@NonNull final AuthUser model) {
        return new AccountMenuItem(model.getAccessToken(), model.getRefreshToken());
    }
}
