/*
 * Decides which registration components and checkboxes show. Each decision combines a flag from
 * the newsletter config with whether the newsletter component is displayed, and a null config
 * makes every flag false. While account creation is enabled, the rating and terms getters return
 * empty ActionConfig objects and their visibility checks return false. Equality, hash and toString
 * are written by hand over the six stored constructor values and leave out the ready flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig

@Suppress("LongParameterList")
class RegistrationUserNameViewModel(
    private val usernameComponent: ActionConfig,
    private val newsLetterComponent: ActionConfig,
    registrationTermsComponent: ActionConfig,
    ratingComponent: ActionConfig,
    private val createAccountComponent: ActionConfig,
    private val newsLetterConfig: NewsLetterConfig?

) {

    // Stored as given; the public getters below replace them while account creation is enabled
    private val registrationTermsConfig: ActionConfig = registrationTermsComponent
    private val ratingConfig: ActionConfig = ratingComponent

    /**
     * This flag is mutable and not part of equals or hashCode, so two models that differ only in
     * readiness compare equal.
     */
    private var ready: Boolean = false

    /**
     * While account creation is enabled, every read builds a new empty ActionConfig instead of
     * returning the stored one.
     */
    val ratingComponent: ActionConfig
        get() = if (!isCreateAccountEnabled) ratingConfig else ActionConfig()

    val registrationTermsComponent: ActionConfig
        get() = if (!isCreateAccountEnabled) registrationTermsConfig else ActionConfig()

    fun getUsernameComponent(): ActionConfig = usernameComponent

    /**
     * Example: the direct-marketing flag is true and the component is displayed, but the
     * create-account flag is also true, so the result is false.
     */
    fun isRegistrationTermsVisible(): Boolean {
        val isDirect = newsLetterConfig?.isCheckDirectMarketing ?: false
        return (!isCreateAccountEnabled) && isDirect && newsLetterComponent.isDisplay()
    }

    /**
     * Only the combined newsletter-and-direct-marketing flag counts here; the newsletter flag or
     * the direct-marketing flag alone does not make rating visible.
     */
    fun isRatingVisible(): Boolean {
        val isNewsLetterAndDirect = newsLetterConfig?.isCheckNewsLetterAndDirectMarketing ?: false
        return (!isCreateAccountEnabled) && isNewsLetterAndDirect && newsLetterComponent.isDisplay()
    }

    /**
     * The other getters depend on this value. The combined terms flag alone is not enough, because
     * the newsletter component must also be displayed.
     */
    val isCreateAccountEnabled: Boolean
        get() {
            val isDirectAndTerms = newsLetterConfig?.isCheckDirectMarketingAndTermsAndPrivacy ?: false
            return isDirectAndTerms && newsLetterComponent.isDisplay()
        }

    val isNewsLetterEnabled: Boolean
        get() {
            // A null config, or a displayed component with the flag false, both give false.
            val isCheckNews = newsLetterConfig?.isCheckNewsLetter ?: false
            return isCheckNews && newsLetterComponent.isDisplay()
        }

    /** The direct-marketing checkbox shows when the config asks for it and the newsletter component is displayed. */
    val isNewsLetterDmEnabled: Boolean
        get() {
            val isCheckDirect = newsLetterConfig?.isCheckDirectMarketing ?: false
            return isCheckDirect && newsLetterComponent.isDisplay()
        }

    fun isReady(): Boolean = ready

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /**
     * Compares the stored configs rather than the public getters, so the result does not depend on
     * the create-account state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationUserNameViewModel) return false

        if (usernameComponent != other.usernameComponent) return false
        if (newsLetterComponent != other.newsLetterComponent) return false
        if (registrationTermsConfig != other.registrationTermsConfig) return false
        if (ratingConfig != other.ratingConfig) return false
        if (createAccountComponent != other.createAccountComponent) return false
        if (newsLetterConfig != other.newsLetterConfig) return false

        return true
    }

    /**
     * Hashes the same six values that equals compares. A null newsletter config adds 0.
     */
    override fun hashCode(): Int {
        var result = usernameComponent.hashCode()
        result = 31 * result + newsLetterComponent.hashCode()
        result = 31 * result + registrationTermsConfig.hashCode()
        result = 31 * result + ratingConfig.hashCode()
        result = 31 * result + createAccountComponent.hashCode()
        result = 31 * result + (newsLetterConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the stored configs under the names of the public getters, not the values those
     * getters currently return.
     */
    override fun toString(): String {
        return "RegistrationUserNameViewModel(" +
                "usernameComponent=$usernameComponent, " +
                "newsLetterComponent=$newsLetterComponent, " +
                "registrationTermsComponent=$registrationTermsConfig, " +
                "ratingComponent=$ratingConfig, " +
                "createAccountComponent=$createAccountComponent, " +
                "newsLetterConfig=$newsLetterConfig" +
                ")"
    }
}
