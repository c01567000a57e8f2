/*
 * Shows what deactivating the account means and starts the process from a single button. A tap
 * asks the injected presenter to check the login state, and the presenter answers through
 * DeactivateAccountView by opening either a password dialog or the nested
 * PasswordConfirmationFragment. Confirming the password dialog asks the presenter to deactivate,
 * and the confirmation dialog it opens afterwards has navigateHome as its callback. bindListeners
 * and onViewsBound both read the binding, so they depend on setBinding having run first.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.DeactivateAccountBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * The deactivate account fragment.
 *
 */
public class DeactivateAccountFragment extends DeactivateAccountBaseFragment<DeactivateAccountBinding> implements DeactivateAccountView {

    /**
     * Filled by injectIfNeeded in the base class during onAttach. getPresenter hands it to the
     * base fragment, and every user action on this screen routes through it.
     */
    @Inject
    DeactivateAccountPresenter presenter;

    private DeactivateAccountBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deactivate_account;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The button does not deactivate directly. It only starts the login-state check in
        // checkDeactivation.
        binding.deactivateButton.setOnClickListener(this::deactivateWithoutPassword);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        binding.information1Title.setText(getString(R.string.deactivateaccount_information1title_label));
        binding.information1Text.setText(getString(R.string.deactivateaccount_information1text_label));

        binding.information2Title.setText(getString(R.string.deactivateaccount_information2title_label));
        binding.information2Text.setText(getString(R.string.deactivateaccount_information2text_label));

        binding.deactivateButton.setText(getString(R.string.deactivateacount_deactivate_button));

        // The toolbar gets the screen title and a left arrow whose description comes from the
        // back-button accessibility string.
        showToolbar(ButtonViewModel.createBuilder()
                .setText(getString(R.string.deactivateaccount_screentitle_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    public void showConfirmDialog() {
        // The dialog's callback is navigateHome, so this is the last step the presenter triggers
        // before leaving the screen.
        DialogHelper.createDeactivateAccountDialog(requireActivity(), DeactivateAccountFragment.this::navigateHome).show();
    }

    @Override
    public void navigateHome() {
        // Routes to the home tab through the deep link handler first. When this fragment is nested
        // inside a LandingFragment, that parent is also reset to its root page.
        handleDeepLink(NavigationTab.HOME.getLink(), null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).rootLandingPage();
        }
    }

    @Override
    public void showPasswordDialog() {
        // The dialog's callback is deactivateWithPassword, which hands off to
        // presenter.deactivate.
        DialogHelper.createCloseAccountDialog(requireActivity(), this::deactivateWithPassword).show();
    }

    @Override
    protected void setBinding(@NonNull DeactivateAccountBinding binding) {
        this.binding = binding;
    }

    private void deactivateWithPassword() {
        presenter.deactivate();
    }

    /**
     * The View parameter only matches the click listener signature and is ignored.
     */
    private void deactivateWithoutPassword(View view) {
        presenter.checkDeactivation();
    }

    /**
     * Creates a new instance of the DeactivateAccountFragment.
     *
     * @return a newly created instance
     */
    public static DeactivateAccountFragment newInstance() {
        return new DeactivateAccountFragment();
    }

    @Override
    public void goToPasswordConfirmation() {
        // Reached when the fetched user is not logged in, so the password is asked on a nested
        // screen instead of in a dialog.
        showNestedFragmentOnce(PasswordConfirmationFragment.newInstance(), "DeactivatePasswordConfirmationFragment");
    }
}
