/*
 * Final dialog type that adds nothing to BaseMessageDialog and inherits all of its behaviour.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog;

public final class InfoDialog extends BaseMessageDialog {}
