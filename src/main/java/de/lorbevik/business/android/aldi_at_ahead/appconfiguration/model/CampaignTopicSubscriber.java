/*
 * Registers the device with the CampaignClassic SDK at most once per 60-day window.
 * syncConfiguration reads a start timestamp kept in AppSettingsStore. When that timestamp is unset
 * or old, the method stores the current time, reads the language selection synchronously and
 * starts an asynchronous chain. The chain fetches the Firebase Messaging token, then uses either
 * the non-empty emailBody as the id or the Firebase Installations id, and sends uppercased country
 * and language codes with both values. resetSyncTimestamp zeroes the timestamp so that the next
 * syncConfiguration call registers again.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.CampaignClassic;
import com.google.firebase.messaging.FirebaseMessaging;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CampaignTopicSubscriber {

    @NonNull
    private final GetLanguageSelectionUseCase fetchConfigUseCase;
    @NonNull
    private final AppSettingsStore configurationDataSource;
    @NonNull
    private final AuthCredentialsDataSource settingsDataSource;

    @Inject
    public CampaignTopicSubscriber(@NonNull AppSettingsStore configurationDataSource,
                                   @NonNull AuthCredentialsDataSource settingsDataSource,
                                   @NonNull GetLanguageSelectionUseCase fetchConfigUseCase) {
        this.configurationDataSource = configurationDataSource;
        this.settingsDataSource = settingsDataSource;
        this.fetchConfigUseCase = fetchConfigUseCase;
    }

    /**
     * Example: a timestamp stored 61 days ago gives 61 × 86,400,000 ms, and dividing by 86,400,000
     * gives 61, so the method registers; at 59 days it returns without doing anything. The
     * timestamp is saved before the sends, which run later in Task callbacks, so the window
     * restarts even if a token or id fetch then fails.
     */
    public void syncConfiguration(String emailBody) {
        long storedTimeStamp = configurationDataSource.getSessionStartTime();
        Date currentDate = new Date();
        long currentTimestamp = currentDate.getTime();

        // Calculate the difference in milliseconds
        long timeDifference = currentTimestamp - storedTimeStamp;

// Calculate the difference in days
        long daysDifference = timeDifference / (1000 * 60 * 60 * 24);

        // App config timestamp is 0 or greater than two months then only register
        if (storedTimeStamp == 0 || daysDifference >= 60) {
            configurationDataSource.setSessionStartTime(currentTimestamp);
            // blockingGet blocks the calling thread until the use case emits, and it rethrows any
            // error from the use case here.
            String language = fetchConfigUseCase.execute().
                    blockingGet();
            if (!TextUtils.isEmpty(emailBody)) {
                sendCampaignEventForTopic(emailBody, language);
            } else {
                sendCampaignEventForLanguage(language);
            }
        }
    }

    private static void sendEventWithLanguage(String language, String token) {
        com.google.firebase.installations.FirebaseInstallations.getInstance().getId()
                .addOnSuccessListener(id -> sendCampaignEvent(token, id, language));
    }

    private static void sendEventWithIdAndLanguage(String id, String language, String token) {
        sendCampaignEvent(token, id, language);
    }

    /**
     * The country code is fixed to "DE"; upper-casing with Locale.ROOT keeps both codes
     * independent of the device locale.
     */
    private static void sendCampaignEvent(String token, String id, String language) {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("countryCode", "de".toUpperCase(Locale.ROOT));
        eventData.put("languageCode", language.toUpperCase(Locale.ROOT));

        CampaignClassic.b(token, id, eventData);
    }


    public static void sendCampaignEventForLanguage(@NonNull String language) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> sendEventWithLanguage(language, token));
    }

    public static void sendCampaignEventForTopic(@NonNull String id, @NonNull String language) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> sendEventWithIdAndLanguage(id, language, token));
    }

    public void resetSyncTimestamp() {
        configurationDataSource.setSessionStartTime(0);
    }
}
