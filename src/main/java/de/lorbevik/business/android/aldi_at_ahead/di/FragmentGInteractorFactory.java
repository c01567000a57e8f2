/*
 * Supplies a ListingInteractor by fetching a fragment, a CatalogInteractorImpl and a
 * GuestUserInteractor from their providers and passing them to
 * InteractorsModule.provideProductListInteractor. Code that already holds the three values can
 * call the static method directly, while the component uses the lazy get() path.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractorImpl;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.GuestUserInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.ListingInteractor;

import javax.inject.Provider;

public final class FragmentGInteractorFactory implements Provider<ListingInteractor> {

    private final Provider<Fragment> fragmentProvider;
    private final Provider<CatalogInteractorImpl> catalogInteractorProvider;
    private final Provider<GuestUserInteractor> guestUserInteractorProvider;

    public FragmentGInteractorFactory(Provider<Fragment> fragmentProvider,
            Provider<CatalogInteractorImpl> catalogInteractorProvider,
            Provider<GuestUserInteractor> guestUserInteractorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.catalogInteractorProvider = catalogInteractorProvider;
        this.guestUserInteractorProvider = guestUserInteractorProvider;
    }

    /**
     * Throws NullPointerException if the module method returns null, because the binding is not
     * declared nullable.
     */
    public static ListingInteractor provideFragmentGInteractor(Fragment fragment, CatalogInteractorImpl catalogInteractor,
            GuestUserInteractor guestUserInteractor) {
        return Preconditions.checkNotNullFromProvides(InteractorsModule.provideProductListInteractor(fragment, catalogInteractor, guestUserInteractor));
    }

    /**
     * Calls every provider on each invocation, so whether the interactor or its inputs are shared
     * depends on how those providers are scoped.
     */
    @Override
    public ListingInteractor get() {
        return provideFragmentGInteractor(fragmentProvider.get(), catalogInteractorProvider.get(),
                guestUserInteractorProvider.get());
    }

}
