/*
 * Reads the app configuration with a blocking call, then fills the preferred-store details and
 * evaluates the consent flags before passing everything positionally to the UserProfileModel
 * constructor. The intermediate values are instance fields shared by every call on the same
 * mapper, which is why each call clears them first. Each consent flag comes from the user's first
 * preference whose id matches the configured codes for that flag, so the order of the user's
 * preferences can change the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserProfileEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.user.UserPreference;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Maps a user profile into the domain UserProfileModel, adding the first preferred store and the consent
 * flags defined by the app configuration.
 */
public class UserDataMapper extends AbstractMapper<UserProfileEntity, de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel> {

    /**
     * Supplies the consent settings: the list of newsletter preference codes and the direct
     * marketing code.
     */
    @NonNull
    private ConfigurationRepository remoteConfiguration;

    /**
     * These values are instance fields rather than locals, so they persist across mapItem calls on
     * the same mapper. mapItem resets them at the start of every call.
     */
    String favouriteStoreId = "";
    String favouriteStoreName = "";
    String favouriteStoreAddress = "";
    String favouriteStoreIsoCode = "";
    String favouriteStoreStreetLine = "";
    String favouriteStorePostalCode = "";
    String favouriteStoreTown = "";
    /**
     * The three consent flags are reset to false at the start of every mapItem call. A flag
     * stays false whenever its condition below does not hold.
     */
    boolean isSubscribedToNewsletter = false;
    boolean isSubscribedToDirectMarketing = false;
    boolean isSubscribedToNewsLetterAndDirectMarketing = false;


    @Inject
    public UserDataMapper(@NonNull ConfigurationRepository remoteConfiguration) {
        this.remoteConfiguration = remoteConfiguration;
    }

    @NonNull
    @Override
    public de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel mapItem(@NonNull UserProfileEntity userProfile) {

        // Read once per call, before any field is touched. blockingGet holds the calling thread
        // until the configuration is emitted.
        AppConfigurationModel appConfigurationModel = remoteConfiguration.getConfigurationModel().blockingGet();

        // Every call starts from empty store values and false consent flags.
        favouriteStoreId = "";
        favouriteStoreName = "";
        favouriteStoreAddress = "";
        favouriteStoreIsoCode = "";
        favouriteStoreStreetLine = "";
        favouriteStorePostalCode = "";
        favouriteStoreTown = "";
        isSubscribedToNewsletter = false;
        isSubscribedToDirectMarketing = false;
        isSubscribedToNewsLetterAndDirectMarketing = false;
        // Only the first preferred point-of-sale entry counts. If that entry is null, the else
        // branch clears the store fields; if its store is null, the fields keep the empty values
        // set above. The address and its country entity are dereferenced directly, so they must be
        // non-null whenever a store is present.
        if (CollectionUtils.isNotEmpty(userProfile.getPreferredPosEntries()) && userProfile.getPreferredPosEntries().get(0) != null) {
            StoreEntity store = userProfile.getPreferredPosEntries().get(0).getPreferredStore();
            if (store != null) {
                favouriteStoreId = ValueUtils.firstNonNull(store.getId(), "");
                favouriteStoreName = ValueUtils.firstNonNull(store.getDisplayedName(), "");
                favouriteStoreAddress = ValueUtils.firstNonNull(store.getAddress().getFormattedAddress(), "");
                favouriteStoreIsoCode = ValueUtils.firstNonNull(store.getAddress().getCountryEntity().getIsocode(), "");
                favouriteStoreStreetLine = ValueUtils.firstNonNull(store.getAddress().getLine1(), "");
                favouriteStorePostalCode = ValueUtils.firstNonNull(store.getAddress().getPostalCode(), "");
                favouriteStoreTown = ValueUtils.firstNonNull(store.getAddress().getTown(), "");
            }
        } else {
            // No preferred store in the user profile, so reset to empty values.
            favouriteStoreId = "";
            favouriteStoreName = "";
            favouriteStoreAddress = "";
            favouriteStoreIsoCode = "";
            favouriteStoreStreetLine = "";
            favouriteStorePostalCode = "";
            favouriteStoreTown = "";
        }

        // A null consent settings object leaves all three flags false. The two newsletter-based
        // flags also need both the user's preferences and the configured newsletter preferences to
        // be non-empty. The direct marketing flag needs user preferences and a non-null direct
        // marketing code, regardless of the newsletter list.
        if (appConfigurationModel.getConsentSettings() != null) {

            if (appConfigurationModel.getConsentSettings().getPreferences() != null) {
                //newsLetter Settings user isSubscribedToNewsletter
                if (CollectionUtils.isNotEmpty(userProfile.getPreferences())
                        && CollectionUtils.isNotEmpty(appConfigurationModel.getConsentSettings().getPreferences())) {
                    isSubscribedToNewsletter = isSubscribedToNewsletter(userProfile, appConfigurationModel);
                }

                //isSubscribedToNewsLetterAndDirectMarketing
                if (CollectionUtils.isNotEmpty(userProfile.getPreferences())
                        && CollectionUtils.isNotEmpty(appConfigurationModel.getConsentSettings().getPreferences())) {
                    // Example: with newsletter code NL, direct code DM and user preferences [DM
                    // opted in, NL opted out], this flag is true because DM comes first and
                    // matches here. isSubscribedToNewsletter is false, because it sees only NL,
                    // and isSubscribedToDirectMarketing is true.
                    isSubscribedToNewsLetterAndDirectMarketing = isSubscribedToNewsLetterAndDirectMarketing(userProfile, appConfigurationModel);
                }
            }

            //direct Marketing Settings user is SubscribedTo DirectMarketing
            if (CollectionUtils.isNotEmpty(userProfile.getPreferences())
                    && appConfigurationModel.getConsentSettings().getDirectMarketing() != null) {
                isSubscribedToDirectMarketing = isSubscribedToDirectMarketing(userProfile, appConfigurationModel);
            }
        }

        //creating Domain Model
        return new de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel(
                userProfile.getUid(),
                userProfile.getFirstName(),
                userProfile.getCommunityAccount(),
                isSubscribedToNewsletter,
                isSubscribedToDirectMarketing,
                isSubscribedToNewsLetterAndDirectMarketing,
                favouriteStoreId,
                favouriteStoreName,
                favouriteStoreAddress,
                userProfile.getSalesforceId(),
                userProfile.getMobileHandshake(),
                favouriteStoreIsoCode,
                favouriteStoreStreetLine,
                favouriteStorePostalCode,
                favouriteStoreTown
        );
    }

    /**
     * The first user preference whose id equals the configured direct marketing code decides,
     * through its opt-in value; the result is false when no preference matches.
     */
    private boolean isSubscribedToDirectMarketing(@NonNull UserProfileEntity userProfile, AppConfigurationModel appConfigurationModel) {
        return Stream.of(userProfile.getPreferences())
                .filter(userItem -> matchesDirectMarketingCode(appConfigurationModel, userItem))
                .findFirst()
                .map(UserPreference::getPreferenceOptin)
                .orElse(false);
    }

    /**
     * A preference matches on any newsletter code or on the direct marketing code, and the first
     * matching preference's opt-in decides.
     */
    private boolean isSubscribedToNewsLetterAndDirectMarketing(@NonNull UserProfileEntity userProfile, AppConfigurationModel appConfigurationModel) {
        return Stream.of(userProfile.getPreferences())
                .filter(userItem -> matchesNewsletterCodes(appConfigurationModel, userItem))
                .findFirst()
                .map(UserPreference::getPreferenceOptin)
                .orElse(false);
    }

    /**
     * Filters through matchesNewsletterAndDirectCodes, which compares the id only with the
     * configured newsletter codes and ignores the direct marketing code. The first match's opt-in
     * decides, and the result is false when nothing matches.
     */
    private boolean isSubscribedToNewsletter(@NonNull UserProfileEntity userProfile, AppConfigurationModel appConfigurationModel) {
        return Stream.of(userProfile.getPreferences())
                .filter(userItem -> matchesNewsletterAndDirectCodes(appConfigurationModel, userItem))
                .findFirst()
                .map(UserPreference::getPreferenceOptin)
                .orElse(false);
    }

    /**
     * Only reached when the direct marketing code is non-null, because mapItem checks that before
     * calling isSubscribedToDirectMarketing.
     */
    private static boolean matchesDirectMarketingCode(AppConfigurationModel appConfigurationModel, UserPreference userItem) {
        return userItem.getPreferenceId().equals(appConfigurationModel.getConsentSettings().getDirectMarketing());
    }

    /**
     * A direct-marketing id returns true whatever code is passed, so every newsletter code checked
     * for that id gives the same answer. A null direct marketing code is tolerated here, because
     * this path only requires the newsletter list.
     */
    private static boolean matchesEitherCode(UserPreference userItem, AppConfigurationModel appConfigurationModel, String code) {
        // Matches when the preference id equals the given code or the direct marketing code.
        String directMarketing = appConfigurationModel.getConsentSettings().getDirectMarketing();
        return code.equals(userItem.getPreferenceId()) || (directMarketing != null && directMarketing.equals(userItem.getPreferenceId()));
    }

    /**
     * Checks each configured newsletter code with matchesEitherCode, and anyMatch stops at the
     * first hit.
     */
    private static boolean matchesNewsletterCodes(AppConfigurationModel appConfigurationModel, UserPreference userItem) {
        return Stream.of(appConfigurationModel.getConsentSettings().getPreferences())
                .map(NewsLetterPreferences::getCodeText)
                .anyMatch(code -> matchesEitherCode(userItem, appConfigurationModel, code));
    }

    /**
     * A pure newsletter-code match: true when the user's preference id equals any configured code
     * text. Used by isSubscribedToNewsletter.
     */
    private static boolean matchesNewsletterAndDirectCodes(AppConfigurationModel appConfigurationModel, UserPreference userItem) {

        return Stream.of(appConfigurationModel.getConsentSettings().getPreferences())
                .map(NewsLetterPreferences::getCodeText)
                .anyMatch(code -> matchesUserCode(userItem, code));
    }

    /**
     * equals is called on the configured code, so a null preference id simply fails to match.
     */
    private static boolean matchesUserCode(UserPreference userItem, String code) {
        return code.equals(userItem.getPreferenceId());
    }
}
