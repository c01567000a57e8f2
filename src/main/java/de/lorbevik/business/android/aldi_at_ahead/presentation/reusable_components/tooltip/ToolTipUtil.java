/*
 * Declares an empty final class with no fields or methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tooltip;

public final class ToolTipUtil {}
