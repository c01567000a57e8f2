/*
 * Lets HiltBaseFragment inject a PermissionToggleFragment through the generated component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public interface PermissionToggleInjector {
    void injectFragment(PermissionToggleFragment fragment);

}
