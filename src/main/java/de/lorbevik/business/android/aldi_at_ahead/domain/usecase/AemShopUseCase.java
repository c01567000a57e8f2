/*
 * Exposes the shop tile list through the single-result use-case contract by handing each call
 * straight to the injected ShopRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShopRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class AemShopUseCase implements SingleUseCase<ShopTiles> {


    @NonNull
    private final ShopRepository repository;


    @Inject
    AemShopUseCase(@NonNull ShopRepository repository) {
        this.repository = repository;
    }


    @NonNull
    @Override
    public Single<ShopTiles> execute() {
        // No caching or mapping happens here, so every subscription repeats whatever work getShops
        // does.
        return repository.getShops();
    }
}
