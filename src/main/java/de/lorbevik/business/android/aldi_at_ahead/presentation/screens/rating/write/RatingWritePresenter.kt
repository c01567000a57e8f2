/*
 * Drives a write-a-review screen: it tracks the star rating, validates the nickname, email and
 * rating on submit, and sends the review through the interactor with a hosted authentication
 * provider. loadCatalog must run first, because it sets the content type and id that every
 * submission reads, and it starts the token and app-configuration fetches. submitReview stages the
 * form values in fields. It then either exchanges a stored BV auth token for a UAS code via
 * submitWithBvToken or goes straight to submitToBazaarvoice. The SDK reports each result back
 * through onSuccess and onFailure, and onFailure can trigger a resubmission from the staged
 * values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write

import com.bazaarvoice.bvandroidsdk.BVHostedAuthenticationProvider
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionCallback
import com.bazaarvoice.bvandroidsdk.ConversationsSubmissionException
import com.bazaarvoice.bvandroidsdk.ReviewSubmissionResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductCode
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.BazaarvoiceRequestConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ReviewSubmissionRequest2
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.EmailValidatorWithTrim
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.InputValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.validator.UsernameValidator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter bound to WriteRatingView and also the SDK submission callback, since
 * submitToBazaarvoice passes this into every ReviewSubmissionRequest2 it builds.
 */
class RatingWritePresenter @Inject constructor(
    view: WriteRatingView,
    interactor: ProductReviewInteractor,
    private val ratingStarsViewMapper: RatingMapper,
    private val emailValidator: EmailValidatorWithTrim,
    private val emailCapsValidator: EmailValidator,
    private val bvAuthViewMapper: RatingEntityMapper,
    private val userNameValidator: UsernameValidator,
    private val ratingRegxValidator: InputValidator
) : BasePresenter<WriteRatingView, ProductReviewInteractor>(view, interactor),
    ConversationsSubmissionCallback<ReviewSubmissionResponse> {

    /**
     * textValid and titleValid hold the productUrl and productEndorse flags from submitReview as
     * given, and all five flags must be true before submitToBazaarvoice builds a request.
     */
    private var textValid: Boolean = false
    private var titleValid: Boolean = false
    private var ratingValid: Boolean = false
    private var usernameValid: Boolean = false
    private var emailValid: Boolean = false
    // The build's web view base URL until the app configuration gives its own, as in checkout.
    private var baseUrl: String? = AppBuildConfig.getInstance().webviewBaseUrl
    /**
     * Set only in the failure path of submitWithBvToken when the stored UAS token is used, and
     * reset by every submitReview call.
     */
    private var retryPending = false
    /**
     * Current star count; 0 means no star is selected, and validateRating rejects it.
     */
    private var rating: Int = 0
    /**
     * Set by loadCatalog and read by submitToBazaarvoice together with catalogType, so a
     * submission needs a successful loadCatalog first.
     */
    private lateinit var contentId: String
    /**
     * Rebuilt on each PRODUCT or RECIPE submission and read again in onSuccess.
     */
    private lateinit var authProvider: BVHostedAuthenticationProvider
    private lateinit var catalogType: ContentType
    /**
     * This is assigned only in the retrieveBvToken success callback. Until that callback has run,
     * submitReview treats it as absent.
     */
    private lateinit var bvAuthToken: String
    private var conversationsEnabled = false
    /**
     * stageNickname and stageReview keep the title and text from the last submitReview. Together
     * with nicknameText and emailText, they let submitWithMabe and the duplicate-submission retry
     * resubmit without the form.
     */
    private var stageNickname = ""
    private var stageReview = ""
    private var nicknameText = ""
    private var emailText = ""
    /**
     * Looked up from the index arrays in submitReview; an index outside the array range leaves the
     * previous value in place.
     */
    private var ageGroupValue = ""
    private var genderValue = ""
    /**
     * Cleared on every submitReview. It is the URL sent for RECIPE submissions made with a UAS
     * token and for any other content type.
     */
    private var pendingProductUrl = ""
    /**
     * Filled asynchronously by fetchUasToken; while empty, submitWithBvToken has no stored UAS
     * token to fall back on.
     */
    private var bpUasToken = ""

    fun onEmailCapsChanged(email: CharSequence) {
        // (?s) lets the dot match line breaks, so the pattern matches whenever an uppercase letter
        // appears anywhere. For example, "aB" matches and "ab" does not, and only a match leads to
        // the EmailValidator check.
        val capsPattern = Pattern.compile("(?s).*[A-Z].*")
        var capsEmail = false

        if (capsPattern.matcher(email).matches()) capsEmail = true

        if (capsEmail){
            if (!emailCapsValidator.isValidEmail(email.toString())){
                withView { it.showLoadingIndicator() }
            }
        }
    }

    fun onRatingChanged(rating: Int) {
        // Tapping the selected count clears the rating: with rating 3, a tap on 3 sets 0, while a
        // tap on 4 sets 4 and hides the rating error.
        if (rating != this.rating) {
            this.rating = rating
            withView { it.showRatingError(false) }
        } else {
            this.rating = 0
        }
        // The view is refreshed in both cases from the updated field rather than the argument,
        // which is why this is qualified with the presenter.
        withView {
            it.showReviewState(ratingStarsViewMapper.mapRatingWithFlag(this@RatingWritePresenter.rating.toDouble(), false))
            it.showRatingScore(this@RatingWritePresenter.rating)
        }
    }

    /**
     * Stages every form value in fields before validating, so later asynchronous paths resubmit
     * exactly this input. productEndorse and productUrl arrive as booleans and serve as the title
     * and text validity flags.
     */
    fun submitReview(
        title: String,
        text: String,
        ageGroup: Int,
        gender: Int,
        username: String,
        email: String,
        productEndorse: Boolean,
        productUrl: Boolean,
        bvConfigData: String
    ) {
        // Index 0 maps to the empty string; for example, ageGroup 3 gives "25to34" and gender 2
        // gives "Weiblich".
        val ageGroupArray =
            arrayOf("", "17orUnder", "18to24", "25to34", "35to44", "45to54", "55to64", "65orOver")
        val genderArray = arrayOf("", "Mannlich", "Weiblich", "Divers")
        retryPending = false
        stageNickname = title
        stageReview = text
        nicknameText = username
        emailText = emailValidator.trimEmail(email)
        titleValid = productEndorse
        textValid = productUrl
        if (ageGroup in 0..7) ageGroupValue = ageGroupArray[ageGroup]
        if (gender in 0..3) genderValue = genderArray[gender]
        // Each validator shows its own error on the view, and all three run even after an earlier
        // one fails, so every invalid field is flagged at once.
        ratingValid = validateRating(rating)
        usernameValid = validateUsername(username)
        emailValid = validateEmail(emailValidator.trimEmail(email))
        pendingProductUrl = ""
        // A false flag re-enables the matching control on the view instead of submitting.
        if (!productUrl) withView { it.setPhotoUploadEnabled(true) }
        if (!productEndorse) withView { it.setSubmitEnabled(true) }
        // The overlay shown here stays up until onSuccess or onFailure hides it.
        if (ratingValid && usernameValid && emailValid && productUrl && productEndorse) {
            withView { it.showOverlay() }
            // The token exists only after retrieveBvToken succeeded; without it the review goes
            // out with email-based authentication and a null UAS token.
            if (::bvAuthToken.isInitialized && bvAuthToken.isNotEmpty()) {
                submitWithBvToken(
                    title,
                    text,
                    username,
                    emailValidator.trimEmail(email),
                    productEndorse,
                    productUrl,
                    bvAuthToken
                )
            } else {
                submitToBazaarvoice(
                    title,
                    text,
                    username,
                    emailValidator.trimEmail(email),
                    productEndorse,
                    productUrl,
                    ratingValid,
                    usernameValid,
                    emailValid,
                    pendingProductUrl,
                    null
                )
            }
        }
    }

    /**
     * Called by the SDK for the request built in submitToBazaarvoice; it hides the overlay shown
     * in submitReview or in the retry path before reporting success.
     */
    override fun onSuccess(response: ReviewSubmissionResponse) {
        withView { it.hideOverlay() }
        authProvider.callbackUrl
        withView { it.showSuccess() }
    }

    /**
     * An empty id shows the EMPTY loading state and returns before catalogType and contentId are
     * set.
     */
    fun loadCatalog(type: ContentType, id: String) {
        if (TextFormatUtils.isNullOrEmpty(id)) {
            Timber.e("Id is mandatory")
            withView { it.showLoadingState(BasePresenter.LoadingState.EMPTY) }
            return
        }

        catalogType = type
        this.contentId = id

        withView {
            it.showMessage(type)
            it.showReviewState(ratingStarsViewMapper.mapRatingWithFlag(0.0, false))
        }

        // Both token fetches and the configuration fetch are callback-based. Until they deliver,
        // submitReview sees no BV token, bpUasToken stays empty and baseUrl keeps its build
        // default.
        fetchAuthToken()
        fetchUasToken()

        interactor.fetchAppConfiguration("", { config ->
            config?.let { appConfig ->
                baseUrl = appConfig.webViewBaseUrl
                // Ensures a trailing slash so the paths built in submitToBazaarvoice join
                // correctly: "B" becomes "B/", giving "B/de/p.42.html" for id 42.
                if (!baseUrl.toString().endsWith("/")) {
                    baseUrl = String.format("%s/", baseUrl)
                }
                conversationsEnabled = appConfig.getVoucherEnabled()
            }
        }, { Timber.d(it) })
    }

    /**
     * Same toggle as onRatingChanged: repeating the selected count resets the rating to 0.
     */
    fun onStarsClicked(rating: Int) {
        if (rating != this.rating) {
            this.rating = rating
            withView { it.showRatingError(false) }
        } else {
            this.rating = 0
        }
        withView {
            it.showReviewState(ratingStarsViewMapper.mapRatingWithFlag(this@RatingWritePresenter.rating.toDouble(), false))
            it.showRatingScore(this@RatingWritePresenter.rating)
        }
    }

    /**
     * Exchanges the stored BV auth token through the interactor. On success a ProductCode comes
     * back and its code is used as the UAS token; on failure the method falls back to the stored
     * UAS token or to email authentication.
     */
    fun submitWithBvToken (
        title: String,
    text: String,
    username: String,
    email: String,
    productEndorse: Boolean,
    productUrl: Boolean,
    bvAuthToken: String
    ){
        interactor.submitBvAuthToken(
            BazaarvoiceRequestConfig(

            bvAuthToken,
            "5.4",
            AppBuildConfig.getInstance().bvPasskey,
            "4.3.8.1",
            "151222021",
            "8.3.0",
            "com.example.reviewapp"


            ), {
                // submitWithMabe reads the staged fields, not this method's arguments.
                submitWithMabe(
                    it,
                )

            }, {
                // retryPending marks this path, so a later duplicate-submission error resubmits
                // once through email authentication.
                if(bpUasToken.isNotEmpty()) {
                    retryPending = true
                    submitToBazaarvoice(
                        title,
                        text,
                        username,
                        email,
                        productEndorse,
                        productUrl,
                        ratingValid,
                        usernameValid,
                        emailValid,
                        pendingProductUrl,
                        bpUasToken
                    )
                } else {

                    submitToBazaarvoice(
                        title,
                        text,
                        username,
                        email,
                        productEndorse,
                        productUrl,
                        ratingValid,
                        usernameValid,
                        emailValid,
                        pendingProductUrl,
                        null
                    )
                }
            }, bvAuthViewMapper::map
        )
    }

    /**
     * Field errors are handled before general errors. General errors pass an empty field, so only
     * the code-based branches of handleSubmissionError can apply to them.
     */
    override fun onFailure(exception: ConversationsSubmissionException) {
        withView { it.hideOverlay() }
        val fieldErrors = exception.fieldErrors
        val errors = exception.errors
        if (fieldErrors != null && fieldErrors.size > 0) {
            var i = 0
            val size = fieldErrors.size
            while (i < size) {
                val errorCode = fieldErrors[i].code
                val errorField = fieldErrors[i].field
                handleSubmissionError(errorCode, errorField)
                i++
            }
        }
        if (errors != null && errors.size > 0) {
            var i = 0
            val size = errors.size
            while (i < size) {
                val errorCode = errors[i].code
                handleSubmissionError(errorCode, "")
                i++
            }
        }
    }

    fun onLoadingDismissed() {
        withView { it.close() }
    }

    fun setSubmitting(submitting: Boolean) {
        withView { it.setSubmitEnabled(false) }
    }

    fun onTextFocusChanged(hasFocus: Boolean) {
        withView { it.setPhotoUploadEnabled(false) }
    }

    fun onLoginRequired() {
        withView { it.showDiscardDialog() }
    }

    /**
     * Picks the review URL and authentication provider from catalogType, then submits only if
     * every validity flag passed in is true. The outcome comes back through this presenter's
     * onSuccess and onFailure.
     */
    private fun submitToBazaarvoice(
        title: String,
        text: String,
        username: String,
        email: String,
        titleValid: Boolean,
        textValid: Boolean,
        ratingValid: Boolean,
        usernameValid: Boolean,
        emailValid: Boolean,
        productUrl: String?,
        uasToken: String?
    ) {
        // For PRODUCT the URL is always baseUrl + de/p.<id>.html, whichever provider is chosen;
        // with baseUrl "B/" and id 42 that gives "B/de/p.42.html".
        val url = when (catalogType) {
            ContentType.PRODUCT -> {
                if (uasToken != null) {
                    authProvider =
                        BVHostedAuthenticationProvider(uasToken)
                } else {
                    authProvider =
                        BVHostedAuthenticationProvider(email, baseUrl + "de/p." + contentId + ".html")
                }
                baseUrl + "de/p." + contentId + ".html"
            }

            // For RECIPE, a UAS token switches the URL to the productUrl argument, while email
            // authentication uses baseUrl + de/r.<id>.html.
            ContentType.RECIPE -> {
                if (uasToken != null) {
                    authProvider =
                        BVHostedAuthenticationProvider(uasToken)
                    productUrl
                } else {
                    authProvider =
                        BVHostedAuthenticationProvider(email, baseUrl + "de/r." + contentId + ".html")
                    baseUrl + "de/r." + contentId + ".html"
                }
            }

            else -> {
                // Other content types do not reassign authProvider and use productUrl as the URL.
                productUrl
            }
        }
        // The flags are the submitReview values passed through, so the token and retry paths apply
        // the same all-valid check that submitReview made.
        if (ratingValid && usernameValid && emailValid && textValid && titleValid) {
            val request = ReviewSubmissionRequest2(
                contentId,
                rating,
                title,
                text,
                ageGroupValue,
                genderValue,
                username,
                email,
                this, authProvider, "", "", url
            )
            // Errors reported to this interactor callback are only logged here.
            interactor.submitProductReview(request, { onAuthProcessed() },
                { Timber.e(it.message) }
            )
        }
    }

    private fun onAuthProcessed() {
    }

    /**
     * Checks run in order, and only the first failure shows its view call. Empty input calls
     * showUploadProgress, a failed trimmed-format check shows the wrong-email error, and a failed
     * EmailValidator check calls showLoadingIndicator.
     */
    private fun validateEmail(enteredEmail: String): Boolean {
        var result = false
        if (enteredEmail.length < 1) {
            withView { it.showUploadProgress() }
        } else {
            when {
                !emailValidator.isValidEmail(enteredEmail) -> {
                    withView { it.showEmailWrongError() }
                }
                !emailCapsValidator.isValidEmail(enteredEmail) -> {
                    withView { it.showLoadingIndicator() }
                }
                else -> {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Zero stars means none was chosen, so it fails and turns on the rating error.
     */
    private fun validateRating(productRating: Int): Boolean {
        var result = true
        if (productRating == 0) {
            result = false
            withView { it.showRatingError(true) }
        }
        return result
    }

    /**
     * Empty input clears the field; otherwise at least four characters are needed, so "abc" shows
     * an error and "abcd" passes.
     */
    private fun validateUsername(productUserName: String): Boolean {
        var result = false
        if (TextFormatUtils.isNullOrEmpty(productUserName)) {
            withView { it.clearInput() }
        } else {
            if (productUserName.length < 4) {
                withView { it.showError() }
            } else {
                result = true
            }
        }
        return result
    }

    /**
     * Maps one SDK error code to view feedback. onFailure calls it once per error, so several
     * codes from one response can each act.
     */
    private fun handleSubmissionError(errorCode: String, errorField: String) {
        if (errorCode == "ERROR_FORM_DUPLICATE") {
            if (errorField.contentEquals("usernickname")) {
                withView { it.showUsernameInvalidError() }
            }
        } else if (errorCode == "ERROR_DUPLICATE_SUBMISSION") {
            // A submission made with the stored UAS token is retried once without it
            if (retryPending) {
                // Clearing the flag first means a duplicate error from the retried submission
                // reaches the else branch instead of resubmitting again.
                retryPending = false
                withView { it.showOverlay() }
                submitToBazaarvoice(
                    stageNickname,
                    stageReview,
                    nicknameText,
                    emailText,
                    titleValid,
                    textValid,
                    ratingValid,
                    usernameValid,
                    emailValid,
                    pendingProductUrl,
                    null
                )
            } else {
                withView { it.hideLoadingIndicator() }
            }
        } else {
            // Any other code shows the generic submission error.
            withView { it.showSubmissionError() }
        }
    }
    /**
     * Submits the staged review with the exchanged code as the UAS token, then passes the same
     * code to updateBvUasToken.
     */
    private fun submitWithMabe(
        uasToken: ProductCode,
    ) {
        submitToBazaarvoice(
            stageNickname,
            stageReview,
            nicknameText,
            emailText,
            titleValid,
            textValid,
            ratingValid,
            usernameValid,
            emailValid,
            pendingProductUrl,
            uasToken.code()
            )
        interactor.updateBvUasToken(uasToken.code())
    }

    /**
     * Failures are only logged and leave bvAuthToken uninitialized, so submitReview takes the
     * email path.
     */
    private fun fetchAuthToken(){
    interactor.retrieveBvToken({
            bvAuthToken = it
        }, {
            Timber.d(it)
        })
    }
    /**
     * Failures are only logged and leave bpUasToken empty, so submitWithBvToken's failure path
     * uses email authentication.
     */
    private fun fetchUasToken(){
        interactor.retrieveBvUasToken({
            bpUasToken = it
        }, {
            Timber.d(it)
        })
    }

}
