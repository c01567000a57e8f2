/*
 * Submits a single direct-marketing consent entry for the signed-in user, carrying the caller's
 * Boolean, through the user repository's authenticate call. The consent settings are taken from
 * configuration when executeWith runs. The request itself is built once the auth state supplies
 * the email. The userEntries field is reused across calls and is cleared and refilled for each
 * request.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.PreferenceRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UserEntrySubmitUseCase implements ParamCompletableUseCase<Boolean> {

    /**
     * Package-private and shared by every build; each PreferencesRequest is handed this same list
     * object.
     */
    List<PreferenceRequest> userEntries = new ArrayList<>();
    @NonNull
    private LoginRepository profileRepository;
    @NonNull
    private UserRepository userRepository;
    @NonNull
    private String ipAddress;
    @NonNull
    private ConfigurationRepository configurationRepository;

    @Inject
    public UserEntrySubmitUseCase(@NonNull LoginRepository profileRepository,
                                  @NonNull UserRepository userRepository,
                                  @Named("ipAddress") @NonNull String ipAddress,
                                  @NonNull ConfigurationRepository configurationRepository) {
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.ipAddress = ipAddress;
        this.configurationRepository = configurationRepository;
    }


    private PreferencesRequest buildProfileRequest(boolean rateApp, String email, NewsLetterConfig firstLaunchConfig) {

            // The entry's code comes from getDirectMarketing, with "" passed to firstNonNull as
            // the fallback. No per-preference entries are built here.
            PreferenceRequest preferenceRequest = new PreferenceRequest(ObjectUtils.firstNonNull(firstLaunchConfig.getDirectMarketing(),""), "mobile app", rateApp, ipAddress, false);
            // Each request carries this one entry, not the ones sent before.
            userEntries.clear();
            userEntries.add(preferenceRequest);
            // The email is passed as both of the first two arguments, as in the other preference
            // builders.
            return new PreferencesRequest(email, email, userEntries);
    }

    private PreferencesRequest buildProfileRequestFromAuth(Boolean rateApp, NewsLetterConfig firstLaunchConfig, AuthUser user) throws Exception {
        return buildProfileRequest(rateApp, user.getEmail(), firstLaunchConfig);
    }

    /**
     * This is a raw SingleSource whose element ignoreElement drops, so only completion or error
     * matters.
     */
    private SingleSource submitRequest(PreferencesRequest params) throws Exception {
        return userRepository.authenticate(params);
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean params) {
        // The configuration is read when executeWith runs, not on subscription.
        NewsLetterConfig firstLaunchConfig = getAppConfiguration(configurationRepository.getConfigurationModel().blockingGet());
        // The config read above is captured by the lambda and reused for every subscription to
        // this Completable. Changes made after executeWith returns are not seen.
        return profileRepository.getAuthState()
                .map(authUser -> buildProfileRequestFromAuth(params, firstLaunchConfig, authUser))
                .flatMap(profileUpdateRequest -> submitRequest(profileUpdateRequest))
                .ignoreElement();
    }

    /**
     * Maps the configuration model to its consent settings and is called only from executeWith.
     */
    public NewsLetterConfig getAppConfiguration(AppConfigurationModel firstLaunchConfig) {
        return firstLaunchConfig.getConsentSettings();
    }
}
