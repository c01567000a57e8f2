package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RepositoryCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.SocialLoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import javax.inject.Inject;

/**
 * User Interactor to handle all the business logic flows needed for profile.
 */
public class UserInteractor extends AppSettingsInteractor {

    @NonNull
    private final GetUserProfileUseCase profileUseCase;

    @NonNull
    private final SocialLoginUseCase loginUseCase;

    @NonNull
    private final GetAppConfigurationUseCase shoppingListUseCase;

    @NonNull
    private final SaveFlagUseCase cartUseCase;

    @NonNull
    private final LoadConfigurationUseCase configurationUseCase;

    @NonNull
    private final ResetConfigurationUseCase logoutUseCase;

    @NonNull
    private final CartNotEmptyUseCase cartSummaryUseCase;

    @NonNull
    private final LoginUseCase accountUseCase;

    @NonNull
    private final SyncFavouritesUseCase wishlistUseCase;

    @NonNull
    private final GetMyListUseCase wishlistItemUseCase;

    @NonNull
    private final MergeMyListUseCase addWishlistUseCase;

    private final RepositoryCompletableUseCase favouriteUseCase;

    /**
     * Two login use cases arrive side by side with crossed names. The parameter loginUseCase is a
     * SocialLoginUseCase and ends up in the field loginUseCase. The parameter loginUseCase2 is a
     * LoginUseCase and ends up in accountUseCase. UserInteractorFactory passes them in this order.
     */
    @Inject
    UserInteractor(@NonNull final SchedulerProvider schedulerProvider,
                   @NonNull final io.reactivex.disposables.CompositeDisposable compositeDisposable,
                   @NonNull final GetAppConfigurationUseCase shoppingListUseCase,
                   @NonNull final SaveFlagUseCase cartUseCase,
                   @NonNull final SocialLoginUseCase loginUseCase, @NonNull final LoginUseCase loginUseCase2,
                   @NonNull final GetUserProfileUseCase profileUseCase,
                   @NonNull final ResetConfigurationUseCase logoutUseCase,
                   @NonNull SyncFavouritesUseCase wishlistUseCase,
                   @NonNull RepositoryCompletableUseCase favouriteUseCase,
                   @NonNull final CartNotEmptyUseCase cartSummaryUseCase,
                   @NonNull final LoadConfigurationUseCase configurationUseCase,
                   @NonNull GetMyListUseCase wishlistItemUseCase,
                   @NonNull MergeMyListUseCase addWishlistUseCase) {

        // The parent only receives the scheduler provider and compositeDisposable. Every other
        // dependency is kept in this class's own final fields.
        super(schedulerProvider, compositeDisposable);
        this.shoppingListUseCase = shoppingListUseCase;
        this.cartUseCase = cartUseCase;
        this.loginUseCase = loginUseCase;
        this.accountUseCase = loginUseCase2;
        this.profileUseCase = profileUseCase;
        this.logoutUseCase = logoutUseCase;
        this.wishlistUseCase = wishlistUseCase;
        this.favouriteUseCase = favouriteUseCase;
        this.cartSummaryUseCase = cartSummaryUseCase;
        this.configurationUseCase = configurationUseCase;
        this.wishlistItemUseCase = wishlistItemUseCase;
        this.addWishlistUseCase = addWishlistUseCase;
    }

    /**
     * Mapper interactor to handle login request
     *
     * @param email basic parameter - required to login
     * @param password basic parameter - required to login
     * @param token basic parameter
     * @param onSuccess success call back
     * @param onError error call back
     * @param mapper mapper to pass the response
     * @param onComplete final call back
     */
    public <T> void login(@NonNull final String email,
                          @NonNull final String password,
                          @NonNull final String token,
                          @NonNull final io.reactivex.functions.Consumer<T> onSuccess,
                          @NonNull final io.reactivex.functions.Consumer<Throwable> onError,
                          @NonNull io.reactivex.functions.Function<UserSession, T> mapper,
                          @NonNull io.reactivex.functions.Action onComplete) {
        // Runs SocialLoginUseCase with a SocialLoginRequest. The request takes token first, then email,
        // then password, which is not this method's parameter order. All three are Strings, so a
        // swap would still compile. The UserSession result goes through mapper before onSuccess
        // sees it.
        runSingleWithInputMappedFinally(loginUseCase,
                new SocialLoginRequest(token, email, password),
                onSuccess, onError, mapper, onComplete);
    }

    /**
     * Function to handle logout action
     *
     * @param onSuccess success call
     * @param onApiError error call
     */
    public void logout(@NonNull final io.reactivex.functions.Action onSuccess,
                       @NonNull final io.reactivex.functions.Consumer<Throwable> onApiError) {
        // Logout runs the SyncFavouritesUseCase held in wishlistUseCase, with no input. It does
        // not use the ResetConfigurationUseCase that clearSession runs.
        runNoArgUseCase(wishlistUseCase, onSuccess, onApiError);
    }

    /**
     * Update the user password
     *
     * @param email basic parameter
     * @param password new password to be updated
     * @param onSuccess success call
     * @param onApiError error call
     */
    public void updatePassword(@NonNull final String email,
                               @NonNull final String password,
                               @NonNull final io.reactivex.functions.Action onSuccess,
                               @NonNull final io.reactivex.functions.Consumer<Throwable> onApiError,
                               @NonNull final io.reactivex.functions.Action onFinish) {
        // Runs the LoginUseCase held in accountUseCase. The third LoginCredentials argument is
        // always true on this path. onFinish is handed on together with the success and error
        // callbacks.
        runUseCaseFinally(accountUseCase,
                new LoginCredentials(email, password, true),
                onSuccess, onApiError, onFinish);
    }

    public void searchProducts(final String query,
                               @NonNull final io.reactivex.functions.Action onSuccess,
                               @NonNull final io.reactivex.functions.Consumer<Throwable> onApiError) {
        // query is not marked @NonNull. It is passed unchanged, with no check here, as the input
        // of the RepositoryCompletableUseCase held in favouriteUseCase.
        runUseCase(favouriteUseCase, query, onSuccess, onApiError);
    }

    /**
     * Function to get the my list items saved in the wishlist
     *
     * @param onSuccess success call
     * @param onError error call
     */
    public void getWishlists(@NonNull final io.reactivex.functions.Consumer<MassiveMyListRequest> onSuccess,
                             @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // Runs GetMyListUseCase with no input. It yields a MassiveMyListRequest, the same type
        // addToWishlist accepts.
        runSingle(wishlistItemUseCase, onSuccess, onError);
    }

    /**
     * Method to get user profile
     *
     * @param onSuccess success call back
     * @param onError error call back
     */
    public void getProfile(@NonNull final io.reactivex.functions.Consumer<UserProfileModel> onSuccess,
                           @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runSingle(profileUseCase, onSuccess, onError);
    }

    /**
     * Get cart summary for user
     *
     * @param onSuccess success call back
     * @param onError error call back
     */
    public void getCart(@NonNull final io.reactivex.functions.Consumer<CartSummary> onSuccess,
                        @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runSingle(cartSummaryUseCase, onSuccess, onError);
    }

    /**
     * Get configuration for user
     *
     * @param onSuccess success call back
     * @param onError error call back
     */
    public void getConfiguration(@NonNull final io.reactivex.functions.Consumer<AppConfigurationModel> onSuccess,
                                 @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // Reads through GetAppConfigurationUseCase, held in the field shoppingListUseCase.
        // loadConfiguration goes through LoadConfigurationUseCase instead.
        runSingle(shoppingListUseCase, onSuccess, onError);
    }

    /**
     * Update the status of client side configuration
     *
     * @param enabled target boolean value to fire
     * @param subscriber target state to handle
     */
    public void updateMarketingConsent(final boolean enabled, @NonNull final io.reactivex.CompletableObserver subscriber) {
        // Passes enabled to the SaveFlagUseCase held in cartUseCase. The caller's subscriber is
        // given to observeUseCase in place of separate success and error callbacks.
        observeUseCase(cartUseCase, enabled, subscriber);
    }

    /**
     * Add wishlist object to save
     *
     * @param wishlist object to be saved
     * @param onSuccess success call
     * @param onError error call
     */
    public void addToWishlist(@NonNull final MassiveMyListRequest wishlist,
                              @NonNull final io.reactivex.functions.Action onSuccess,
                              @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        runUseCase(addWishlistUseCase, wishlist, onSuccess, onError);
    }

    /**
     * Function to reset the session
     *
     * @param onSuccess success call
     * @param onApiError failed call
     */
    public void clearSession(final io.reactivex.functions.Action onSuccess,
                             final io.reactivex.functions.Consumer<Throwable> onApiError) {
        // Runs ResetConfigurationUseCase with no input. This is a separate use case from the one
        // logout runs.
        runNoArgUseCase(logoutUseCase, onSuccess, onApiError);
    }

    /**
     * Load the configuration again
     *
     * @param onSuccess success response
     * @param onError failure response
     */
    public void loadConfiguration(@NonNull final io.reactivex.functions.Consumer<AppConfigurationModel> onSuccess,
                                  @NonNull final io.reactivex.functions.Consumer<Throwable> onError) {
        // Takes no input from the caller. LoadConfigurationUseCase is always run here with the
        // same fixed empty-string argument.
        runSingleWithInput(configurationUseCase, "", onSuccess, onError);
    }
}
