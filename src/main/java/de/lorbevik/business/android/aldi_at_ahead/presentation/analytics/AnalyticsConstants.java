/*
 * A final class that declares no fields, constants or methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.analytics;

public final class AnalyticsConstants {

}
