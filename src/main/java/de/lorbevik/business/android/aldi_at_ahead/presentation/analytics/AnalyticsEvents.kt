/*
 * Sends login, logout and registration events to analytics. Each method gets a fresh map from
 * AnalyticsTracker.createContextData, puts the event key with the value "1" plus any extra fields,
 * and passes the map to trackAction under the same event name. trackAction adds the environment
 * tag before sending. Registration submit sends three actions in order, and completion resends
 * submit before complete. Web view pages go to PageTracker instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics

/**
 * This class used for triggering events
 */
class AnalyticsEvents {

    companion object {

        @JvmStatic
        fun trackLoginError() {
            // with(AnalyticsTracker) resolves to the class's companion object, so
            // createContextData and trackAction below are companion functions.
            with(AnalyticsTracker) {
                val contextData = createContextData()
                contextData.put("e_login_error", "1")
                trackAction("e_login_error", contextData)
            }
        }

        @JvmStatic
        fun trackLogin(type: String, customerId: String?) {
            with(AnalyticsTracker) {
                val contextData = createContextData()
                contextData.put("ev_logintype", type)
                contextData.put("e_login", "1")
                contextData.put("ev_loginstatus", "LoggedIn")
                // The map's value type allows null, so a null customerId is stored under
                // ev_customerid as is.
                contextData.put("ev_customerid", customerId)
                trackAction("e_login", contextData)
            }
        }

        fun trackLogout(customerId: String) {
            with(AnalyticsTracker) {
                val contextData = createContextData()
                contextData.put("e_logout", "1")
                contextData.put("ev_customerid", customerId)
                trackAction("e_logout", contextData)
            }
        }

        @JvmStatic
        fun trackRegistrationStart() {
            with(AnalyticsTracker) {
                val contextData = createContextData()
                contextData.put("e_registration_start", "1")
                trackAction("e_registration_start", contextData)
            }
        }

        fun trackRegistrationSubmit() {
            with(AnalyticsTracker) {
                val contextData = createContextData()
                contextData.put("e_registration_submit", "1")
                trackAction("e_registration_submit", contextData)

                // Each follow-up action gets its own map, so keys from the submit action are not
                // sent again with the terms or privacy actions.
                val termsContextData = createContextData()
                termsContextData.put("e_terms_conditions", "1")
                trackAction("e_terms_conditions", termsContextData)

                val privacyContextData = createContextData()
                privacyContextData.put("e_privacy_declaration", "1")
                trackAction("e_privacy_declaration", privacyContextData)
            }
        }

        fun trackRegistrationComplete() {
            with(AnalyticsTracker) {
                // A submit action is always sent before the complete action, each with its own
                // separate map.
                val submitContextData = createContextData()
                val completeContextData = createContextData()
                submitContextData.put("e_registration_submit", "1")
                trackAction("e_registration_submit", submitContextData)
                completeContextData.put("e_registration_complete", "1")
                trackAction("e_registration_complete", completeContextData)
            }
        }

        fun trackWebViewPage(pageName: String, pageType: String, title: String?, isLoggedIn: Boolean) {
            // Only the page name, page type, title and login state come from the caller; the
            // remaining arguments are fixed as null or empty strings.
            PageTracker.trackPageView(pageName, pageType, null, title, "", isLoggedIn, "")
        }
    }
}
