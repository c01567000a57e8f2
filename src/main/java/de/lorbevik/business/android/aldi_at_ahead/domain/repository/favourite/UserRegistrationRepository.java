package de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The {@link UserRegistrationRepository} contains all behaviour which is needed for user registration.
 */
public interface UserRegistrationRepository {
    /**
     * Seven String parameters in fixed order; swapping two, such as firstName and lastName, still
     * compiles.
     */
    Completable registerUser(String channel, String title, String firstName, String lastName,
                   String email, String password, String favouritePostalCode);

    Single<UserFavouriteStoreModel> getUserProfile();
}
