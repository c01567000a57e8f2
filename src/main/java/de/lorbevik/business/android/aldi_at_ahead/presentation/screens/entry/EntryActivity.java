/*
 * Sign-in entry screen. It reads its launch flags from the intent, sets up Google, Facebook,
 * Twitter and Firebase Apple sign-in, and passes every button click on to the presenter. The
 * presenter answers through the EntryView callbacks, which start provider flows or sub-screens
 * (login, registration, confirmation e-mail, social login) through the result launchers declared
 * as fields. Provider results become tokens handed to the presenter's loginWith methods, and
 * sub-screen results are routed back into presenter calls. The screen closes either with RESULT_OK
 * carrying result_logged_in, or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.TwitterSession;

import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityEntryBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsEvents;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ClickUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags;
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AppInfoUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.internal.platform.Platform;
import timber.log.Timber;

public class EntryActivity extends EntryActivityBase<EntryPresenter> implements EntryView, EntrySessionManager {

	@Inject
	EntryPresenter presenter;
	@Inject
	TwitterAuthClient twitterAuthClient;
	/**
	 * Created in initFacebookLogin; onActivityResult forwards Facebook request codes to it, so it
	 * must exist before any Facebook login is started.
	 */
	private CallbackManager facebookCallbackManager;
	private ActivityEntryBinding binding;
	private GoogleSignInClient googleSignInClient;
	private FirebaseAuth firebaseAuth;
	/**
	 * Launchers are registered as field initializers because the Activity Result API requires
	 * registration before the activity reaches STARTED; registering later throws an
	 * IllegalStateException.
	 */
	ActivityResultLauncher<Intent> socialLoginLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onSocialLoginResult);

	ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);

	ActivityResultLauncher<Intent> registrationLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onRegistrationResult);

	ActivityResultLauncher<Intent> confirmationEmailLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onConfirmationEmailResult);

	ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);

	/**
	 * The extra keys here must match the ones read in onCreate. An extra that is absent there
	 * falls back to its default: guest and close shown, checkout and expired off.
	 */
	public static Intent createIntent(Context context, boolean showGuestSignInOption,
			boolean isFromEntryDeletion, boolean fromCheckout, boolean fromTokenExpired) {
		Intent intent = new Intent(context, EntryActivity.class);
		intent.putExtra("extra_show_guest_button", showGuestSignInOption);
		intent.putExtra("extra_show_close_button", isFromEntryDeletion);
		intent.putExtra("extra_from_checkout", fromCheckout);
		intent.putExtra("extra_from_tokenexpired", fromTokenExpired);
		return intent;
	}

	public static Intent createCloseIntent(Context context) {
		// Close variant: guest option off, close flag on, checkout and expired both off.
		return createIntent(context, false, true, false, false);
	}

	public static Intent createIntentWithOptions(Context context, boolean showGuestSignInOption, boolean fromEntryDeletion) {
		return createIntent(context, showGuestSignInOption, fromEntryDeletion, false, false);
	}

	private String getUsernameFromEmail(String email) {
		if (email == null || !email.contains("@")) {
			return "";
		}
		return email.substring(0, email.lastIndexOf("@"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and before inflation so that the layout is built
		// with it.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_entry);
		applyStatusBarColor(R.color.white);

		// These apply when the intent has no extras at all, and they equal the fallbacks passed to
		// getBooleanExtra below, so both paths agree.
		boolean showGuestSignInOption = true;
		boolean showCloseButton = true;
		boolean fromCheckout = false;
		boolean fromTokenExpired = false;
		if (getIntent() != null && getIntent().getExtras() != null) {
			showGuestSignInOption = getIntent().getBooleanExtra("extra_show_guest_button", true);
			showCloseButton = getIntent().getBooleanExtra("extra_show_close_button", true);
			fromCheckout = getIntent().getBooleanExtra("extra_from_checkout", false);
			fromTokenExpired = getIntent().getBooleanExtra("extra_from_tokenexpired", false);
		}

		firebaseAuth = FirebaseAuth.getInstance();
		// Requesting the ID token and the e-mail is what lets handleGoogleSignInTask find both
		// non-null; without requestIdToken, getIdToken returns null and the presenter is never
		// called.
		GoogleSignInOptions googleSignInOptions =
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
						.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
						.requestEmail().build();
		googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
		bindClickListeners();
		setupAccessibility();
		// Each label is read from string resources, so it follows the current locale.
		binding.setErrorText(getString(R.string.welcome_signin_link));
		binding.setEmail(getString(R.string.button_continuefacebook_label));
		binding.setLabel(getString(R.string.button_continuetwitter_label));
		binding.setHeadline(getString(R.string.button_continueapple_label));
		binding.setButtonText(getString(R.string.welcome_createaccount_label));
		binding.setHint(getString(R.string.welcome_continueguest_link));
		binding.title.setText(getString(R.string.welcome_title_label));
		binding.setPassword(getString(R.string.button_continuegoogle_label));

		// The Facebook callback manager must exist before onActivityResult can forward Facebook
		// results to it.
		initFacebookLogin();
		// Hands the four launch flags to the presenter, which decides which options the screen
		// shows.
		presenter.setLoginFlags(showGuestSignInOption, showCloseButton, fromCheckout, fromTokenExpired);
		PageTracker.resolvePageCategory();
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	/**
	 * When the build type matches MOCK, ignoring case, the given action is skipped and
	 * presenter.showLoginPrompt2 runs instead.
	 */
	private void runUnlessMock(Runnable runnable) {
		String buildEnvironment = AppBuildConfig.getInstance().getBuildType();
		if (buildEnvironment.equalsIgnoreCase(BuildEnvironment.MOCK.get())) {
			presenter.showLoginPrompt2();
		} else {
			runnable.run();
		}
	}

	/**
	 * getResult throws ApiException when sign-in failed, and that error is only logged. A
	 * successful account missing either the ID token or the e-mail is dropped without any
	 * presenter call.
	 */
	private void handleGoogleSignInTask(Task<GoogleSignInAccount> completedTask) {
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			String idToken = account.getIdToken();
			String email = account.getEmail();
			if (idToken != null && email != null) {
				presenter.loginWithGoogle(idToken, email);
			}
		} catch (ApiException e) {
			Timber.e(e.getMessage());
		}
	}

	private void setupAccessibility() {
		AccessibilityUtils.setDescription(binding.imageView, getString(R.string.accessibility_dismissaction_label));

		// The focus event is delayed by 1000 ms after setup, so the root view announces focus only
		// once the screen is on display.
		binding.getRoot().postDelayed(EntryActivity.this::sendFocusEvent, 1000);
	}

	private void sendFocusEvent() {
		binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	private void initFacebookLogin() {
		this.facebookCallbackManager = CallbackManager.Factory.create();
		// LoginManager is a singleton, so this callback serves any Facebook login started from
		// this activity. Success passes the user id and token string to the presenter, cancel does
		// nothing, and errors are only logged.
		LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				AccessToken accessToken = loginResult.getAccessToken();

				presenter.loginWithFacebook(accessToken.getUserId(), accessToken.getToken());
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(FacebookException exception) {
				Timber.w(exception);
			}
		});
	}

	private void bindClickListeners() {
		// Every handler forwards to the presenter. The handler names, not the view names, tell
		// what a click does; for example, googleSignInButton runs onMockLoginClicked.
		ClickUtils.setClickListener(binding.imageView, this::onBackClicked);
		ClickUtils.setClickListener(binding.primaryActionButton, this::onGuestClicked);
		ClickUtils.setClickListener(binding.linkView, this::onSkipClicked);
		ClickUtils.setClickListener(binding.secondaryButton, this::onContinueClicked);
		ClickUtils.setClickListener(binding.primaryButton, this::onRegisterClicked);
		ClickUtils.setClickListener(binding.googleSignInButton, this::onMockLoginClicked);
		ClickUtils.setClickListener(binding.appleButton, this::onAppleSignInClicked);
		ClickUtils.setClickListener(binding.facebookButton, this::onEmailSignInClicked);
		ClickUtils.setClickListener(binding.aldiLink, this::onSignInLinkClicked);
		ClickUtils.setClickListener(binding.twitterButton, this::onTwitterClicked);
	}

	@Override
	protected ViewModelBinding getOfflineBinding() {
		return binding.includedBinding;
	}

	@NonNull
	@Override
	protected EntryPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showErrorDialog() {
		DialogHelper.createMessageDialog(this,
				getString(R.string.servererror_title_label),
				getString(R.string.servererror_description_label),
				getString(R.string.alert_dismiss_button),
				null);
	}

	@Override
	public void showOverlay() {
		ViewAnimations.showLoader(binding.overlayBackground, binding.overlayLogo);
	}

	@Override
	public void hideOverlay() {
		ViewAnimations.hideLoader(binding.overlayBackground, binding.overlayLogo);
	}

	@Override
	public void hideLoading() {
		presenter.showLoadingOverlay();
		SessionUtils.prepareForSignIn();
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

		OAuthProvider.a provider = OAuthProvider.newBuilder("apple.com");

		List<String> scopes =
				new ArrayList<>();
		scopes.add("email");
		scopes.add("name");
		provider.b(scopes);

		// The result arrives asynchronously on the task listeners, and success continues in
		// onAppleSignInSuccess.
		Task<com.google.firebase.auth.AuthResult> pendingResultTask = firebaseAuth.j(this, provider.a());
		pendingResultTask.addOnSuccessListener(authResult -> onAppleSignInSuccess(authResult))
				.addOnFailureListener(exception -> onAppleSignInFailure(exception));
	}

	@Override
	public void showGuestMessage() {
		// Opens the Google account picker; its result comes back through googleSignInLauncher to
		// onGoogleSignInResult.
		Intent signInIntent = googleSignInClient.getSignInIntent();
		googleSignInLauncher.launch(signInIntent);
	}

	@Override
	public void setLoginOptions(boolean fromCheckout, boolean fromExpired) {
		// Checkout wins over an expired session when both flags are true. The same text is also
		// set as the accessibility description, so screen readers read the chosen variant.
		if (fromCheckout) {
			binding.helperText.setText(getString(R.string.welcome_signincheckout_label));
			AccessibilityUtils.setDescription(binding.helperText, getString(R.string.welcome_signincheckout_label));
		} else if (fromExpired) {
			binding.helperText.setText(getString(R.string.welcome_sessionexpired_label));
			AccessibilityUtils.setDescription(binding.helperText, getString(R.string.welcome_sessionexpired_label));
		} else {
			binding.helperText.setText(getString(R.string.welcome_haveaccount_label));
			AccessibilityUtils.setDescription(binding.helperText, getString(R.string.welcome_haveaccount_label));
		}
	}

	@Override
	public void onAppStart() {
		// The null check avoids a crash if this is called before injection has set presenter.
		if (presenter != null) {
			presenter.fetchConfiguration();
		}
	}

	@Override
	public void setLoading3(boolean isLoggedIn) {
		// Returns RESULT_OK with result_logged_in set to the given flag, then closes the screen.
		Intent intent = new Intent();
		intent.putExtra("result_logged_in", isLoggedIn);
		setResult(RESULT_OK, intent);

		finish();
	}

	@Override
	public void showUserName(@NonNull String accessToken, String windowType) {
		AnalyticsEvents.trackLogin(accessToken, windowType);
	}

	@Override
	public void showRegistration() {
		// Opens the e-mail login screen; its RESULT_OK comes back through onLoginResult.
		Intent intent = LoginActivity.createIntent(this, false);
		loginLauncher.launch(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public void onBackPressed() {
		// Back press and the close icon both go to presenter.showForgotPassword instead of
		// finishing here.
		presenter.showForgotPassword();
	}

	@Override
	public void showForgotPassword() {
		// RESULT_CANCELED tells the calling screen that this entry screen closed without a login.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void showEntryModel(@NonNull EntryFlags flags) {
		binding.setEntryViewModel(flags);
	}

	@Override
	public void storeCredentials(@NonNull String customFields, String username) {
		AnalyticsEvents.trackLogin(customFields, username);
	}

	@Override
	public void clearSession() {
		AnalyticsEvents.trackLoginError();
	}

	@Override
	public void showLoginResult(@NonNull String profileId, @NonNull String propertyType,
	                            @NonNull String city, @NonNull String trackerWebsite, boolean isReconnection, boolean isModal, boolean titleTopRight) {
		// The social login screen's result is read in onSocialLoginResult, which passes its extras
		// to presenter.performLogin.
		socialLoginLauncher.launch(SocialLoginActivity.newIntent(
				this,
				profileId,
				propertyType,
				city,
				trackerWebsite,
				isReconnection,
				isModal,
				titleTopRight));
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public void prepareLogin() {
		AnalyticsEvents.trackRegistrationStart();
	}

	@Override
	public void navigateToHome() {
		// If the deep-link resolver has no screens loaded yet, the country config fetch is
		// requested. Registration opens right away either way, without waiting for that fetch.
		if (CollectionUtils.isNullOrEmpty(DeepLinkResolver.getInstance().getScreens())) {
			presenter.fetchAppConfig(AppInfoUtils.getCountryConfigFileName(this));
		}
		registrationLauncher.launch(RegistrationActivity.createLaunchIntent(this, false));
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook request codes are checked first. Results with request code 140 go to the
		// Twitter client, and any other code is ignored here.
		if (FacebookSdk.isFacebookRequestCode(requestCode)) {
			facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 140) {
			twitterAuthClient.e(requestCode, resultCode, data);
		}
	}

	@Override
	public void navigateToLogin() {
		// An existing Facebook profile is logged out first, so the permission request below starts
		// a fresh login.
		if (Profile.getCurrentProfile() != null) {
			LoginManager.getInstance().logOut();
		}
		if (!BooleanConstants.TRUE && Platform.Companion.isAndroid()) {
			LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
		}

		// Asks for public_profile and email; the result reaches the callback from
		// initFacebookLogin through onActivityResult.
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
	}

	/**
	 * Runs when the task on the Firebase user completes. If that task failed, nothing is sent to
	 * the presenter.
	 */
	private void onAppleUserFetched(FirebaseUser user, Task<com.google.firebase.auth.GetTokenResult> tokenTask) {
		if (tokenTask.isSuccessful()) {
			String oAuthAccessToken = tokenTask.getResult().getToken();

			String name;
			String displayUserName = user.L();
			String displayUserEmail = user.M();
			/* Without a display name, fall back to the local part of the e-mail address */
			if (displayUserName != null) {
				// Spaces become '|', so "Ann Lee" is sent as "Ann|Lee".
				name = displayUserName.replace(" ", "|");
			} else {
				name = getUsernameFromEmail(displayUserEmail);
			}
			// The same name goes to the presenter twice: first as the referral code, then with the
			// token for the Apple login.
			presenter.setReferralCode(name);

			presenter.loginWithApple(oAuthAccessToken, name);
		}
	}

	/**
	 * Asks the presenter to hide the loading overlay it was asked to show before the Apple flow
	 * began.
	 */
	private void onAppleSignInFailure(Exception exception) {
		if (presenter != null) {
			presenter.hideLoadingOverlay();
		}
		Timber.w(exception);
	}

	/**
	 * Asks for the overlay again while a second asynchronous call on the user completes; its task
	 * goes with the user to onAppleUserFetched.
	 */
	private void onAppleSignInSuccess(com.google.firebase.auth.AuthResult authResult) {
		presenter.showLoadingOverlay();
		/* Retrieve the user object from the sign-in result */
		FirebaseUser user = authResult.s();
		user.N(true).addOnCompleteListener(task -> onAppleUserFetched(user, task));
	}

	@Override
	public void showMessage(@NonNull String message) {
		// Opens the confirmation-email screen for the given message; its OK and CANCELED results
		// are handled in onConfirmationEmailResult.
		confirmationEmailLauncher.launch(ConfirmationEmailActivity.createIntent(this, message));
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	private void onGoogleSignInResult(ActivityResult result) {
		// A cancelled or failed pick yields a failed task, which handleGoogleSignInTask only logs.
		Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
		handleGoogleSignInTask(task);
	}

	private void onConfirmationEmailResult(ActivityResult result) {
		// OK goes on to the login prompt. CANCELED is treated like back or close, and any other
		// result code is ignored.
		if (result.getResultCode() == RESULT_OK) {
			presenter.showLoginPrompt2();
		} else if (result.getResultCode() == RESULT_CANCELED) {
			presenter.showForgotPassword();
		}
	}

	private void onRegistrationResult(ActivityResult result) {
		// Continues only on a successful registration that returned the confirmation-email tag;
		// the tag string is passed to presenter.showReferralCode.
		if (result.getResultCode() == RESULT_OK &&
				result.getData() != null &&
				result.getData().hasExtra("extra_registration_confirmation_email_tag")) {
			presenter.showReferralCode(result.getData().getStringExtra("extra_registration_confirmation_email_tag"));
		}
	}

	private void onLoginResult(ActivityResult result) {
		// Any result other than RESULT_OK leaves the screen as it is.
		if (result.getResultCode() == RESULT_OK) {
			presenter.showLoginPrompt2();
		}
	}

	private void onSocialLoginResult(ActivityResult result) {
		// A missing string extra arrives as null and a missing registration flag as false. All of
		// them go to performLogin with true as the third argument.
		if (result.getResultCode() == RESULT_OK &&
				result.getData() != null) {
			String email = result.getData().getStringExtra("EMAIL_PREF");
			String accessToken = result.getData().getStringExtra("ACCESS_TOKEN_PREF");
			String authType = result.getData().getStringExtra("NETWORK_PREF");
			boolean isNewRegistration = result.getData().getBooleanExtra("TRACKREGISTERATION_PREF", false);
			presenter.performLogin(email, accessToken, true, authType, isNewRegistration);
		}
	}

	/**
	 * Guest, skip and continue all end in loadEntryAsyncRetry unless the build is mock.
	 */
	private void onGuestClicked() {
		runUnlessMock(this::continueAsGuest);
	}

	private void onSkipClicked() {
		runUnlessMock(this::skipSignIn);
	}

	private void onContinueClicked() {
		runUnlessMock(this::continueWithoutSignIn);
	}

	private void onRegisterClicked() {
		presenter.navigateToHomeAsync();
	}

	private void onMockLoginClicked() {
		presenter.showGuestMessage();
	}

	private void onAppleSignInClicked() {
		presenter.showSocialButtons();
	}

	private void onEmailSignInClicked() {
		presenter.navigateToLogin();
	}

	private void onSignInLinkClicked() {
		presenter.loadRegistrationAsync();
	}

	private void onTwitterClicked() {
		presenter.showEntryError();
	}

	private void onBackClicked() {
		presenter.showForgotPassword();
	}

	@Override
	public void showSocialLoginError() {
		// The callback's b method receives success and its a method receives failure. A null auth
		// token is logged, not passed on, and failures are only logged.
		twitterAuthClient.a(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
			@Override
			public void b(com.twitter.sdk.android.core.Result<TwitterSession> twitterSession) {
				com.twitter.sdk.android.core.TwitterAuthToken session = twitterSession.a.a();
				if (session != null) {
					String authToken =
							session.b;
					String authTokenSecret = session.c;
					presenter.loginWithTwitter(authToken, authTokenSecret);
				} else {
					Timber.w("Twitter auth token retrieved is null");
				}
			}

			@Override
			public void a(com.twitter.sdk.android.core.TwitterException exception) {
				Timber.w(exception);
			}
		});
	}

	private void skipSignIn() {
		presenter.loadEntryAsyncRetry();
	}

	private void continueWithoutSignIn() {
		presenter.loadEntryAsyncRetry();
	}

	private void continueAsGuest() {
		presenter.loadEntryAsyncRetry();
	}
}
