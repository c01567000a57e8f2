/*
 * Wraps the Adobe MobileCore and Dynatrace SDK calls. The injected singleton reads the privacy
 * consent synchronously and offers a Completable that sets it. The companion's event helpers take
 * a map from createContextData, stamp it with an environment label and hand it to MobileCore.
 * startDynatrace either configures and starts Dynatrace or turns its data collection off,
 * depending on consent and country.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics

import android.app.Activity
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.PrivacyCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugEnvironment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import io.reactivex.Completable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor() {

    /**
     * Blocks the calling thread on the latch until MobileCore answers through call or fail; if
     * neither runs, await never returns. The result is true only when a privacyCallback was given
     * and the status value equals OPT_IN, ignoring case.
     */
    fun applyPrivacyConsent(privacyCallback: PrivacyCallback?): Boolean {

        // Check if the user has opted in then return the boolean
        val userOptedInText = false
        // A one-element array lets the anonymous callback write the result back to this function.
        val userOptedIn = booleanArrayOf(userOptedInText)
        val statusReceived = CountDownLatch(1)

        MobileCore.getPrivacyStatus(object : AdobeCallbackWithError<MobilePrivacyStatus> {

            override fun call(mobilePrivacyStatus: MobilePrivacyStatus?) {
                // Without a privacyCallback the status is ignored and the result stays false.
                privacyCallback?.let {
                    userOptedIn[0] = mobilePrivacyStatus?.value.equals(MobilePrivacyStatus.OPT_IN.value, true)
                    // A null status leaves the result false and skips onPrivacyStatusChanged.
                    mobilePrivacyStatus?.run(privacyCallback::onPrivacyStatusChanged)
                }
                statusReceived.countDown()
            }

            override fun fail(adobeError: AdobeError) {
                // On failure the result stays false, and the caller gets onPrivacyRequestDone
                // instead of a status.
                privacyCallback?.onPrivacyRequestDone()
                statusReceived.countDown()
            }
        })
        statusReceived.await()
        return userOptedIn[0]
    }

    /**
     * fromAction defers setPrivacyStatus until subscription, and every subscription sets the
     * status again.
     */
    fun privacyStatusCompletable(trackingConsent: Boolean): Completable =
        Completable.fromAction { setPrivacyStatus(trackingConsent) }

    companion object {

        /**
         * Any StockStatus not listed here yields an empty string.
         */
        fun stockStatusValue(stockType: StockStatus): String {

            return when (stockType) {
                StockStatus.AVAILABLE -> "instock"
                StockStatus.LOW_STOCK -> "lowstock"
                StockStatus.SOLD_OUT -> "outofstock"
                else -> ""
            }
        }

        @JvmStatic
        fun trackAction(action: String, contextData: MutableMap<String, String?>) {
            val environment = getEnvironmentName()
            // Writes into the caller's map, so the passed map is changed. Builds not matched in
            // getEnvironmentName get an empty label.
            contextData["ev_app_environm"] = environment
            MobileCore.s(action, contextData)
        }

        /**
         * Stamps the map the same way as trackAction, but forwards it to MobileCore.t.
         */
        @JvmStatic
        fun trackState(action: String, contextData: MutableMap<String, String?>) {
            val environment = getEnvironmentName()
            contextData["ev_app_environm"] = environment
            MobileCore.t(action, contextData)
        }

        @JvmStatic
        fun createContextData(): MutableMap<String, String?> {
            return HashMap()
        }

        /**
         * Example: an environment of "qa2" matches QA2 ignoring case and yields "QA"; any name not
         * listed yields "".
         */
        private fun getEnvironmentName(): String {
            val environment = DebugEnvironment.environment
            return when {
                environment.equals(BuildEnvironment.TEST1.name, ignoreCase = true) ||
                        environment.equals(BuildEnvironment.TEST2.name, ignoreCase = true) -> "TEST"
                environment.equals(BuildEnvironment.HOTFIX.name, ignoreCase = true) -> "HOTFIX"
                environment.equals(BuildEnvironment.QA1.name, ignoreCase = true) ||
                        environment.equals(BuildEnvironment.QA2.name, ignoreCase = true) -> "QA"
                else -> ""
            }
        }

        /**
         * Dynatrace starts only when consent is true and CountryCode.COUNTRY_DE.get() equals "de"
         * ignoring case; both other branches call disableDynatrace.
         */
        fun startDynatrace(adobeTrackingConsent: Boolean, activity: Activity) {
            if (adobeTrackingConsent) {
                if ("de".equals(CountryCode.COUNTRY_DE.get(), true)) {
                    val trackingProduction = BooleanConstants.TRUE

                    // This flag selects which pair of app id and beacon URL is used.
                    val dynatraceAppId = if (trackingProduction) {
                        "DYNATRACE_APP_ID_PRODUCTION"
                    } else {
                        "DYNATRACE_APP_ID"
                    }
                    val dynatraceUrl = if (trackingProduction) {
                        "https://beacon-production.example/mbeacon"
                    } else {
                        "https://beacon.example/mbeacon"
                    }

                    // Options carrying DataCollectionLevel.PERFORMANCE are passed to Dynatrace
                    // before the startup call below.
                    val configuration = UserPrivacyOptions.e().g(DataCollectionLevel.PERFORMANCE).f(true).d()
                    Dynatrace.b(configuration)

                    Dynatrace.j(
                        activity,
                        DynatraceConfigurationBuilder(dynatraceAppId, dynatraceUrl).j(true)
                            .d(true).i(true).c(true).a()
                    )
                } else {
                    disableDynatrace()
                }
            } else {
                disableDynatrace()
            }
        }

        private fun disableDynatrace() {
            // Passes options built with DataCollectionLevel.OFF, then calls Dynatrace.h.
            Dynatrace.b(UserPrivacyOptions.e().g(DataCollectionLevel.OFF).d())
            Dynatrace.h()
        }

        @JvmStatic
        private fun setPrivacyStatus(trackingConsent: Boolean) {
            // True maps to OPT_IN and false to OPT_OUT; no other status is set from here.
            MobileCore.setPrivacyStatus(if (trackingConsent) MobilePrivacyStatus.OPT_IN else MobilePrivacyStatus.OPT_OUT)
        }
    }
}
