/*
 * Carries the texts for the analytics consent onboarding prompt and its more-info screen, plus
 * button labels and a timestamp, compared by value as a data class.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration

data class ConsentForAnalyticsScreenModel(
    val analyticsMoreInfoScreenTitle: String,
    val onboardingAnalyticsCopy: String,
    val analyticsMoreInfoScreenText: String,
    val analyticsMoreInfoLink: String,
    val onboardingAnalyticsAccept: String,
    val onboardingAnalyticsDecline: String,
    val onboardingAnalyticsTitle: String,
    val timestamp: Long,
    val changeSettingsLabel: String,
    val saveSettingsLabel: String
)
