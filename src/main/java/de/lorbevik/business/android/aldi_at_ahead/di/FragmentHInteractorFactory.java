/*
 * Supplies a MyListInteractor by handing a fragment, a domain ConfigurationInteractor and a
 * ShopInteractor to InteractorsModule.provideRecipeListInteractor. The module method is static, so
 * the factory keeps only providers and no module instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShopInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.MyListInteractor;

import javax.inject.Provider;

public final class FragmentHInteractorFactory implements Provider<MyListInteractor> {

    private final Provider<Fragment> fragmentProvider;
    private final Provider<ConfigurationInteractor> configurationInteractorProvider;
    private final Provider<ShopInteractor> shopInteractorProvider;

    public FragmentHInteractorFactory(Provider<Fragment> fragmentProvider,
            Provider<ConfigurationInteractor> configurationInteractorProvider,
            Provider<ShopInteractor> shopInteractorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.configurationInteractorProvider = configurationInteractorProvider;
        this.shopInteractorProvider = shopInteractorProvider;
    }

    public static MyListInteractor provideFragmentHInteractor(Fragment fragment, ConfigurationInteractor configurationInteractor,
            ShopInteractor shopInteractor) {
        // A null from provideRecipeListInteractor is rejected here with a NullPointerException and
        // never reaches the injection point.
        return Preconditions.checkNotNullFromProvides(InteractorsModule.provideRecipeListInteractor(fragment, configurationInteractor, shopInteractor));
    }

    @Override
    public MyListInteractor get() {
        // Providers are read left to right, fragment first, and nothing is cached, so every call
        // goes through the module method again.
        return provideFragmentHInteractor(fragmentProvider.get(), configurationInteractorProvider.get(),
                shopInteractorProvider.get());
    }

}
