/*
 * Redeems a voucher code against the current cart in two chained steps. The cart is fetched from
 * the cart repository and its summary title is taken as the cart id. That id and the voucher code
 * then go to the redemption repository. An error in either step fails the returned Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.redeemvoucher;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.redeemvoucher.RedeemVoucher;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;

public class RedeemVoucherUseCase implements ParamSingleUseCase<String, RedeemVoucher> {

    @androidx.annotation.NonNull
    private RedeemVoucherRepository redeemVoucher;

    @androidx.annotation.NonNull
    private CartRepository cartRepository;

    @Inject
    public RedeemVoucherUseCase(@NonNull RedeemVoucherRepository redeemVoucher, @NonNull CartRepository cartRepository) {
        this.redeemVoucher = redeemVoucher;
        this.cartRepository = cartRepository;
    }

    @NonNull
    @Override
    public Single<RedeemVoucher> executeWith(@NonNull String param) {

        // The redemption request starts only after the cart Single succeeds. For example, cart
        // title "abc" and code "X1" lead to redeemVoucher("X1", "abc").
        return cartRepository.getCart()
                .map(CartSummary::getTitle)
                .flatMap(cartId -> requestRedemption(param, cartId));
    }

    /**
     * Argument order matters: the voucher code comes first and the cart id second.
     */
    private SingleSource requestRedemption(String param, String cartId) throws Exception {
        return redeemVoucher.redeemVoucher(param, cartId);
    }
}
