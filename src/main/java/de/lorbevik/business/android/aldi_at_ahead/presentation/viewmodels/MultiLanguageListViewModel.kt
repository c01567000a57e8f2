/*
 * Carries one language's code and labels. The isModified flag is left out of equality.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels

data class MultiLanguageListViewModel(
    val languageCode: String,
    val languageLabel: String,
    val titleLabel: String,
    val saveCtaLabel: String
) {
    var isModified: Boolean = false
}
