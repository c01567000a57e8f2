/*
 * Contract that the object returned by generatedComponent() must implement, so that injectOnce can
 * fill NewsPermissionFragment's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

public interface NewsPermissionFragmentInjector {

    void inject(NewsPermissionFragment fragment);

}
