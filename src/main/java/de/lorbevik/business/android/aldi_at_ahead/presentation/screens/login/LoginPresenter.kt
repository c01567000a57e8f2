/*
 * Drives a login screen. login trims and validates the email, shows an overlay, then loads the app
 * configuration to decide whether the cart must be fetched before the interactor's login call
 * runs. After a successful login it loads the user data, then loads and merges the list and
 * updates guest favourites, and finally dismisses the screen or loads the cart first.
 * needsCartSync and cartGuid are written before the login call and read in onLoginSuccess, so they
 * carry state across the asynchronous callbacks. The text-change handlers keep hasEmail and
 * hasPassword so that each handler changes the login button state only when the other field also
 * holds text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor3
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    view: LoginView,
    interactor: LoginInteractor3,
    private val emailValidator: EmailValidatorWithTrim,
    private val emailCapsValidator: EmailValidator,
    private val firebaseRegisterToken: CampaignTopicSubscriber,
) : BasePresenter<LoginView, LoginInteractor3>(view, interactor){

    /**
     * Written by onConfigLoaded. The error path of loadAppConfiguration goes to
     * loginWithCredentials without touching it, so it keeps its previous value, false on first
     * use.
     */
    private var needsCartSync = false
    private var hasEmail = false
    private var hasPassword = false
    /**
     * Holds "" until onCartGuidReceived stores a value. If loadCartGuid fails, loadCart later
     * receives whatever was stored before.
     */
    private var cartGuid: String = ""

    /**
     * Reached after the list and favourite steps whether they succeed or fail. With cart sync, the
     * screen closes only once loadCart answers, through dismiss or finishLogin. The campaign reset
     * and sync start right away and do not wait for the cart.
     */
    private fun onLoginSuccess(user: UserProfileModel, loginView: LoginView) {
        if (needsCartSync) {
            interactor.loadCart(cartGuid,
                onSuccess = { dismiss() },
                onError = { finishLogin() })
        } else {
            dismiss()
        }

        firebaseRegisterToken.resetSyncTimestamp()
        firebaseRegisterToken.syncConfiguration(user.customerId)
        // A message is shown only when middleName is non-null.
        user.middleName?.let { loginView.showMessage(it) }
    }

    private fun onCartGuidReceived(cart: CartSummary, updatedEmail: String, password: String) {
        // The stored value is the summary's currency property.
        cartGuid = cart.currency
        reauthenticate(password, updatedEmail)
    }

    /**
     * Only a non-null config with stock check enabled and basket items sets needsCartSync to true
     * and fetches the cart first. For example, stock check on but no basket items gives false and
     * a direct reauthenticate.
     */
    private fun onConfigLoaded(config: AppConfigurationModel?, password: String, updatedEmail: String) {
        if (config == null) {
            needsCartSync = false
            reauthenticate(password, updatedEmail)
        } else {
            if (config.getStockCheckEnabled() && KeyboardUtils.hasBasketItems(config)) {
                needsCartSync = true
                loginWithCredentials(password, updatedEmail)
            } else {
                needsCartSync = false
                reauthenticate(password, updatedEmail)
            }
        }
    }


    /**
     * Every error first hides the overlay and progress. Error values that are not listed get no
     * further reaction.
     */
    private fun handleLoginError(loginError: LoginInteractor3.LoginError) {
        ifViewAttached {
            it.hideOverlay()
            it.onLoginSuccess()
            it.hideProgress()
        }
        when (loginError) {
            LoginInteractor3.LoginError.BAD_CREDENTIALS -> ifViewAttached { it.setLoginButtonState(true, false) }
            LoginInteractor3.LoginError.ACCOUNT_LOCKED -> ifViewAttached { it.setLoginButtonState(true, true) }
            LoginInteractor3.LoginError.USER_IS_DISABLED -> ifViewAttached { it.showSignUp() }
            LoginInteractor3.LoginError.MAINTENANCEMODE -> ifViewAttached { it.showNoNetwork() }
            LoginInteractor3.LoginError.GENERIC -> ifViewAttached { it.showErrorDialog() }
            else -> { }
        }
    }


    /**
     * Serves as the error path of loadCart, so a failed cart load still closes the screen.
     */
    private fun finishLogin() {
        ifViewAttached {
            it.hideOverlay()
            it.dismiss()
        }
    }

    private fun dismiss() {
        ifViewAttached {
            it.hideOverlay()
            it.dismiss()
        }
    }

    private fun hideLoading() {
        ifViewAttached {
            it.hideOverlay()
        }
    }
    /**
     * Any failure in the list load, merge or favourite update still ends in onLoginSuccess. Only a
     * failed loadUserData skips it. If the view is detached when the user data arrives, the whole
     * chain stops, campaign sync included.
     */
    private fun loadUserData() {
        interactor.loadUserData({ data ->
            ifViewAttached { loginView ->
                interactor.loadMyList({
                    // The loaded list is stamped with the customer id before merging.
                    it.userId = data.customerId
                    interactor.mergeMyList(it,
                        onSuccess = {
                            interactor.updateGuestFavouriteLocally(
                                onSuccess = {
                                    onLoginSuccess(data, loginView)
                                },
                                onError = {
                                    onLoginSuccess(data, loginView)
                                })
                        },
                        onError = {
                            onLoginSuccess(data, loginView)
                        })
                },{
                    onLoginSuccess(data, loginView)
                })
            }
        },{
            // Closes the screen without running onLoginSuccess, so campaign sync is skipped on
            // this path.
            ifViewAttached {
                it.hideOverlay()
                it.onLoginSuccess()
                it.dismiss()
            }
        })
    }

    /**
     * Every configuration and cart path ends in this call.
     */
    private fun reauthenticate(password: String, updatedEmail: String) {
        interactor.login(updatedEmail, password,
            onSuccess = { loadUserData() },
            onError = { handleLoginError(it) })
    }

    fun showEmailHint() {
        ifViewAttached {
            it.navigateToHome()
        }
    }

    /**
     * The checks run in order. An email with any uppercase letter goes to emailCapsValidator, and
     * an invalid one clears the fields. "(?s)" lets the dot match line breaks, so an uppercase
     * letter anywhere counts.
     */
    fun onEmailChanged(email: CharSequence) {
        hasEmail = email.isNotEmpty()
        when {
            email.matches("(?s).*[A-Z].*".toRegex()) -> {
                if (!emailCapsValidator.isValidEmail(email.toString())) {
                    ifViewAttached {
                        it.clearFields()
                        it.setRememberMe(false)
                    }
                }
            }

            // Empty input can only land here, because the uppercase pattern needs at least one
            // character.
            TextFormatUtils.isNullOrEmpty(email.toString()) -> {
                ifViewAttached{
                    it.setRememberMe(false)
                }
            }
            else -> {
                // Emails that contain uppercase letters never reach this branch, even when they
                // are valid.
                if(hasPassword){
                    ifViewAttached{
                        it.setLoginButtonState(false,false)
                    }
                }
            }
        }
    }


    fun onPasswordChanged(password: CharSequence) {
        hasPassword = password.isNotEmpty()
        when{
            // Empty text always lands here, and hasPassword has just been set to false.
            TextFormatUtils.isNullOrEmpty(password.toString()) -> {
                ifViewAttached{
                    it.setRememberMe(false)
                }
            }
            else -> {
                if(hasEmail){
                    ifViewAttached{
                        it.setLoginButtonState(false,false)
                    }
                }
            }
        }
    }

    /**
     * The overlay is hidden whether the update completes or fails.
     */
    fun logout(){
        ifViewAttached {
            it.showOverlay()
        }
        interactor.updateLocalizableConfiguration(
            onComplete = {
                hideLoading()
            },
            onError = {
                hideLoading()
            }
        )
    }

    /**
     * A failed cart GUID lookup still logs in, with cartGuid left unchanged.
     */
    fun loginWithCredentials(password: String, updatedEmail: String) {
        interactor.loadCartGuid(
            onSuccess = { onCartGuidReceived(it, updatedEmail, password) },
            onError = { reauthenticate(password, updatedEmail) }
        )
    }

    fun login(email: String, password: String) {
        // The trimmed email is what gets validated and passed to every later call.
        val updatedEmail = emailValidator.trimEmail(email)
        if (!emailValidator.isValidEmail(updatedEmail)) {
            ifViewAttached {
                it.showError()
                it.setRememberMe(false)
            }
        } else {
            ifViewAttached {
                it.showOverlay()
            }
            // A failed configuration load skips the cart decision and tries loginWithCredentials.
            interactor.loadAppConfiguration(
                onSuccess = { onConfigLoaded(it, password, updatedEmail) },
                onError = { loginWithCredentials(password, updatedEmail) }
            )
        }
        // Runs on both branches, right after the error display or right after the asynchronous
        // load starts.
        ifViewAttached { it.showDialog() }
    }



    fun onForgotPasswordClicked(){
        ifViewAttached{
            it.openForgotPassword()
        }
    }

    fun onRetryClicked(){
        ifViewAttached{
            it.setRememberMe(false)
        }
    }

    fun onAccountErrorShown(){
        ifViewAttached{
            it.showProgress()
        }
    }

    fun onLogoutRequested(){
        ifViewAttached{
            it.showRegistration()
        }
    }

}
