/*
 * Declares reading a token string once and saving one, with the save reporting only completion.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

public interface TokenRepository {
    io.reactivex.Single<String> getToken();

    io.reactivex.Completable saveToken(String token);
}
