/*
 * Switches environment as one Completable that runs five use cases in a fixed order: logout, then
 * the configuration cache clear, then the favourites sync, recent-searches clear and shopping-list
 * save. All five come in through the injected constructor. Because the steps are joined with
 * andThen, the caller sees completion only after every step succeeds, and the first error ends the
 * chain and is passed on.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.environmentswitch;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.FetchConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.search.ClearRecentSearchesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.shoppinglist.SaveShoppingListUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SwitchEnvironmentUseCase implements CompletableUseCase {

    @NonNull
    private final LogoutUseCase authUseCase;

    @NonNull
    private final FetchConfigurationUseCase configurationUseCase;

    @NonNull
    private final SyncFavouritesUseCase storeSwitchUseCase;

    @NonNull
    private final ClearRecentSearchesUseCase searchUseCase;

    @NonNull
    private final SaveShoppingListUseCase shoppingListUseCase;

    @Inject
    public SwitchEnvironmentUseCase(@NonNull LogoutUseCase authUseCase,
                                    @NonNull FetchConfigurationUseCase configurationUseCase,
                                    @NonNull SyncFavouritesUseCase storeSwitchUseCase,
                                    @NonNull ClearRecentSearchesUseCase searchUseCase,
                                    @NonNull SaveShoppingListUseCase shoppingListUseCase) {
        this.authUseCase = authUseCase;
        this.configurationUseCase = configurationUseCase;
        this.storeSwitchUseCase = storeSwitchUseCase;
        this.searchUseCase = searchUseCase;
        this.shoppingListUseCase = shoppingListUseCase;
    }

    @NonNull
    @Override
    public Completable execute() {
        // A failing logout, for example, means the configuration, favourites, search and
        // shopping-list steps are never subscribed. The five execute() calls themselves run now,
        // while the chain is built; andThen only defers subscribing to each returned Completable
        // until the one before it completes.
        return authUseCase.execute()
                .andThen(configurationUseCase.execute())
                .andThen(storeSwitchUseCase.execute())
                .andThen(searchUseCase.execute())
                .andThen(shoppingListUseCase.execute());
    }
}
