/*
 * Sends the signed-in user's consent choices, built from the configuration's consent settings,
 * through the user repository's authenticate call. It creates one entry per configured preference
 * plus one direct-marketing entry, all carrying the caller's Boolean, and submits them with the
 * user's email. The configuration is read inside the map step, so nothing happens before
 * subscription. buildProfileRequest and addConfigEntry share the userEntries field: the build
 * replaces the list, then the helper fills it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterPreferences;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.PreferenceRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UserEntryBuildUseCase implements ParamCompletableUseCase<Boolean> {

    /**
     * Reassigned at the start of each build and filled by addConfigEntry, which reads this field
     * rather than taking the list as a parameter.
     */
    private List<PreferenceRequest> userEntries = new ArrayList<>();
    @NonNull
    private LoginRepository profileRepository;
    @NonNull
    private UserRepository userRepository;
    @NonNull
    private String ipAddress;
    @NonNull
    private ConfigurationRepository configurationRepository;

    @Inject
    public UserEntryBuildUseCase(@NonNull LoginRepository profileRepository,
                                 @NonNull UserRepository userRepository,
                                 @Named("ipAddress") @NonNull String ipAddress,
                                 @NonNull ConfigurationRepository configurationRepository) {
        this.profileRepository = profileRepository;
        this.userRepository = userRepository;
        this.ipAddress = ipAddress;
        this.configurationRepository = configurationRepository;
    }

    private PreferencesRequest buildProfileRequest(boolean rateApp, String email) {
        // This runs inside map, so blockingGet waits for the configuration on whichever thread
        // emits the auth state. An exception thrown here fails the Completable.
        NewsLetterConfig firstLaunchConfig = getAppConfiguration(configurationRepository.getConfigurationModel().blockingGet());
        // The new list must be in place before addConfigEntry runs. Without it, entries from the
        // previous request would be sent again.
        userEntries = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(firstLaunchConfig.getPreferences())) {
            Stream.of(firstLaunchConfig.getPreferences()).forEach(preference -> addConfigEntry(rateApp, preference));
        }
            // This entry is added after the per-preference entries, so it is always last. Example:
            // preferences A and B give three entries: A, B, then the direct-marketing code, with
            // "" given to firstNonNull as the fallback.
            PreferenceRequest preferenceRequest = new PreferenceRequest(ObjectUtils.firstNonNull(firstLaunchConfig.getDirectMarketing(),""), "mobile app", rateApp, ipAddress, false);
            userEntries.add(preferenceRequest);
            return new PreferencesRequest(email, email, userEntries);
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean params) {
        // Subscribing starts the whole chain: auth state, configuration read, request build, then
        // authenticate. ignoreElement discards authenticate's value.
        return profileRepository.getAuthState()
                .map(authUser -> buildProfileRequestFromAuth(params, authUser))
                .flatMap(profileUpdateRequest -> submitRequest(profileUpdateRequest))
                .ignoreElement();
    }

    private PreferencesRequest buildProfileRequestFromAuth(Boolean rateApp, AuthUser authUser) throws Exception {
        return buildProfileRequest(rateApp, authUser.getEmail());
    }

    private SingleSource submitRequest(PreferencesRequest preferencesRequest) throws Exception {
        return userRepository.authenticate(preferencesRequest);
    }

    private void addConfigEntry(boolean rateApp, NewsLetterPreferences preference) {
        // Writes to the userEntries field, so it belongs inside buildProfileRequest, after the
        // list has been replaced.
        PreferenceRequest preferenceRequest = new PreferenceRequest(preference.getCodeText(), "mobile app", rateApp, ipAddress, false);
        userEntries.add(preferenceRequest);
    }

    /**
     * Maps the configuration model to its consent settings and is called once per build.
     */
    public NewsLetterConfig getAppConfiguration(AppConfigurationModel firstLaunchConfig) {
        return firstLaunchConfig.getConsentSettings();
    }
}
