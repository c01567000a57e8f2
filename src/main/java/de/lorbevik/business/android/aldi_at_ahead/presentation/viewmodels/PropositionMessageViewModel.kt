/*
 * Pairs a message text with a quantity as one immutable value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels

data class PropositionMessageViewModel(val message: String, val quantity: Int)
