/*
 * Injection entry point that InjectableActivity reaches by casting its generated component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

public interface ConfirmationEmailInjector {
    void inject(ConfirmationEmailActivity activity);
}
