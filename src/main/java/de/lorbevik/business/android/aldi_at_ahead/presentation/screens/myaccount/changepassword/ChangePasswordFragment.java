/*
 * Change-password screen that renders the form and forwards input and clicks to the injected
 * presenter, which in turn drives the screen through the ChangePasswordView methods. It overrides
 * the BaseFragment hooks setBinding, getLayoutId, bindListeners, onViewsBound and loadData to wire
 * the form. In this layout emailField holds the current password and passwordField the new one.
 * Each text change goes to the presenter, which decides whether submit is enabled and which error
 * to show. After a successful change, a dialog lets the user log out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.databinding.AccountFormBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ChangePasswordFragment extends ChangePasswordBaseFragment<AccountFormBinding> implements
        ChangePasswordView {


    /**
     * Set by the member injection during the first attach, so it is null until then.
     */
    @Inject
    ChangePasswordPresenter presenter;
    /**
     * Kept from setBinding; every view method here reads it, so they may only run after
     * setBinding.
     */
    private AccountFormBinding binding;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void openResetPassword() {
        startActivity(ResetPasswordActivity.createIntent(getActivity()));
    }

    @Override
    protected void setBinding(@NonNull AccountFormBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        // The presenter calls this only when the enabled state actually changes.
        binding.submitButton.setEnabled(isEnabled);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void clearNewPasswordError() {
        // Undoes the three style changes made by showNewPasswordError on the password-rules text,
        // returning it to the outlined grey look; the two methods must stay in step.
        binding.passwordField.clearError();

        binding.titleText.setBackgroundResource(R.drawable.bg_rounded_outline);
        binding.titleText.setTextAppearance(requireContext(), R.style.NormalFont);
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.midGrey));
    }

    @Override
    public void clearCurrentPasswordError() {
        // emailField is the current-password input on this screen.
        binding.emailField.clearError();

        // Hides the message that showCurrentPasswordError animated in.
        binding.errorMessage.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordChangedPopup() {
        // The dialog's OK button is the only way this screen asks the presenter to log out.
        DialogHelper.createMessageDialog(requireActivity(),
                getString(R.string.popup_changepasswordtitle_label),
                getString(R.string.popup_changepasswordtext_label),
                getString(R.string.popup_changepasswordok_button),
                v -> {
                    // Dynatrace click tracking around the handler
                    com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                    // The finally block makes the exit callback run even if the handler throws, so
                    // every enter is matched by an exit.
                    try {
                        onLogoutClicked(v);
                    } finally {
                        com.dynatrace.android.callback.Callback.onClick_EXIT();
                    }
                });
    }

    @Override
    public void showNewPasswordError() {
        // No error text is passed here; the error shows instead by restyling titleText, which
        // holds the password-rules info.
        binding.passwordField.showError(null);

        binding.titleText.setBackgroundResource(R.drawable.error_message_drawable);
        binding.titleText.setTextAppearance(requireContext(), R.style.BoldFont);
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    @Override
    protected void bindListeners() {
        // The superclass listeners are bound first, then this screen's.
        super.bindListeners();

        binding.helpLink.setOnClickListener(v -> {
            com.dynatrace.android.callback.Callback.onClick_ENTER(v);
            try {
                onForgotPasswordClicked(v);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        });
        binding.submitButton.setOnClickListener(v -> {
            com.dynatrace.android.callback.Callback.onClick_ENTER(v);
            try {
                onSubmitClicked(v);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        });

        // Both field listeners send every change to the presenter, and an empty string on clear,
        // so its submit state and error flags follow the fields exactly.
        binding.emailField.setListener(new EditTextLayout.Listener() {
            @Override
            public void onFocusChange(boolean isFocused) {
            }

            @Override
            public void onTextChange(String text) {
                presenter.setCurrentPassword(text);
            }

            @Override
            public void onClearRequested() {
                presenter.setCurrentPassword("");
            }
        });

        binding.passwordField.setListener(new EditTextLayout.Listener() {
            @Override
            public void onFocusChange(boolean isFocused) {
            }

            @Override
            public void onTextChange(String text) {
                presenter.setNewPassword(text);
            }

            @Override
            public void onClearRequested() {
                presenter.setNewPassword("");
            }
        });
    }

    @Override
    public void navigateHome() {
        // Always navigates to the home tab; only a LandingFragment parent also returns to its root
        // page.
        handleDeepLink(NavigationTab.HOME.getLink(), null);

        // Going back to the tab's first screen only applies inside LandingFragment. Other hosts
        // just navigate.
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).rootLandingPage();
        }
    }

    @Override
    public void openEntryScreen() {
        startActivity(
                EntryActivity.createIntentWithOptions(requireActivity(), true, false));
    }

    private void onLogoutClicked(View v) {
        presenter.onLogoutClicked();
    }

    @Override
    public void showCurrentPasswordError() {
        // Unlike the new-password error, this one uses a separate message view, popped in here and
        // hidden by clearCurrentPasswordError.
        binding.emailField.applyErrorStyle();

        binding.errorMessage.setText(getString(R.string.changepassword_passwordwrongerror_label));
        ViewAnimations.popIn(binding.errorMessage);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        showToolbar(ButtonViewModel.createBuilder()
                .setText(getString(R.string.changepassword_screentitle_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());

        // The keyboard's action key moves the user on from the current password to the new one.
        binding.emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailField.setHint(getString(R.string.changepassword_password_placeholder));
        binding.emailField.setTitle(getString(R.string.changepassword_password_label));

        binding.passwordField.setHint(getString(R.string.changepassword_newpassword_placeholder));
        binding.passwordField.setTitle(getString(R.string.changepassword_newpassword_label));

        // The layout's email and password variables carry the forgot-password and submit button
        // labels.
        binding.setEmail(getString(R.string.changepassword_forgotpassword_button));
        binding.setPassword(getString(R.string.changepassword_updatepassword_button));
        binding.titleText.setText(getString(R.string.changepassword_info_label));
    }

    private void onSubmitClicked(View v) {
        presenter.changePassword();
    }

    private void onForgotPasswordClicked(View v) {
        presenter.onForgotPasswordClicked();
    }

    @Override
    protected void loadData() {
        // The loaded configuration decides which password policy changePassword validates against.
        presenter.loadConfiguration();
    }

}
