/*
 * Builds CartDataMapper instances from javax.inject providers: each get() pulls a
 * CartEntryDataMapper and a PriceMapper from the stored providers and passes them to create, which
 * constructs a new mapper on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import javax.inject.Provider;

public final class CartDataMapperFactory implements Provider {
    private Provider<CartEntryDataMapper> cartEntryDataMapperProvider;
    private Provider<PriceMapper> priceDataMapperProvider;

    public CartDataMapperFactory(Provider<CartEntryDataMapper> cartEntryDataMapperProvider,
                                 Provider<PriceMapper> priceDataMapperProvider) {
        this.cartEntryDataMapperProvider = cartEntryDataMapperProvider;
        this.priceDataMapperProvider = priceDataMapperProvider;
    }

    /**
     * The first argument is typed Object and then cast, so any value that is not a
     * CartEntryDataMapper fails with ClassCastException.
     */
    public static CartDataMapper create(Object cartEntryDataMapper, PriceMapper priceDataMapper) {
        return new CartDataMapper((CartEntryDataMapper) cartEntryDataMapper, priceDataMapper);
    }

    @Override
    public CartDataMapper get() {
        return create(cartEntryDataMapperProvider.get(), priceDataMapperProvider.get());
    }
}
