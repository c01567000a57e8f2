/*
 * Builds the presentation-layer ConfigurationInteractor, a different type from the domain
 * ConfigurationInteractor used by FragmentHInteractorFactory. It passes a fragment plus three
 * permission-related interactors to InteractorsModule.providePermissionToggleInteractor. All four
 * inputs come from providers read on each get(), and the module method is static, so no module
 * instance is held.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsConsentInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PermissionsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CombinedPermissionInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ConfigurationInteractor;

import javax.inject.Provider;

public final class InteractorFragmentFactory implements Provider<ConfigurationInteractor> {

    private final Provider<Fragment> fragmentProvider;
    private final Provider<PermissionsInteractor> permissionsInteractorProvider;
    private final Provider<AnalyticsConsentInteractor> analyticsConsentInteractorProvider;
    /**
     * Despite its name, this field holds the CombinedPermissionInteractor, which is passed as the
     * fourth argument to providePermissionToggleInteractor.
     */
    private final Provider<CombinedPermissionInteractor> permissionsInteractor2Provider;

    public InteractorFragmentFactory(Provider<Fragment> fragmentProvider,
            Provider<PermissionsInteractor> permissionsInteractorProvider,
            Provider<AnalyticsConsentInteractor> analyticsConsentInteractorProvider,
            Provider<CombinedPermissionInteractor> permissionsInteractor2Provider) {
        this.fragmentProvider = fragmentProvider;
        this.permissionsInteractorProvider = permissionsInteractorProvider;
        this.analyticsConsentInteractorProvider = analyticsConsentInteractorProvider;
        this.permissionsInteractor2Provider = permissionsInteractor2Provider;
    }

    public static ConfigurationInteractor provideFragmentInteractor(Fragment fragment, PermissionsInteractor permissionsInteractor,
            AnalyticsConsentInteractor analyticsConsentInteractor, CombinedPermissionInteractor permissionsInteractor2) {
        // A null from the module method triggers a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(InteractorsModule.providePermissionToggleInteractor(fragment, permissionsInteractor, analyticsConsentInteractor, permissionsInteractor2));
    }

    @Override
    public ConfigurationInteractor get() {
        // Evaluates the providers in argument order: fragment, permissions, analytics consent,
        // then combined permissions.
        return provideFragmentInteractor(fragmentProvider.get(), permissionsInteractorProvider.get(),
                analyticsConsentInteractorProvider.get(), permissionsInteractor2Provider.get());
    }

}
