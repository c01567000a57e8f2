/*
 * Lets the user type the account password to finish deactivating the account. Each text change,
 * and each clear request sent as an empty string, goes to the presenter, which stores the password
 * and drives the submit button and the wrong-password error back through PasswordConfirmationView.
 * Submitting asks the presenter to deactivate. Once login succeeds and logout reports back, the
 * presenter shows a message dialog whose button leads home and makes two tracking calls. The
 * forgot-password button opens the reset-password activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BasePasswordBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SubscriptionTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * The password confirmation fragment for deactivating the account.
 *
 */
public class PasswordConfirmationFragment extends PasswordConfirmationBaseFragment<BasePasswordBinding> implements PasswordConfirmationView {

    /**
     * Filled by injectIfNeeded during onAttach. The click and text listeners below call it
     * directly.
     */
    @Inject
    PasswordConfirmationPresenter presenter;

    private BasePasswordBinding binding;

    /**
     * Creates a new instance of the PasswordConfirmationFragment.
     *
     * @return a newly created instance
     */
    public static PasswordConfirmationFragment newInstance() {
        return new PasswordConfirmationFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deactivate_account_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        binding.forgotPasswordButton.setOnClickListener(this::onForgotPasswordClicked);
        binding.primaryButton.setOnClickListener(this::onSubmitPasswordClicked);

        // Focus changes are ignored. Only text edits and clear requests reach the presenter.
        binding.passwordEdittext.setListener(new EditTextLayout.Listener() {
            @Override
            public void onFocusChange(boolean hasFocus) {

            }

            @Override
            public void onTextChange(String newValue) {
                PasswordConfirmationFragment.this.presenter.onPasswordChanged(newValue);
            }

            @Override
            public void onClearRequested() {
                // A clear is reported as the empty string, so the presenter resets its state just
                // as it would for text deleted by hand. For example, if the field held "abc",
                // submit becomes disabled.
                PasswordConfirmationFragment.this.presenter.onPasswordChanged("");
            }
        });
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The layout variable named hint receives the confirm-button string. The password field's
        // own hint and title are set separately below.
        binding.setHint(getString(R.string.passwordconfirmation_confirm_button));
        binding.forgotPasswordButton.setText(getString(R.string.passwordconfirmation_forgotpassword_button));

        binding.passwordEdittext.setHint(getString(R.string.passwordconfirmation_password_placeholder));
        binding.passwordEdittext.setTitle(getString(R.string.passwordconfirmation_password_label));

        showToolbar(ButtonViewModel.createBuilder()
                .setText(getString(R.string.passwordconfirmation_screentitle_label))
                .setLeftIcon(R.drawable.ic_close, "")
                .build());
    }

    @Override
    public void navigateHome() {

       // Goes to the home tab through the deep link handler first, then resets a LandingFragment
       // parent to its root page if this fragment is nested in one.
       handleDeepLink(NavigationTab.HOME.getLink(), null);
       if (getParentFragment() instanceof LandingFragment) {
           ((LandingFragment) getParentFragment()).rootLandingPage();
       }

    }

    @Override
    protected void setBinding(@NonNull BasePasswordBinding binding) {
        this.binding = binding;
    }

    private void onForgotPasswordClicked(View view) {
        presenter.onForgotPassword();
    }

    private void onSubmitPasswordClicked(View view) {

        // Sends whatever password the presenter last stored. The presenter enables this button
        // when the text becomes non-empty and disables it when the text empties again.
        presenter.deactivate();
    }

    @Override
    public void trackScreenShown() {
        // Called by the presenter right after the confirmation popup, followed by trackConfirmed.
        SubscriptionTracker.trackUnsubscriptionAfterDeletion();
    }

    @Override
    public void openResetPassword() {
        // requireContext throws if the fragment is not attached, so this only works while the
        // screen is attached.
        startActivity(ResetPasswordActivity.createIntent(requireContext()));
    }

    @Override
    public void trackConfirmed() {
        SubscriptionTracker.trackAccountDeletion();
    }

    @Override
    public void showWrongPassword() {
        // The error text stays until the next text change, when the presenter calls
        // clearPasswordError.
        binding.passwordEdittext.showError(getString(R.string.passwordconfirmation_passwordwrongerror_label));
    }

    @Override
    public void clearPasswordError() {
        binding.passwordEdittext.clearError();
    }

    @Override
    public void showConfirmPopup() {
        // The dialog's callback is onHomeClicked, which sends the user home through the presenter
        // and navigateHome.
        DialogHelper.createMessageDialog(requireActivity(),
                getString(R.string.popup_deactivateaccounttitle_label),
                getString(R.string.popup_deactivateaccounttext_label),
                getString(R.string.popup_deactivateaccountok_button),
                this::onHomeClicked);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        KeyboardUtils.hideKeyboardFromActivity(requireActivity(), requireActivity().getCurrentFocus());
    }

    private void onHomeClicked(View view) {
        presenter.goToHome();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The presenter calls this only when the password moves between empty and non-empty, not
        // on every keystroke.
        binding.primaryButton.setEnabled(enabled);
    }
}
