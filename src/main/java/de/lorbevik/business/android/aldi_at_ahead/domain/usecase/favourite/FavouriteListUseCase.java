/*
 * Returns the favourite products by passing the shouldUpdate flag unchanged to
 * FavouriteProductsUseCase, so its result, errors and update behaviour are exactly those of that
 * use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * The use case is responsible to load favourite list products using loadFavouriteProducts
 */
public class FavouriteListUseCase implements ParamSingleUseCase<Boolean, List<MyListItemOfflineModel>> {

    @NonNull
    private final FavouriteProductsUseCase favouriteProductsUseCase;

    @Inject
    public FavouriteListUseCase(@NonNull FavouriteProductsUseCase favouriteProductsUseCase) {
        this.favouriteProductsUseCase = favouriteProductsUseCase;
    }

    @NonNull
    @Override
    public Single<List<MyListItemOfflineModel>> executeWith(@NonNull Boolean shouldUpdate) {
        return favouriteProductsUseCase.executeWith(shouldUpdate);
    }
}
