/*
 * Shows the guest email step of checkout and hands the result back to the calling screen. onCreate
 * sets the layout, setupViews fills the toolbar, labels and focus, and setupListeners wires the
 * confirm button, back icon and email field to the presenter. The presenter validates the input
 * and calls back through the view methods, which toggle the field's error text and the confirm
 * button. The screen ends in one of two ways. returnEmail sets RESULT_OK with the address under
 * result_guest_email, and finishCancelled sets RESULT_CANCELED. The presenter is injected by the
 * base class's context listener, which fires during super.onCreate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FormBindingBase;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class CheckoutRequestEmailActivity extends CheckoutRequestEmailBaseActivity<CheckoutRequestEmailPresenter> implements CheckoutRequestEmailView {

    @Inject
    CheckoutRequestEmailPresenter presenter;
    private FormBindingBase binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, and every later setup step reads binding, so setupViews
        // and setupListeners depend on this running first.
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_checkout_request_email
        );

        applyStatusBarColor(R.color.white);
        setupViews();
        setupListeners();
    }


    private void setupViews() {

        binding.toolbar.setViewModel(ButtonViewModel.createBuilder()
                .setText(getString(R.string.guestemailaddress_screentitle_label))
                .setLeftIcon(
                        R.drawable.ic_arrow_left,
                        getString(R.string.accessibility_back_button))
                .build());

        // Posted to the field's message queue, so focus is requested once the view is attached
        // rather than in the middle of onCreate.
        binding.emailField.post(this::focusEmailField);

        binding.setConfirmButtonText(getString(R.string.guestemailaddress_confirm_button));

        binding.setEmailLabel(getString(R.string.textfield_email_label));

        binding.headerText.setText(getString(R.string.guestemailaddress_header_label));
    }

    private void setupListeners() {

        // Both click listeners go through static wrappers that bracket the real handler with the
        // monitoring library's ENTER and EXIT callbacks.
        binding.confirmButton.setOnClickListener(v -> onConfirmButtonClicked(this, v));

        binding.toolbar.setOnClickListenerLeftIcon(v -> onToolbarBackClicked(this, v));



        binding.emailField.setListener(new EditTextLayout.Listener() {
            // Focus changes are ignored, so only text edits and clear requests reach the
            // presenter.
            @Override
            public void onFocusChange(boolean hasFocus) {
            }

            @Override
            public void onTextChange(String value) {
                presenter.onEmailTextChanged(value);
            }

            @Override
            public void onClearRequested() {
                presenter.onEmailCleared();
            }
        });
    }

    // Click handlers wrapped in the Dynatrace click callbacks
    private static void onConfirmButtonClicked(CheckoutRequestEmailActivity activity, View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        // EXIT runs on both the normal and the throwing path, so every ENTER is paired, and the
        // throwable is then rethrown unchanged.
        try {
            activity.submitEmail(v);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    private static void onToolbarBackClicked(CheckoutRequestEmailActivity activity, View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        try {
            activity.onBackIconClicked(v);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        return null;
    }

    @Override
    public void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }


    private void focusEmailField() {
        binding.emailField.requestFocusDelayed(false);
    }


    private void onBackIconClicked(View v) {
        presenter.onBackRequested();
    }

    private void submitEmail(View v) {
        binding.emailField.setText(
                binding.emailField.getText().toString().trim()
        );
        String email = binding.emailField.getText();
        presenter.onEmailSubmitted(email);
    }



    @Override
    public void showIncorrectEmailState(boolean enabled) {
        // On true, only the error text is set, because the presenter disables the button itself.
        // On false, the error is cleared and the button is re-enabled.
        if (enabled) {
            binding.emailField
                    .showError(getString(R.string.guestemailaddress_incorrectemail_label));
        } else {
            binding.emailField.clearError();
            binding.confirmButton.setEnabled(true);
        }
    }

    @Override
    public void showCapitalErrorState(boolean enabled) {
        // Unlike the incorrect-email state, clearing this error leaves the confirm button
        // unchanged.
        if (enabled) {
            binding.emailField.showError(getString(R.string.login_email_capital_error_label));
        } else {
            binding.emailField.clearError();
        }
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    @Override
    public void returnEmail(String email) {

        Intent resultIntent = new Intent();
        // The calling screen reads the address from this extra key after RESULT_OK.
        resultIntent.putExtra("result_guest_email", email);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @NonNull
    @Override
    protected CheckoutRequestEmailPresenter getPresenter() {
        return presenter;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CheckoutRequestEmailActivity.class);
    }

    /**
     * System back goes to the presenter, so it takes the same cancel path as the toolbar icon
     * instead of the default finish.
     */
    @Override
    @Deprecated
    public void onBackPressed() {
        presenter.onBackRequested();
    }

}
