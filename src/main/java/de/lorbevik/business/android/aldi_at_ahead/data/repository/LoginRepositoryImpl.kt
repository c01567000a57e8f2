/*
 * Handles sign-in, token refresh and sign-out by pairing calls on LoginApiService with the
 * credential store in AuthCredentialsDataSource. Logins save the returned tokens, and the social
 * ones map the response into a UserSession. refreshToken swaps in new access and refresh tokens
 * but keeps the stored user id, login token, handshake and social flag. When a refresh fails with
 * 400 or 403, it sets isAuthExpired and runs clearSession before passing the error on.
 * clearSession reads that shared flag to decide whether cleanup listeners are told, then resets
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartLocalDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.login.LoginResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.login.LoginSocialDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SessionCleanupManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.UserRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import timber.log.Timber
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val authDataSource: AuthCredentialsDataSource,
    private val loginApiService: LoginApiService,
    private val userCartDataSource: CartLocalDataSource,
    private val refreshManager: RefreshManager,
    private val authDataMapper: AuthEntityMapper,
    private val loginSocialDataMapper: LoginSocialDataMapper,
    private val aldiUserRepository: UserRepository
) : LoginRepository {

    private val sessionCleanupManager = SessionCleanupManager.getInstance()
    /**
     * Set only by refreshToken on a 400 or 403 failure, and read and reset by clearSession, so a
     * direct clearSession call notifies listeners only if such a refresh failure came first.
     */
    private var isAuthExpired = false

    override fun register(credentials: LoginCredentials): Completable = loginApiService.login(credentials)
        .flatMapCompletable {
            // The cart reset and the credential save run only after the login call succeeds, and
            // inside fromAction any exception they throw becomes an onError.
            Completable.fromAction {
                // Resets the stored cart value before the new account's credentials are written.
                userCartDataSource.setValue("")
                authDataSource.saveAuthCredentials(
                    credentials.email,
                    it.getAccessTokenValue(),
                    it.getRefreshTokenValue(),
                    it.getLoginToken(),
                    it.getMobileHandshake(),
                    it.getTokenTypeValue(),
                    credentials.isSocialUser
                )
            }
        }
        .doOnComplete {
            // Runs only when the save completed without error.
            refreshManager.refresh()
        }

    override fun refreshToken(): Completable {
        val refreshToken = authDataSource.authCredentials?.refreshToken ?: ""
        return loginApiService.refreshToken(refreshToken)
            .doOnSuccess { response ->
                val authCredentials = authDataSource.authCredentials
                // The refresh response carries only tokens and type, so the other fields are
                // copied from the stored credentials; with nothing stored they fall back to
                // defaults and the social flag to false.
                val populatedUserId = authCredentials?.userId ?: ""
                val populatedLoginToken = authCredentials?.loginToken ?: ""
                val populatedMobileHandshake = authCredentials?.mobileHandshake ?: ""
                val isSocialUser = authCredentials?.isSocialUser ?: false
                // saveAuthCredentials takes the full set, so every value must be passed again even
                // though only three of them change.
                authDataSource.saveAuthCredentials(populatedUserId, response.getAccessToken(), response.getRefreshToken(), populatedLoginToken, populatedMobileHandshake, response.getTokenType(), isSocialUser)
            }
            .ignoreElement()
            .doOnError { throwable -> Timber.d(throwable) }
            .onErrorResumeNext { throwable ->
                val errors = if (throwable is ServerException) throwable.errors else emptyList()
                // Only the first error is inspected: errors with codes 403 then 500 count as
                // expired, but 500 then 403 do not.
                if (errors!!.isNotEmpty()) {
                    val error = errors[0]
                    // 400 and 403 mean the stored session is no longer valid
                    if (HTTP_BAD_REQUEST == error.code || HTTP_FORBIDDEN == error.code) {
                        isAuthExpired = true
                        // The original throwable still reaches the subscriber after cleanup, so
                        // callers see the failure and also find the session cleared.
                        return@onErrorResumeNext clearSession().andThen(Completable.error(throwable))
                    }
                }
                // Any other failure, such as other codes or non-server errors, passes through
                // unchanged and leaves the credentials stored.
                Completable.error(throwable)
            }
    }

    /**
     * Email-based social login: tokens are stored under param.email with the social flag set
     * before the response is mapped.
     */
    override fun login(param: SocialRegistrationRequest): Single<UserSession> = loginApiService.loginSocialEmail(param)
        .flatMap { loginSocialEntity ->
            storeSocialLoginEntity(param.email, loginSocialEntity)
        }
        .map {
            loginSocialDataMapper.map(it)
        }

    private fun storeSocialLoginEntity(
        email: String,
        loginSocialEntity: LoginResponse
    ): Single<LoginResponse> {
        // Credentials are saved only when both access and refresh token are non-null; otherwise
        // nothing is stored, but the response is still mapped into a session.
        loginSocialEntity.accessToken?.let {
            loginSocialEntity.refreshToken?.let { refreshToken ->
                authDataSource.saveAuthCredentials(
                    email,
                    it,
                    refreshToken,
                    loginSocialEntity.loginToken,
                    loginSocialEntity.mobileHandshake,
                    loginSocialEntity.tokenType,
                    true
                )
            }
        }
        return Single.just(loginSocialEntity)
    }

    /**
     * Unlike the other two social paths, this one stores no credentials; the response is only
     * mapped.
     */
    override fun loginWithCode(param: SocialLoginRequest): Single<UserSession> = loginApiService.loginSocialUser(param)
        .map {
            loginSocialDataMapper.map(it)
        }

    override fun loginWithSocial(param: SocialAccountLinkRequest): Single<UserSession> = loginApiService.loginSocialPassword(param)
        .flatMap { loginSocialEntity ->
            storeSocialLoginEntity(param.email, loginSocialEntity)
        }
        .map {
            loginSocialDataMapper.map(it)
        }

    /**
     * Steps run in order: user logout, credential wipe, cart reset, then the listener notice if
     * the expired flag is set.
     */
    override fun clearSession(): Completable = Completable.fromAction {
        aldiUserRepository.logout()
        authDataSource.clearAuthCredentials()
        userCartDataSource.setValue("")
        if (isAuthExpired) {
            sessionCleanupManager.notifyListeners()
        }
        // Reset so the next clearSession does not notify again.
        isAuthExpired = false
    }.doOnComplete {
        refreshManager.refresh()
    }

    override fun getAuthState(): Single<AuthUser> {
        // A missing credential set yields an error Single rather than a null, so subscribers must
        // handle onError.
        return authDataSource.authCredentials?.let {
            Single.just(authDataMapper.map(it))
        } ?: run { Single.error(Throwable("No Auth info stored")) }
    }

    /**
     * Checks only that credentials are stored, not whether their tokens are still valid.
     */
    override fun isLoggedIn(): Single<Boolean> = Single.just(authDataSource.authCredentials != null)

    companion object
}
