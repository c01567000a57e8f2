/*
 * An empty implementation of the member-less ServiceProvider interface.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

public class DefaultServiceProvider implements ServiceProvider {
}
