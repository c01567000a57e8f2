/*
 * Copies the analytics consent screen's texts, link and timestamp from the configuration entity
 * into the screen model field by field, in the model constructor's positional order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConsentForAnalyticsScreenEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConsentForAnalyticsScreenModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class AnalyticsScreenDataMapper @Inject constructor() :
    AbstractMapper<ConsentForAnalyticsScreenEntity, ConsentForAnalyticsScreenModel>() {

    override fun map(analyticsScreenEntity: ConsentForAnalyticsScreenEntity): ConsentForAnalyticsScreenModel {
        // Only the two button labels get an empty-string default through ValueUtils.coalesce; the
        // titles, copy, link, accept and decline texts and the timestamp pass through as they are,
        // so a missing value among them reaches the model unchanged.
        return ConsentForAnalyticsScreenModel(
            analyticsScreenEntity.analyticsMoreInfoScreenTitle,
            analyticsScreenEntity.onboardingAnalyticsCopy,
            analyticsScreenEntity.analyticsMoreInfoScreenText,
            analyticsScreenEntity.analyticsMoreInfoLink,
            analyticsScreenEntity.onboardingAnalyticsAccept,
            analyticsScreenEntity.onboardingAnalyticsDecline,
            analyticsScreenEntity.onboardingAnalyticsTitle,
            analyticsScreenEntity.timestamp,
            ValueUtils.coalesce(analyticsScreenEntity.changeSettingsButtonLabel, ""),
            ValueUtils.coalesce(analyticsScreenEntity.saveChangesButtonLabel, "")
        )
    }

}
