/*
 * Shows the screen that follows registration: a message with the registered e-mail address
 * highlighted, plus a login button and a continue-as-guest button. Each button click goes to the
 * presenter, which calls back into openLoginScreen or openMainScreen on this activity. The login
 * screen is started through loginResultLauncher. A RESULT_OK from it makes the presenter call
 * finishWithSuccess, which passes RESULT_OK back to whatever started this activity. The presenter
 * field is injected during super.onCreate through the context listener in InjectableActivity, so
 * setupViews can rely on it. Callers should build the launch intent with createIntent, because it
 * uses the same extra key that setupViews reads.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.MailConfirmationBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ConfirmationEmailActivity extends InjectableActivity<ConfirmationEmailPresenter> implements ConfirmationEmailView {

    private MailConfirmationBindingBase binding;

    @Inject
    ConfirmationEmailPresenter presenter;

    ActivityResultLauncher<Intent> loginResultLauncher;

    public ConfirmationEmailActivity() {
        // Registration happens in the constructor because activity result launchers must be
        // registered before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        loginResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onLoginResult(result));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first: the context-available callback that injects presenter fires inside
        // super.onCreate, and setupViews reads presenter.
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the generated binding, which setupViews and setupListeners
        // use for every view lookup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_confirmation_email);
        applyStatusBarColor(R.color.white);

        setupViews();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.setPreviousPage("Registration Confirmation");
    }

    @Override
    @NonNull
    protected ConfirmationEmailPresenter getPresenter() {
        return presenter;
    }

    @Override
    @Nullable
    protected ViewModelBinding getOfflineBinding() {
        return null;
    }

    private void setupViews() {
        binding.titleText.setText(getString(de.lorbevik.business.android.aldi_de.R.string.confirmemail_confirmemailtitle_label));
        binding.continueAsGuestButton.setText(getString(de.lorbevik.business.android.aldi_de.R.string.confirmemail_continueasguest_button));
        binding.setLoginButtonText(getString(de.lorbevik.business.android.aldi_de.R.string.confirmemail_login_button));

        // The extra key must match the one written by createIntent; if the extra is absent,
        // userMailId is null.
        if (getIntent() != null) {
            String userMailId = getIntent().getStringExtra("confirmation_from_registration");
            setConfirmationText(binding.confirmationText, userMailId);
        }
        // Sends the page view only once per creation, while onResume sets the previous-page name
        // on every return to the screen.
        PageTracker.trackPageView("Registration Confirmation", "", null, null, "", presenter.isEnabled(), "");
    }

    private void setupListeners() {
        binding.loginButton.setOnClickListener(this::onLoginClicked);
        binding.continueAsGuestButton.setOnClickListener(this::onContinueAsGuestClicked);
    }

    private void setConfirmationText(android.widget.TextView textView, String userMail) {
        textView.setText(TextFormatUtils.highlightText(this,
                String.format(getString(de.lorbevik.business.android.aldi_de.R.string.confirmemail_confirmemailtext_label), userMail), userMail));
    }

    /**
     * Builds the launch intent by storing the address under the key that setupViews reads back.
     */
    public static Intent createIntent(@NonNull Context context, String email) {
        Intent intent = new Intent(context, ConfirmationEmailActivity.class);
        intent.putExtra("confirmation_from_registration", email);
        return intent;
    }

    /**
     * Only RESULT_OK ends the flow; a cancelled or any other result leaves this screen open so the
     * user can choose again.
     */
    private void onLoginResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            presenter.onConfirmed();
        }
    }

    @Override
    public void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the main screen
        // becomes the root and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        PageTracker.trackAssetClick("", "secondary_cta", "", PageTracker.pageCategory);
        // The transition override has to follow startActivity so that it applies to this switch,
        // and finish then removes this screen.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    public void openLoginScreen() {
        // Starting through the launcher is what routes the login result back into onLoginResult.
        loginResultLauncher.launch(LoginActivity.createIntent(this, false));
        PageTracker.trackAssetClick("", "primary_cta", "", "Login_Popup");
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void finishWithSuccess() {
        // The result has to be set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    private void onLoginClicked(View view) {
        // The monitoring enter and exit calls wrap the click, and the finally block makes sure the
        // exit call runs even if the presenter throws.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            presenter.login();
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void onContinueAsGuestClicked(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            presenter.continueAsGuest();
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}
