/*
 * Sets up the Adobe mobile SDK in one static call: it passes a configuration source to MobileCore,
 * collects eight extension objects in a list and hands that list to MobileCore together with a
 * callback that only logs. Every exception thrown along the way is caught and logged as a warning,
 * so a failure here does not reach the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdobeSdkInitializer {

    @SuppressWarnings("checkstyle:FinalParameters")
    public static void initialize(Context applicationContext) {
        try {
            // The branch is decided by BooleanConstants.TRUE: when it equals Boolean.TRUE the key
            // from AppBuildConfig is passed, otherwise a file name looked up from the application
            // context.
            if (Boolean.TRUE.equals(BooleanConstants.TRUE)) {
                MobileCore.d(AppBuildConfig.getInstance().getAdobeCampaignClassicKey());
            } else {
                MobileCore.e(AppInfoUtils.getAdobeConfigFileName(applicationContext));
            }

            final List extensions = new ArrayList<>();
            extensions.add(Lifecycle.a);
            extensions.add(Signal.a);
            extensions.add(UserProfile.a);
            extensions.add(Identity.a);
            extensions.add(Analytics.a);
            extensions.add(Target.a);
            extensions.add(Media.a);
            extensions.add(CampaignClassic.a);

            MobileCore.o(extensions, AdobeSdkInitializer::onSdkReady);
        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            Timber.w(e.getMessage());
        }
    }

    private static void onSdkReady(Object o) {
        Timber.d("SDK Initialised");
    }

    private AdobeSdkInitializer() {
    }
}
