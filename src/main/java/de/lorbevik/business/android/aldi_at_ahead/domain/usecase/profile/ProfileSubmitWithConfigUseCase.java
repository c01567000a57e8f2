/*
 * Sends the signed-in user's consent choices through the user repository's authenticate call.
 * First the consent settings are read from the app configuration. Then one preference entry is
 * built for each configured preference, each carrying the caller's Boolean, and the entries are
 * submitted with the user's email. executeWith wraps everything in defer, so the configuration
 * read and the auth-state lookup both happen on subscription. Only per-preference entries are
 * sent; no direct-marketing entry is added.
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

import io.reactivex.Completable;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileSubmitWithConfigUseCase implements ParamCompletableUseCase<Boolean> {

    @NonNull
    private LoginRepository profileRepository;
    @NonNull
    private UserRepository userRepository;
    /**
     * Injected under the name ipAddress and copied into every preference entry this class builds.
     */
    @NonNull
    private String ipAddress;
    @NonNull
    private ConfigurationRepository configurationRepository;

    @Inject
    public ProfileSubmitWithConfigUseCase(@NonNull LoginRepository profileRepository,
                                          @NonNull UserRepository userRepository,
                                          @Named("ipAddress") @NonNull String ipAddress,
                                          @NonNull ConfigurationRepository configurationRepository){
        this.profileRepository=profileRepository;
        this.userRepository=userRepository;
        this.ipAddress = ipAddress;
        this.configurationRepository = configurationRepository;
    }

    /**
     * The list is local to each call, so entries from earlier submissions never carry over.
     * Example: preferences with code texts A and B and rateApp true give two entries in config
     * order. Each entry holds its code text, "mobile app", true, ipAddress and false.
     */
    private PreferencesRequest buildProfileRequest(boolean rateApp, String email, @NonNull NewsLetterConfig firstLaunchConfig) {
        List<PreferenceRequest> preferenceRequests = new ArrayList<>();
        // When isNotEmpty is false, no entries are added and the request is still built, with an
        // empty entry list.
        if (CollectionUtils.isNotEmpty(firstLaunchConfig.getPreferences())) {
            Stream.of(firstLaunchConfig.getPreferences()).forEach(preference -> addMobileAppEntry(preferenceRequests, rateApp, preference));
        }
        return new PreferencesRequest(email, email, preferenceRequests);
    }

    private PreferencesRequest buildProfileRequestFromAuth(Boolean rateApp, NewsLetterConfig firstLaunchConfig, AuthUser authUser) throws Exception {
        return buildProfileRequest(rateApp, authUser.getEmail(), firstLaunchConfig);
    }

    private void addMobileAppEntry(List<PreferenceRequest> preferenceRequests, boolean rateApp, NewsLetterPreferences preference) {
        // The caller's Boolean becomes the consent value of every entry, and the last argument is
        // false for each one.
        preferenceRequests.add(new PreferenceRequest(preference.getCodeText(), "mobile app", rateApp, ipAddress, false));
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Boolean params) {
        // The configuration is read on subscription, on the subscribing thread, so
        // each subscriber uses the consent settings current at that time.
        return Completable.defer(() -> {
            // blockingGet waits for the configuration on the subscribing thread. If it throws,
            // defer catches the throwable and the subscriber receives it as the Completable's
            // error.
            NewsLetterConfig firstLaunchConfig = getAppConfiguration(configurationRepository.getConfigurationModel().blockingGet());
            // The config read above is used for the auth emission. ignoreElement drops
            // authenticate's value, so only success or failure reaches the caller.
            return profileRepository.getAuthState()
                    .map(authUser -> buildProfileRequestFromAuth(params, firstLaunchConfig, authUser))
                    .flatMap(profileUpdateRequest -> submitRequest(profileUpdateRequest))
                    .ignoreElement();
        });
    }

    /**
     * This is a raw SingleSource, so its element type is unchecked; executeWith discards the value
     * anyway.
     */
    private SingleSource submitRequest(PreferencesRequest preferencesRequest) throws Exception {
        return userRepository.authenticate(preferencesRequest);
    }

    /**
     * Only maps the configuration model to its consent settings. buildProfileRequest then reads
     * getPreferences from the result, so a null here fails the build.
     */
    public NewsLetterConfig getAppConfiguration(AppConfigurationModel firstLaunchConfig) {
        return firstLaunchConfig.getConsentSettings();
    }
}
