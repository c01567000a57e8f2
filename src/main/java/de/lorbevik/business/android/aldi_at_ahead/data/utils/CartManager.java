/*
 * Cart operations defer their work to subscription and first resolve the current cart through
 * getOrCreateCart: the anonymous user's cart comes from the stored guid, a logged-in user's from a
 * blocking list of their carts, picking one not in amendment mode. Adding, changing and deleting
 * find the matching entry by product code, attached service entries and pin code, then call the
 * update, delete or add endpoint. After a change the count is recomputed through blocking cart
 * reloads and a refresh is requested. The stored cart id, cartCount, cartCountSubject and the
 * app-wide CartManager singleton are state that most paths update.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.Cart;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartEntry;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartListResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartEntryListDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartCodeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartMergeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartOwnerRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartQuantityRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartSessionRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartUserIdRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartUserRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Cart repository: finds or creates the current cart for anonymous or logged-in users, keeps its
 * id in CartLocalDataSource and publishes the unit count through cartCountSubject and the app-wide CartManager.
 */
public class CartManager implements CartRepository {

    private CartDataSource cartDataSource;
    private CartLocalDataSource cartLocalDataSource;
    private RefreshManager refreshUseCase;
    private CartDataMapper cartMapper;
    private CartEntryListDataMapper cartEntryMapper;
    private AuthCredentialsDataSource userSessionDataSource;
    /**
     * A BehaviorSubject replays the last published count to each new subscriber of
     * observeCartCount.
     */
    private Subject<Integer> cartCountSubject = BehaviorSubject.create();
    /**
     * Last known unit count, set whenever a cart is loaded or changed; observeCartCount emits it
     * first.
     */
    private Integer cartCount = 0;
    /**
     * Receives the count read by the second cart load in updateCartCount.
     */
    private int lastQuantity = 0;

    @Inject
    public CartManager(CartDataSource cartDataSource, CartLocalDataSource cartLocalDataSource, AuthCredentialsDataSource userSessionDataSource,
                       RefreshManager refreshUseCase, CartDataMapper cartMapper, CartEntryListDataMapper cartEntryMapper) {
        this.cartDataSource = cartDataSource;
        this.cartLocalDataSource = cartLocalDataSource;
        this.userSessionDataSource = userSessionDataSource;
        this.refreshUseCase = refreshUseCase;
        this.cartMapper = cartMapper;
        this.cartEntryMapper = cartEntryMapper;
    }

    /**
     * Returns the logged-in user's id, or the literal "anonymous" when there are no credentials;
     * isAnonymous compares against the same literal, so this value selects every anonymous path.
     */
    private static String getUserId(AuthCredentialsDataSource userSessionDataSource) {
        return userSessionDataSource.getAuthCredentials() != null ? userSessionDataSource.getAuthCredentials().getUserId() : "anonymous";
    }

    /**
     * Case-insensitive, so product types "SERVICE" and "service" both count as service entries.
     */
    private static boolean isServiceEntry(CartEntry entry) {
        return entry.getProduct().getProductType().equalsIgnoreCase("SERVICE");
    }

    private static String getEntryCode(CartEntry entry) {
        return entry.getProduct().getCode();
    }

    /**
     * Passes noCreate=true, so an anonymous user with no stored cart id gets an empty Cart instead
     * of a new server cart; defer reads the user id at subscription, not at call time.
     */
    public Single<CartSummary> observeCart() {
        return Single.defer(() -> getOrCreateCart(getUserId(userSessionDataSource), true)
                .map(cartMapper::map)
                .doOnSuccess(cartModel -> {
                    cartCount = cartModel.getCount();
                    cartCountSubject.onNext(cartModel.getCount());
                    de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setCart(cartModel);
                }));
    }

    @Override
    public Observable<Integer> observeCartCount() {
        // startWith takes cartCount when this method is called and sits outside
        // distinctUntilChanged, so a subscriber can get that value and then the same value again
        // from the subject's replay.
        return cartCountSubject.distinctUntilChanged().startWith(cartCount);
    }

    @Override
    public io.reactivex.Completable clearCart() {
        // Runs at call time, not on subscription, and only resets the in-memory count and the
        // app-wide cart; the stored cart id and the server cart stay as they are.
        cartCount = 0;
        cartCountSubject.onNext(cartCount);
        de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().reset();
        return io.reactivex.Completable.complete();
    }

    @Override
    public Single<CartSummary> getCart() {
        // Same as observeCart but with noCreate=false, so an anonymous user without a stored id
        // gets a newly created cart.
        return Single.defer(() -> getOrCreateCart(getUserId(userSessionDataSource), false)
                .map(cartMapper::map)
                .doOnSuccess(itemCollection -> {
                    cartCount = itemCollection.getCount();
                    cartCountSubject.onNext(cartCount);
                    de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setCart(itemCollection);
                }));
    }

    @Override
    public Single<Boolean> isCartEmpty() {
        // Answers with the local data source's isEnabled flag, read when this method is called.
        return Single.just(cartLocalDataSource.isEnabled());
    }

    @Override
    public Single<CartSummary> refreshCart() {
        // Unlike getCart, this never creates a cart when no id is stored; fetchCartOrEmpty then
        // yields a Cart whose guid is empty.
        return Single.defer(() -> fetchCartOrEmpty(getUserId(userSessionDataSource))
                .map(cartMapper::map)
                .doOnSuccess(model -> {
                }));
    }

    /**
     * The stored value is a guid for anonymous carts and a code for a logged-in user's cart;
     * either one is passed to getCart here.
     */
    private Single<Cart> fetchCartOrEmpty(String userId) {
        String guid = cartLocalDataSource.getValue();
        if (!guid.isEmpty()) {
            // Retried once; if the second attempt fails too, the stored id is cleared and
            // getOrCreateCart resolves the cart instead, which can create a new one.
            return cartDataSource.getCart(guid, new CartOwnerRequest(userId, isAnonymous(userId))).retry(1L)
                    .onErrorResumeNext(throwable -> {
                        cartLocalDataSource.setValue("");
                        return getOrCreateCart(userId, false);
                    });
        }
        Cart emptyCart = new Cart();
        emptyCart.setGuid("");
        return Single.just(emptyCart);
    }

    /**
     * Anonymous with a stored guid: fetch it; a 400 response clears the id and recurses, and the
     * recursion, now with no id and noCreate false, creates a new cart, while any other failure
     * yields an empty Cart. Anonymous without a stored guid: noCreate chooses between an empty
     * Cart and creating a cart whose guid is stored. Logged-in users go to loadOrCreateCart, which
     * blocks the calling thread.
     */
    private Single<Cart> getOrCreateCart(String user, boolean noCreate) {
        // Clears the sync flag first; for logged-in users flagUpdatedCart sets it again when a
        // listed cart is in amendment mode.
        de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setSyncInProgress(false);
        if (isAnonymous(user)) {
            String cartId = cartLocalDataSource.getValue();
            if (!cartId.isEmpty()) {
                return cartDataSource.getCart(cartId, new CartOwnerRequest(user, isAnonymous(user)))
                        .retry(1L)
                        .onErrorResumeNext(throwable -> {
                            // Failures that are not ServerException map to code 0 and so never
                            // take the reset branch.
                            int code = throwable instanceof ServerException ? ((ServerException) throwable).getStatusCode() : 0;
                            if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
                                cartLocalDataSource.setValue("");
                                return getOrCreateCart(user, false);
                            }
                            return Single.just(new Cart());
                        });
            } else {
                return noCreate ? Single.just(new Cart()) : cartDataSource.createCart(new CartOwnerRequest("anonymous", true), true)
                        .doOnSuccess(cart -> cartLocalDataSource.setValue(cart.getGuid()));
            }

        } else {
            // authorized user
            return loadOrCreateCart(user);
        }
    }

    /**
     * Turns a failed cart-list request into the shared CartListResponse.CARTS_ENTITY_RESPONSE
     * constant, so loadOrCreateCart goes on instead of failing.
     */
    private static SingleSource<CartListResponse> emptyCartsOnError(Throwable throwable) throws Exception {
        return Single.just(CartListResponse.CARTS_ENTITY_RESPONSE);
    }

    /**
     * Any cart in amendment mode marks a sync as in progress on the app-wide CartManager.
     */
    private static void flagUpdatedCart(Cart cart) {
        if (cart.getAmendmentMode()) de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setSyncInProgress(true);
    }

    /**
     * Creates a logged-in user's cart and stores its code once the success has reached the
     * consumer. A failed attempt is re-subscribed once, so the create request can be sent twice; a
     * second failure clears the stored id and yields an empty Cart.
     */
    private Single<Cart> createNewCart(String user) {
        return cartDataSource.createCart(new CartOwnerRequest(user, false), false)
                .doAfterSuccess(cart -> cartLocalDataSource.setValue(cart.getCode()))
                .retry(1L)
                .onErrorResumeNext(this::onCartFetchError);
    }

    private SingleSource onCartFetchError(Throwable throwable) throws Exception {
        cartLocalDataSource.setValue("");
        return Single.just(new Cart());
    }

    private static boolean isAnonymous(String user) {
        return "anonymous".equals(user);
    }

    @Override
    public io.reactivex.Completable removeItem(String removeGuid) {
        // A non-empty removeGuid merges that cart into the current one and stores the merged
        // cart's code; null or empty only resolves the current cart and stores its id. Both
        // branches publish the unit count and push the mapped cart to the app-wide CartManager.
        return removeGuid != null && removeGuid.length() > 0
                ?
                // migrate cart
                io.reactivex.Completable.defer(() -> {
                    final String userId = getUserId(userSessionDataSource);

                    return getOrCreateCart(userId, false).flatMapCompletable(cart -> {
                        // The request carries removeGuid as the source cart and the current cart's
                        // guid as the target.
                        return cartDataSource.mergeCarts(
                                new CartMergeRequest(userId, false, removeGuid, cart.getGuid()),
                                false
                        ).doOnSuccess((mergedCart) -> {
                            cartLocalDataSource.setValue(mergedCart.getCode());
                            cartCountSubject.onNext(cartCount = mergedCart.getUnitsCount());
                            if (CollectionUtils.isNotEmpty(cart.getEntries())) cartLocalDataSource.clear();
                            de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setCart(cartMapper.map(mergedCart));
                        }).ignoreElement();
                    });

                })
                //just get cart
                : io.reactivex.Completable.defer(() -> getOrCreateCart(getUserId(userSessionDataSource), false).flatMapCompletable(cart -> {
                    // selectCartId stores the guid for the anonymous user and the code otherwise,
                    // which is the form getOrCreateCart reads back.
                    cartLocalDataSource.setValue(selectCartId(getUserId(userSessionDataSource), cart));
                    cartCountSubject.onNext(cartCount = cart.getUnitsCount());
                    de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setCart(cartMapper.map(cart));
                    return io.reactivex.Completable.complete();
                }));
    }

    @Override
    public Single<CartLine> checkCartItems(@NonNull String productGuid, List<String> selectCartServiceGuids, int quantity, boolean checkPincode, String pincode, boolean forcedQuantity) {
        // If an entry with the same product, services and pin code exists, its quantity is
        // updated, or it is deleted when the result is 0 or less. If none matches, or the update
        // fails, a new entry is added with quantity and the joined service codes, whose arguments
        // are fixed once the current cart is known. cartCount takes the loaded cart's units but is
        // published only in onUpdate.
        return Single.defer(() -> {
            final String userId = getUserId(userSessionDataSource);
            return getOrCreateCart(userId, false)
                    .doOnSuccess(cart -> cartCount = cart.getUnitsCount())
                    .flatMap(cart -> findRelatedCarts(cart, productGuid, selectCartServiceGuids, checkPincode, pincode)
                            // entry already exists in the cart, apply quantity change
                            .flatMap(entry -> updateCartItem(userId, cart, forcedQuantity, quantity, selectCartServiceGuids, entry))
                            // otherwise add a new entry; any failure of the add request is passed on
                            .onErrorResumeNext(postPartialCartItem(selectCartId(userId, cart), userId, productGuid, quantity, joinCodes(selectCartServiceGuids))))
                    .map(cartEntryMapper::map)
                    .doOnSuccess(this::onUpdate);
        });
    }

    /**
     * Null or empty gives null, so no service code is sent; ["A", "B"] gives "A, B".
     */
    private String joinCodes(@Nullable List<String> codes) {
        if (CollectionUtils.isNullOrEmpty(codes)) {
            return null;
        } else {
            return Stream.of(codes).collect(com.annimon.stream.Collectors.joining(", "));
        }
    }

    /**
     * A response without a cart clears the app-wide CartManager's cart. The count is then adjusted by the line
     * quantity and a refresh is requested.
     */
    private void onUpdate(CartLine cartLine) {
        if (cartLine.getCart() != null) {
            de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().addItem(cartLine.getCart());
        } else {
            de.lorbevik.business.android.aldi_at_ahead.utils.CartManager.getInstance().setCart(null);
        }
        // updateCartCount blocks the current thread on two cart loads before publishing.
        updateCartCount(cartLine.getQuantity());
        refreshUseCase.refresh();
    }

    /**
     * Lists the user's carts synchronously via blockingGet, with a failed request replaced by
     * emptyCartsOnError. Amendment-mode carts are flagged first, then the first cart not in
     * amendment mode becomes current and its code is stored. An empty list, or one where every
     * cart is in amendment mode, leads to createNewCart.
     */
    private Single<Cart> loadOrCreateCart(String user) {
        CartListResponse cartItemCollection = cartDataSource
                .getCarts(new CartUserIdRequest(user))
                .onErrorResumeNext(CartManager::emptyCartsOnError)
                .blockingGet();
        List<Cart> carts = cartItemCollection.getCarts();
        if (carts.isEmpty()) return createNewCart(user);
        Stream.of(carts).forEach(CartManager::flagUpdatedCart);
        for (Cart cart : carts) {
            if (!cart.getAmendmentMode()) {
                // set current cart id
                cartLocalDataSource.setValue(cart.getCode());
                return Single.just(cart);
            }
        }
        // all carts are in amendment mode, create a new one
        return createNewCart(user);
    }

    /**
     * Loads the cart twice through observeCart, and each load stores the loaded count in
     * cartCount; lastQuantity gets the second load's count. cartCount is shifted by entryQuantity
     * only when that loaded count differs from cartCount, and the result is then published.
     */
    private void updateCartCount(int entryQuantity) {
        if (observeCart().blockingGet() != null) {
            int newQuantity = lastQuantity = observeCart().blockingGet().getCount();
            if (newQuantity != cartCount) {
                cartCount = cartCount + entryQuantity;
            }
        }
        cartCountSubject.onNext(cartCount);
    }

    /**
     * Adds productGuid as a new entry to cartId; entryGuids is the comma-joined service code
     * string, or null when no services are selected.
     */
    private Single<CartUpdateResponse> postPartialCartItem(String cartId, String userId, String productGuid, int quantity, String entryGuids) {
        return cartDataSource.addCartEntry(cartId,
                new CartCodeRequest(userId, isAnonymous(userId), quantity, productGuid, entryGuids),
                isAnonymous(userId)
        );
    }

    /**
     * Anonymous carts are addressed by guid, a logged-in user's carts by code.
     */
    private static String selectCartId(String user, Cart cartItemCollection) {
        return isAnonymous(user) ? cartItemCollection.getGuid() : cartItemCollection.getCode();
    }

    /**
     * Fails with NoSuchElementException when the cart has no entry list or no entry matches. An
     * entry matches when its product code equals productGuid, its related service entries match
     * selectCartServiceGuids, and either checkPincode is true and the entry has a pin code equal
     * to pincode, or checkPincode is false and the entry has none.
     */
    private static Single<CartEntry> findRelatedCarts(Cart cart, String productGuid, List<String> selectCartServiceGuids, boolean checkPincode, String pincode) {
        return cart.getEntries() == null ? Single.error(
                new NoSuchElementException())
                :
                Observable.fromIterable(cart.getEntries())
                        .filter(entry -> productGuid.equals(entry.getProduct().getCode())
                                && matchesEntry(cart.getEntries(), entry.getEntryNumber(), selectCartServiceGuids)
                                && ((checkPincode && checkPincode == entry.hasPinCode() && entry.getPinCode() != null && entry.getPinCode().contentEquals(pincode)) || (!checkPincode && checkPincode == entry.hasPinCode())))
                        .firstOrError();
    }

    /**
     * Entry numbers and related-entry values are used as list indices, so they must equal
     * positions in cartEntries, and selectCartServiceGuids must be non-null. An entry without
     * related entries matches only an empty selection; otherwise the counts must be equal and each
     * related service entry's code must be in the selection. Non-service related entries count
     * toward the size but are not checked. Example: related [1, 2] holding services S1 and S2
     * matches ["S2", "S1"], since order is ignored.
     */
    private static boolean matchesEntry(List<CartEntry> cartEntries, int entryPosition, List<String> selectCartServiceGuids) {
        CartEntry entry = cartEntries.get(entryPosition);
        if (entry.getRelatedEntries() == null)
            return selectCartServiceGuids.isEmpty();

        if (selectCartServiceGuids.size() != entry.getRelatedEntries().size()) return false;

        return Stream.of(entry.getRelatedEntries())
                .map(index -> cartEntries.get(index))
                .filter(CartManager::isServiceEntry)
                .map(CartManager::getEntryCode)
                .filterNot(selectCartServiceGuids::contains)
                .findFirst().isEmpty();
    }

    @Override
    public io.reactivex.Completable deleteCartItem(@NonNull String productGuid, @NonNull List<String> selectCartServiceGuids, boolean checkPincode, String pincode) {
        // A missing entry ends in NoSuchElementException, with no add fallback as in
        // checkCartItems. After deletion onEntryRemoved lowers the count by the entry's quantity
        // and requests a refresh.
        return io.reactivex.Completable.defer(() -> {
            final String userId = getUserId(userSessionDataSource);

            return getOrCreateCart(userId, false).flatMapCompletable(cart -> {
                return findRelatedCarts(cart, productGuid, selectCartServiceGuids, checkPincode, pincode)
                        .flatMapCompletable(cartEntry -> {
                            return deleteEntry(selectCartId(userId, cart), cartEntry.getEntryNumber(), userId).doOnComplete(() -> onEntryRemoved(cartEntry));
                        });
            });
        });
    }

    /**
     * forcedQuantity sets the quantity outright; otherwise quantity is a delta. Example: an entry
     * of 2 with quantity -2 gives 0, so updateOrRemoveEntry deletes it.
     */
    private Single<CartUpdateResponse> updateCartItem(String userId, Cart cart, boolean forcedQuantity, int quantity, List<String> selectCartServiceGuids, CartEntry entry) {
        return updateOrRemoveEntry(selectCartId(userId, cart),
                userId,
                entry.getEntryNumber(),
                forcedQuantity ? quantity : quantity + entry.getQuantity(),
                joinCodes(selectCartServiceGuids));
    }

    private Single<CartUpdateResponse> updateOrRemoveEntry(String cartId, String user, int number, int quantity, String serviceProductCode) {
        // A quantity of 0 or less deletes the entry and answers with the shared DELETED_RESPONSE
        // instead of sending an update.
        return quantity > 0 ? cartDataSource.updateCartEntry(cartId, number, new CartQuantityRequest(user, isAnonymous(user), quantity, serviceProductCode), isAnonymous(user))
                : deleteEntry(cartId, number, user).andThen(Single.just(CartUpdateResponse.DELETED_RESPONSE));
    }

    private io.reactivex.Completable deleteEntry(String cartId, int number, String user) {
        return cartDataSource.deleteCartEntry(cartId, number, new CartUserRequest(user, isAnonymous(user)), isAnonymous(user));
    }

    private void onEntryRemoved(CartEntry entry) {
        updateCartCount(-entry.getQuantity());
        refreshUseCase.refresh();
        observeCart();
    }

    @Override
    public Single<CheckoutInfo> getCheckoutSummary() {
        // The stored id goes in the request's second argument for the anonymous user and in its
        // third otherwise. Without credentials the session token and handshake are null. The
        // CheckoutInfo is emitted only after the reservation completes.
        return Single.defer(() -> {
            final String userId = getUserId(userSessionDataSource);
            final String guid = cartLocalDataSource.getValue();
            final AuthToken credentials = userSessionDataSource.getAuthCredentials();
            final String deviceHandshake = credentials != null ? credentials.getMobileHandshake() : null;
            final String jsession = credentials != null ? credentials.getLoginToken() : null;

            boolean anonymous = isAnonymous(userId);
            CartSessionRequest request = anonymous
                    ? new CartSessionRequest(userId, guid, null, true)
                    : new CartSessionRequest(userId, null, guid, false);
            return cartDataSource.reserveUserCart(request, anonymous).andThen(Single.just(new CheckoutInfo(guid, jsession, deviceHandshake)));
        });
    }
}
