/*
 * Produces a UserFavouriteStoreModel from one of two sources chosen by login state. For a
 * logged-in user, the profile is loaded by email, stored through registerUser and then emitted as
 * a model. Otherwise the registration repository's getUserProfile supplies the model. In both
 * paths, an app-rating flag read from configuration when execute runs can replace the result with
 * a model whose seven fields are all empty strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserFavouriteStoreModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.UserRegistrationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Locale;

import javax.inject.Inject;

public class UserAccountFetchUseCase implements SingleUseCase<UserFavouriteStoreModel> {

    @NonNull
    private final UserRegistrationRepository favouriteRepository;
    @NonNull
    private final LoginRepository profileRepository;
    @NonNull
    private final UserRepository userRepository;
    @NonNull
    private final ConfigurationRepository configurationRepository;

    @Inject
    public UserAccountFetchUseCase(@NonNull UserRegistrationRepository favouriteRepository,
                                   @NonNull LoginRepository profileRepository,
                                   @NonNull UserRepository userRepository,
                                   @NonNull ConfigurationRepository configurationRepository) {
        this.favouriteRepository = favouriteRepository;
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.configurationRepository = configurationRepository;
    }

    @NonNull
    @Override
    public Single<UserFavouriteStoreModel> execute() {
        // The configuration is read with blockingGet when execute is called, not on subscription.
        // The flag is therefore fixed for the returned Single, and a failure throws from execute
        // itself.
        boolean rateAppEnabled = configurationRepository.getConfigurationModel().blockingGet().getAppRatingEnabled();
        // isLoggedIn picks the branch, and whichever source that branch returns is flattened into
        // the single result.
        return profileRepository.isLoggedIn().flatMap(isLoggedIn -> resolveUserAccount(rateAppEnabled, isLoggedIn));
    }

    private SingleSource resolveUserAccount(boolean rateAppEnabled, Boolean isLoggedIn) throws Exception {
        // Boolean.TRUE.equals treats a null emission as logged out. In the logged-out branch, with
        // the flag false, an iso code of "AT" gives the empty model, while "de" or "DE" keeps the
        // repository's model, since the comparison with "DE" ignores case. That branch calls
        // getUserProfile once with blockingGet for the check, on the thread delivering isLoggedIn.
        // When the model is kept, a second call's Single is what the subscriber gets.
        if (Boolean.TRUE.equals(isLoggedIn)) {
            // The auth state gives the email, getUser loads the profile, and buildUserAccount
            // stores and emits it. An error at any step ends the Single.
            return profileRepository.getAuthState()
                    .flatMap(this::fetchUserAccount)
                    .flatMap(userProfile -> buildUserAccount(rateAppEnabled, userProfile));

        } else {
            // An empty model is returned unless the flag is set or the country code is German
            return !rateAppEnabled && !favouriteRepository.getUserProfile().blockingGet().getIsoCode()
                    .toLowerCase(Locale.getDefault()).equalsIgnoreCase(Locale.GERMANY.getCountry())
                    ? Single.just(new UserFavouriteStoreModel("", "", "", "", "", "", ""))
                    : favouriteRepository.getUserProfile();
        }
    }

    private SingleSource<UserProfileModel> fetchUserAccount(AuthUser user) throws Exception {
        // This is a raw SingleSource, so the compiler does not check that it emits the
        // UserProfileModel the next flatMap expects.
        return userRepository.getUser(user.getEmail());
    }

    /**
     * Fields go to registerUser in this order: last name, zip code, title, phone, street, house
     * number, address line. The returned model uses the same order. Both candidate models are
     * created when this method runs, and the empty one has all seven fields set to "".
     */
    private SingleSource buildUserAccount(boolean rateAppEnabled, UserProfileModel userProfile) throws Exception {
        // andThen emits only after registerUser completes. If registration fails, the Single fails
        // and no model, empty or filled, is emitted.
        return favouriteRepository.registerUser(userProfile.getLastName(),
                userProfile.getZipCode(),
                userProfile.getTitle(),
                userProfile.getPhone(),
                userProfile.getStreet(),
                userProfile.getHouseNumber(),
                userProfile.getAddressLine())
                .andThen((!rateAppEnabled && !userProfile.getPhone().
                        toLowerCase(Locale.getDefault()).
                        equalsIgnoreCase(Locale.GERMANY.getCountry())) ?
                        Single.just(new UserFavouriteStoreModel("", "", "", "", "", "", "")) :
                        Single.just(new UserFavouriteStoreModel(userProfile.getLastName(),
                                userProfile.getZipCode(),
                                userProfile.getTitle(),
                                userProfile.getPhone(),
                                userProfile.getStreet(),
                                userProfile.getHouseNumber(),
                                userProfile.getAddressLine())));
    }
}
