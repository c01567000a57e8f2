/*
 * Screen for changing the account email by entering a new address and the current password. It
 * reuses the EditTextFormBinding form layout: the binding's passwordLayout holds the new email and
 * confirmLayout holds the password. Every edit or clear in either field goes to
 * ChangeEmailPresenter, which decides when submit is enabled and which field errors show.
 * Submitting trims the email field and hands control to the presenter. The presenter answers
 * through the ChangeEmailView methods with errors, the confirmation popup, and navigation to the
 * entry, reset-password or home screens.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.EditTextFormBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * presenter is filled while attaching by HiltChangeEmailFragment, which casts this instance to
 * ChangeEmailFragment.
 */
public class ChangeEmailFragment extends HiltChangeEmailFragment<EditTextFormBinding> implements ChangeEmailView {

    /**
     * Stored by setBinding; onViewsBound, bindListeners and every view callback dereference it, so
     * setBinding must have run before any of them.
     */
    private EditTextFormBinding binding;

    /**
     * Package-visible so ChangeEmailFragmentMembersInjector.injectPresenter in the same package
     * can assign it.
     */
    @Inject
    ChangeEmailPresenter presenter;

    /**
     * No arguments bundle is set; the screen needs no input to start.
     */
    public static ChangeEmailFragment newInstance() {
        return new ChangeEmailFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_email;
    }

    @Override
    protected void setBinding(@NonNull EditTextFormBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Sets the soft-input mode on the host activity's window, so the keyboard pans the content
        // instead of resizing it, and this affects the whole activity, not only this fragment.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        showToolbar(ButtonViewModel.createBuilder()
                .setText(getString(R.string.changeemail_screentitle_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());

        // The keyboard's action key on the email field moves focus to the next field instead of
        // submitting.
        binding.passwordLayout.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.passwordLayout.setHint(getString(R.string.changeemail_email_placeholder));
        binding.passwordLayout.setTitle(getString(R.string.changeemail_email_label));

        // Password field labels; its errors come from showPasswordError and clearPasswordError.
        binding.confirmLayout.setHint(getString(R.string.changeemail_password_placeholder));
        binding.confirmLayout.setTitle(getString(R.string.changeemail_password_label));

        // The layout's hintText and inputText variables receive the update-email and
        // forgot-password strings.
        binding.setHintText(getString(R.string.changeemail_updateemail_button));
        binding.setInputText(getString(R.string.changeemail_forgotpassword_button));
        binding.descriptionText.setText(getString(R.string.changeemail_info_label));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        binding.linkView.setOnClickListener(this::onForgotClick);
        binding.submitButton.setOnClickListener(this::onSubmit);

        // Each edit sends the whole current text of the email field; a clear request sends "" so
        // the presenter sees an empty email and can disable submit.
        binding.passwordLayout.setListener(new EditTextLayout.Listener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // Not used
            }

            @Override
            public void onTextChange(String email) {
                presenter.onEmailChanged(email);
            }

            @Override
            public void onClearRequested() {
                // With "" there is no uppercase letter, so only the error reset and the
                // submit-state update run in the presenter.
                presenter.onEmailChanged("");
            }
        });

        binding.confirmLayout.setListener(new EditTextLayout.Listener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                // Not used
            }

            @Override
            public void onTextChange(String password) {
                // Same pattern as the email field, feeding the presenter's password and its
                // password-error reset.
                presenter.onPasswordChanged(password);
            }

            @Override
            public void onClearRequested() {
                presenter.onPasswordChanged("");
            }
        });
    }

    @Override
    public void showEmailConfirmation(@NonNull String email) {
        // The entered email is formatted into the popup text; its single button runs onPopupOk,
        // which starts the presenter's logout flow.
        DialogHelper.createMessageDialog(requireActivity(),
                getString(R.string.popup_changeemailtitle_label),
                getString(R.string.popup_changeemailtext_label, email),
                getString(R.string.popup_changeemailok_button),
                this::onPopupOk);
    }

    private void onPopupOk(View view) {
        presenter.onEmailPopupConfirmed();
    }

    @Override
    public void showEmailInUseError() {
        // Every email-related error is shown on passwordLayout, the field that holds the email.
        binding.passwordLayout.showError(getString(R.string.changeemail_emailusederror_label));
    }

    @Override
    public void showCapitalEmailError() {
        binding.passwordLayout.showError(getString(R.string.login_email_capital_error_label));
    }

    @Override
    public void showPasswordError() {
        binding.confirmLayout.showError(getString(R.string.changeemail_passworderror_label));
    }

    @Override
    public void showWrongEmailError() {
        binding.passwordLayout.showError(getString(R.string.changeemail_emailwrongerror_label));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Called only when the presenter's submit state changes or an error forces it off.
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void clearEmailError() {
        binding.passwordLayout.clearError();
    }

    @Override
    public void clearPasswordError() {
        binding.confirmLayout.clearError();
    }

    @Override
    public void navigateToHome() {
        // After moving to the home tab, a LandingFragment parent goes back to its first screen; any
        // other parent skips that step.
        handleDeepLink(NavigationTab.HOME.getLink(), null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).rootLandingPage();
        }
    }

    @Override
    public void openEntryScreen(boolean clearHistory, boolean showSignInFragment) {
        // clearHistory and showSignInFragment go unchanged into EntryActivity's intent; the
        // presenter passes true and false after logout.
        startActivity(EntryActivity.createIntentWithOptions(getActivity(), clearHistory, showSignInFragment));
    }

    @Override
    public void openResetPassword() {
        startActivity(ResetPasswordActivity.createIntent(requireContext()));
    }

    private void onForgotClick(View view) {
        presenter.onForgotPasswordClicked();
    }

    private void onSubmit(View view) {
        // Writes the trimmed text back into the email field so the visible value has no
        // surrounding spaces; the presenter then trims its stored email again on its own.
        binding.passwordLayout.setText(binding.passwordLayout.getText().trim());
        presenter.onSubmit();
    }
}
