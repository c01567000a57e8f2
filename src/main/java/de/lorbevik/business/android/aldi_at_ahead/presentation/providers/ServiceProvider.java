/*
 * A marker interface with no members, implemented by DefaultServiceProvider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

public interface ServiceProvider {
}
