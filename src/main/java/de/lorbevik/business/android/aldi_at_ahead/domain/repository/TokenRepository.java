package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

/**
 * Reads and stores one token string. saveToken accepts any string.
 */
public interface TokenRepository {
    io.reactivex.t<String> getToken();

    io.reactivex.b saveToken(String token);
}
