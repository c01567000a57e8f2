/*
 * Manages the user's profile and tokens: remote calls go through the user and newsletter data
 * sources, while profile fields and two tokens are encrypted with the string cipher and kept in
 * the preference store. getUser fetches and maps a profile, then writes it to preferences and an
 * in-memory cache through storeUserDetails. getCurrentUser rebuilds the profile from those
 * preferences, and logout clears the identity, newsletter and token keys and drops the cache.
 * confirmEmail and deleteUser write the two token slots, which getSessionId and getAccessToken
 * read back and decrypt.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ValuePairMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TextPair;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class UserRepositoryImpl implements UserRepository {

    @NonNull
    private final AuthCredentialsDataSource localDataSource;
    /**
     * Preference keys shared by the writers and readers below; renaming one leaves values already
     * stored under the old key unreachable.
     */
    private final String userIdKey = "KEY_AUTH_USER_ID";
    private final String userNameKey = "KEY_AUTH_USER_NAME";
    private final String communityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
    private final String newsletterSubscribeKey = "KEY_AUTH_USER_SUBSCRIBETONEWSLETTER";
    private final String directMarketingKey = "KEY_AUTH_USER_SUBSCRIBETODIRECTMARKETING";
    private final String newsletterAndDirectMarketingKey = "KEY_AUTH_USER_SUBSCRIBETO_NEWSLETTER_AND_DIRECTMARKETING";
    private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
    private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
    private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
    private final String bvAuthTokenKey = "KEY_BV_AUTH_TOKEN";
    private final String bvUasTokenKey = "KEY_BV_UAS_TOKEN";
    private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";
    /**
     * Set by storeUserDetails and getCurrentUser and cleared by logout; getCurrentUser returns the
     * value it has just assigned.
     */
    private UserProfileModel cachedUserDetails;
    @NonNull
    private UserDataSource userDataSource;
    @NonNull
    private UserDataMapper userDetailsMapper;
    @NonNull
    private ValuePairMapper newsletterMapper;
    @NonNull
    private UpdateUserNewsletterDataSource updateNewsletterDataSource;

    @NonNull
    private StringCipher cryptoProvider;

    @NonNull
    private PreferenceStore preferenceStorage;

    /**
     * All collaborators are injected, and nothing is read from preferences until a method runs.
     */
    @Inject
    public UserRepositoryImpl(@NonNull UserDataSource userDataSource,
                              @NonNull UserDataMapper userDetailsMapper,
                              @NonNull ValuePairMapper newsletterMapper,
                              @NonNull UpdateUserNewsletterDataSource updateNewsletterDataSource,
                              @NonNull StringCipher cryptoProvider,
                              @NonNull PreferenceStore preferenceStorage,
                              @NonNull AuthCredentialsDataSource localDataSource) {

        this.userDataSource = userDataSource;
        this.userDetailsMapper = userDetailsMapper;
        this.newsletterMapper = newsletterMapper;
        this.updateNewsletterDataSource = updateNewsletterDataSource;
        this.cryptoProvider = cryptoProvider;
        this.preferenceStorage = preferenceStorage;
        this.localDataSource = localDataSource;
    }

    /**
     * Bridges getUser to storeUserDetails by passing fifteen profile getters by position.
     * Arguments match parameters by order alone, so reordering either list stores values under
     * different keys without any error.
     */
    private void saveUserDetails(UserProfileModel userProfile2) throws Exception {
        storeUserDetails(
                userProfile2.getCustomerId(),
                userProfile2.getEmail(),
                userProfile2.getFirstName(),
                userProfile2.isNewsletterOptIn(),
                userProfile2.isSmsOptIn(),
                userProfile2.isPushOptIn(),
                userProfile2.getLastName(),
                userProfile2.getZipCode(),
                userProfile2.getTitle(),
                userProfile2.getMiddleName(),
                userProfile2.getCity(),
                userProfile2.getPhone(),
                userProfile2.getStreet(),
                userProfile2.getHouseNumber(),
                userProfile2.getAddressLine()
        );
    }

    @Override
    public io.reactivex.Completable confirmEmail(@NonNull String emailConfirmationToken) {
        // Stores the encrypted token under the key that getSessionId reads. Nothing is sent
        // remotely, and the returned Completable is already complete.
        preferenceStorage.putString(bvAuthTokenKey, cryptoProvider.encrypt(emailConfirmationToken));
        return io.reactivex.Completable.complete();
    }

    @NonNull
    @Override
    public Single<UserProfileModel> getUser(@NonNull String userEmail) {
        // Each call goes to the data source rather than the cache. The mapped profile is persisted
        // and cached in doOnSuccess before the subscriber gets it, and if storing throws, the
        // subscriber receives that error instead of the profile.
        return userDataSource.retrieveUserDetails(new EmailRequest(userEmail))
                .map(userDetailsMapper::map)
                .doOnSuccess(this::saveUserDetails);
    }

    @Override
    public io.reactivex.Completable deleteUser(@NonNull String emailConfirmationToken) {
        // Stores the encrypted token under the key that getAccessToken reads; like confirmEmail,
        // it completes at once without a remote call.
        preferenceStorage.putString(bvUasTokenKey, cryptoProvider.encrypt(emailConfirmationToken));
        return io.reactivex.Completable.complete();
    }

    @NonNull
    @Override
    public io.reactivex.Completable updateProfile(@NonNull String userEmail, @NonNull LoginRequest loginRequest) {
        // Changes the caller's request in place by setting its user id to the given email before
        // it is sent with the change-email call.
        loginRequest.setUserId(userEmail);
        return userDataSource.changeUserEmail(loginRequest);
    }

    @Override
    public io.reactivex.Completable logout() {
        // The identity, store id and name, salesforce id and both token strings are overwritten
        // with null, while the three newsletter flags are removed rather than set.
        preferenceStorage.putString(userIdKey, null);
        preferenceStorage.putString(userNameKey, null);
        preferenceStorage.putString(communityNameKey, null);
        preferenceStorage.putString(favStoreIdKey, null);
        preferenceStorage.putString(favStoreNameKey, null);
        preferenceStorage.putString(salesforceIdKey, null);
        preferenceStorage.remove(newsletterSubscribeKey);
        preferenceStorage.remove(directMarketingKey);
        preferenceStorage.remove(newsletterAndDirectMarketingKey);
        preferenceStorage.putString(bvAuthTokenKey, null);
        preferenceStorage.putString(bvUasTokenKey, null);

        // After this, only a new getCurrentUser or storeUserDetails call fills the cache again.
        cachedUserDetails = null;

        return io.reactivex.Completable.complete();
    }

    @Override
    public Single<String> getAccessToken() {
        // Reads the slot written by deleteUser. With no stored value it emits an empty string
        // instead of an error, so callers must treat "" as meaning no token.
        String bvAuthToken = preferenceStorage.getString(bvUasTokenKey, null);
        if (bvAuthToken != null) {
            return Single.just(cryptoProvider.decrypt(bvAuthToken));
        } else {
            return Single.just("");
        }
    }

    @NonNull
    @Override
    public io.reactivex.Completable updateAddress(@NonNull String email, @NonNull ChangePasswordRequest password) {
        // Sets the request's user id to the email, then sends it through the data source's
        // change-password call; the request object is changed in place.
        password.setUserId(email);
        return userDataSource.changeUserPassword(password);
    }

    @Override
    public Single<UserProfileModel> getCurrentUser() {
        // Every value is read from preferences and decrypted on each call, so the result follows
        // the latest stored values rather than the cache. The auth token comes from the
        // "auth_mobile_handshake" key, which storeUserDetails does not write.
        String userId = cryptoProvider.decrypt(preferenceStorage.getString(userIdKey, null));
        String userName = cryptoProvider.decrypt(preferenceStorage.getString(userNameKey, null));
        String communityName = cryptoProvider.decrypt(preferenceStorage.getString(communityNameKey, null));
        String favStoreId = cryptoProvider.decrypt(preferenceStorage.getString(favStoreIdKey, null));
        String favStoreName = cryptoProvider.decrypt(preferenceStorage.getString(favStoreNameKey, null));
        String salesforceId = cryptoProvider.decrypt(preferenceStorage.getString(salesforceIdKey, null));
        String favStoreAddress = cryptoProvider.decrypt(preferenceStorage.getString(favStoreAddressKey, null));
        boolean isNewsLetterSubscribed = preferenceStorage.getBoolean(newsletterSubscribeKey, false);
        String authToken = cryptoProvider.decrypt(preferenceStorage.getString("auth_mobile_handshake", null));
        boolean isDirectMarketSubscribed = preferenceStorage.getBoolean(directMarketingKey, false);
        boolean isSubscribedToNewsletterAndDirectMarketing = preferenceStorage.getBoolean(newsletterAndDirectMarketingKey, false);
        String storeIsoCode = cryptoProvider.decrypt(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_ISOCODE", null));
        String storeStreetLine = cryptoProvider.decrypt(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", null));
        String storePostalCode = cryptoProvider.decrypt(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", null));
        String storeTown = cryptoProvider.decrypt(preferenceStorage.getString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", null));

        // The decrypted user id decides the branch: if present, a full profile is built; if
        // absent, the empty profile forces the first two flags to false but keeps the stored
        // combined newsletter and direct-marketing flag.
        if (userId != null) {
            cachedUserDetails = new UserProfileModel(userId, userName, communityName, isNewsLetterSubscribed, isDirectMarketSubscribed, isSubscribedToNewsletterAndDirectMarketing, favStoreId, favStoreName, favStoreAddress, salesforceId, authToken, storeIsoCode, storeStreetLine, storePostalCode, storeTown);
        } else {
            // User not logged in, so an empty profile is cached.
            cachedUserDetails = new UserProfileModel(null, null, null, false, false, isSubscribedToNewsletterAndDirectMarketing, null, null, null, null, null, null, null, null, null);
        }
        // Returns the cache that was just assigned, so both branches also replace whatever profile
        // was cached before.
        return Single.just(cachedUserDetails);
    }

    @Override
    public Single<String> getSessionId() {
        // Mirrors getAccessToken but reads the slot written by confirmEmail, and a missing value
        // gives an empty string.
        String tokenId = preferenceStorage.getString(bvAuthTokenKey, null);
        if (tokenId != null) {
            return Single.just(cryptoProvider.decrypt(tokenId));
        } else {
            return Single.just("");
        }
    }

    @NonNull
    @Override
    public io.reactivex.Completable changePassword(@NonNull String email, @NonNull UserPasswordRequest password) {
        // Sets the request's user id to the email and sends it through the data source's
        // deactivate-account call.
        password.setUserId(email);
        return userDataSource.deactivateAccount(password);
    }

    @NonNull
    @Override
    public Single<TextPair> authenticate(@NonNull PreferencesRequest request) {
        // Sends the preferences request to the newsletter update data source and maps the response
        // to a text pair; no local state is touched.
        return updateNewsletterDataSource.updateUserNewsletter(request).map(newsletterMapper::mapItem);
    }

    /**
     * Writes each string encrypted and each flag as a plain boolean, then builds the cache from
     * the raw arguments. authToken goes into the cache only, and no preference key receives it
     * here.
     */
    public void storeUserDetails(@NonNull String id,
                                 @NonNull String name,
                                 @NonNull String communityName,
                                 boolean isNewsLetterSubscribed,
                                 boolean isDirectMarketSubscribed,
                                 boolean isNewsletterAndDirectSubscribed,
                                 @NonNull String storeId,
                                 @NonNull String storeName,
                                 @NonNull String storeAddress,
                                 @Nullable String salesforceId,
                                 @NonNull String authToken,
                                 @NonNull String storeIsoCode,
                                 String storeStreetLine,
                                 String storePostalCode,
                                 String storeTown) {
        // Writes happen one at a time, so a failure partway through leaves the earlier keys
        // updated and the cache unchanged.
        preferenceStorage.putString(userIdKey, cryptoProvider.encrypt(id));
        preferenceStorage.putString(userNameKey, cryptoProvider.encrypt(name));
        preferenceStorage.putString(communityNameKey, cryptoProvider.encrypt(communityName));
        preferenceStorage.putBoolean(newsletterSubscribeKey, isNewsLetterSubscribed);
        preferenceStorage.putBoolean(directMarketingKey, isDirectMarketSubscribed);
        preferenceStorage.putBoolean(newsletterAndDirectMarketingKey, isNewsletterAndDirectSubscribed);
        preferenceStorage.putString(favStoreIdKey, cryptoProvider.encrypt(storeId));
        preferenceStorage.putString(favStoreNameKey, cryptoProvider.encrypt(storeName));
        preferenceStorage.putString(salesforceIdKey, cryptoProvider.encrypt(salesforceId));
        preferenceStorage.putString(favStoreAddressKey, cryptoProvider.encrypt(storeAddress));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_ISOCODE", cryptoProvider.encrypt(storeIsoCode));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_STREETLINE", cryptoProvider.encrypt(storeStreetLine));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_POSTAL_CODE", cryptoProvider.encrypt(storePostalCode));
        preferenceStorage.putString("KEY_AUTH_USER_FAVSTORE_STORE_TOWN", cryptoProvider.encrypt(storeTown));

        // Cache the user details for other usages.
        cachedUserDetails = new UserProfileModel(id, name, communityName, isNewsLetterSubscribed, isDirectMarketSubscribed, isNewsletterAndDirectSubscribed, storeId, storeName, storeAddress, salesforceId, authToken, storeIsoCode, storeStreetLine, storePostalCode, storeTown);
    }

    @NonNull
    @Override
    public io.reactivex.Completable updateEmail(@NonNull String customerId, @NonNull String customerEmail) {
        // Wraps customerId and customerEmail in a saved-stores request and sends it through the
        // favourite-store update call; nothing local changes.
        return userDataSource.updateUserFavouriteStore(new SavedStoresRequest(customerId, customerEmail));
    }

    @NonNull
    @Override
    public io.reactivex.Completable resetPassword(@NonNull ResetPasswordParameter resetPasswordParameter) {
        // Passes the parameter straight to the data source, with no change to preferences or the
        // cache.
        return userDataSource.resetPassword(resetPasswordParameter);
    }
}
