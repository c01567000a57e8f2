/*
 * Runs the app-wide SDK setup during startup, once the superclass has injected the debug config
 * source and token repository. onCreate sets the night-mode policy, then configures the Adobe
 * mobile core, Twitter auth, display metrics, the restring and ViewPump libraries, Google Places
 * and the consent SDK, in that order. Every getResources call on the application is passed through
 * the restring library.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.libraries.places.api.Places;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AdobeSdkInitializer;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public abstract class BaseApplication extends ComponentApplication {

    @Inject
    DebugConfigDataSource debugDataSource;

    @Inject
    TokenRepository repository;

    private void initDebugTools() {
        if (Boolean.TRUE.equals(!BooleanConstants.TRUE)) {
            debugDataSource.loadConfig();
        }
    }

    private void initTwitter() {
        TwitterAuthConfig config = new TwitterAuthConfig(AppBuildConfig.getInstance().getTwitterConsumerKey(), AppBuildConfig.getInstance().getTwitterConsumerSecret());
        TwitterConfig.Builder builder = new TwitterConfig.Builder(this).twitterAuthConfig(config).debug(false);
        Twitter.initialize(builder.build());
    }

    private void applyNightMode() {
        // Up to API 30 (R) the app follows the system dark setting; from API 31 on it is always
        // light, e.g. SDK_INT 31 selects MODE_NIGHT_NO.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onCreate() {
        com.dynatrace.android.callback.a.i(this);
        // Must come first: ComponentApplication.onCreate injects debugDataSource and repository,
        // which later steps here read, such as the token passed to the consent SDK.
        super.onCreate();
        applyNightMode();

        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.VERBOSE);
        initDebugTools();
        AdobeSdkInitializer.initialize(this);
        initTwitter();
        initPresentationUtils();
        dev.b3nedikt.restring.Restring.init(this);
        dev.b3nedikt.viewpump.ViewPump.init(dev.b3nedikt.reword.RewordInterceptor.a);
        Places.initialize(getApplicationContext(), getPlacesApiKey());
        ConsentManager.startSdk(this,repository.getToken());
    }

    /**
     * @return the decoded google api key for the places api
     */
    private String getPlacesApiKey() {
        // The build-config value is Base64 text; Base64.decode throws IllegalArgumentException on
        // malformed input, which would abort onCreate.
        return new String(Base64.decode(AppBuildConfig.getInstance().getGooglePlacesKey(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private void initPresentationUtils() {
        DisplayUtils.loadDisplayMetrics(this);
    }

    @Override
    public Resources getResources() {
        // Hands the platform resources to the restring library and returns what it gives back in
        // their place.
        return dev.b3nedikt.restring.d.j(this, super.getResources());
    }
}
