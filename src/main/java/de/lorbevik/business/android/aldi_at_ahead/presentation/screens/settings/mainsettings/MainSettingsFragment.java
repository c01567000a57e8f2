/*
 * Builds the main settings menu: rows for store settings, language, notifications, permissions and
 * the consent preference center. Clicks go to MainSettingsPresenter, which calls back into the
 * MainSettingsView methods here to open a fragment or the system notification settings, or to show
 * or hide a row. The preference center row skips the presenter and calls ConsentManager directly.
 * Every row is reached through the binding received in setBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import de.lorbevik.business.android.aldi_at_ahead.databinding.AbstractSettingsPermissionsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions.NewsPermissionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_de.R;

public class MainSettingsFragment extends SettingsBaseFragment<AbstractSettingsPermissionsBinding> implements MainSettingsView {

    /**
     * Package-visible so MainSettingsFragmentMembersInjector.injectPresenter can assign it. It is
     * set by SettingsBaseFragment.inject during attach, so it is null before the fragment is
     * attached.
     */
    @Inject
    MainSettingsPresenter presenter;

    /**
     * Assigned only in setBinding. The click, visibility and navigation setup dereference it, so
     * they must run after setBinding.
     */
    private AbstractSettingsPermissionsBinding binding;

    @Override
    protected void bindListeners() {
        // Listeners set by the superclass are installed first; the rows below are then wired on
        // top of them.
        super.bindListeners();
        // binding.row2 is the row wired to the language action and also the one setLanguageVisibility
        // toggles. binding.row3 is likewise both the permissions action and the row
        // setPermissionsVisibility toggles.
        WindowUtils.setClickAction(binding.row1.getRoot(), this::onStoreSettingsClicked);
        WindowUtils.setClickAction(binding.row2.getRoot(), this::onLanguageClicked);
        WindowUtils.setClickAction(binding.row5.getRoot(), this::onNotificationSettingsClicked);
        WindowUtils.setClickAction(binding.row3.getRoot(), this::onPermissionSettingsClicked);
        // The preference center row is the only one not routed through the presenter.
        WindowUtils.setClickAction(binding.row4.getRoot(), this::onPreferenceCenterClicked);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // The language row's visibility is set from the result of the interactor's
        // fetchMultiLanguageEnabled callback, not synchronously.
        presenter.loadVisibility();

        // Toolbar with the settings title, a white background and a left arrow icon carrying the
        // accessibility back-button label.
        showToolbar(ButtonViewModel.createBuilder()
                .setText(getString(R.string.settingspreferences_screentitle_label))
                .setBackgroundColor(R.color.white)
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());

        // The permissions row's visibility comes from the interactor's isEnabled value at this
        // moment.
        presenter.loadPermissionsVisibility(false);
    }

    @Override
    public void openNotificationSettings() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package name goes under both the "app_package" key and Settings.EXTRA_APP_PACKAGE,
        // with the uid under "app_uid", so the system screen can identify the app by any of these
        // keys.
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        activity.startActivity(intent);
    }

    private void onStoreSettingsClicked() {
        presenter.onStoreSettingsClick();
    }

    private void onLanguageClicked() {
        presenter.onLanguageClick();
    }

    private void onNotificationSettingsClicked() {
        presenter.onNotificationsClick();
    }

    private void onPermissionSettingsClicked() {
        presenter.onPermissionsClick();
    }

    private void onPreferenceCenterClicked() {
        // The SDK is fetched with the application context, while the UI is shown over the current
        // activity.
        ConsentManager.getSdk(requireContext().getApplicationContext())
                .showPreferenceCenterUI(requireActivity());
    }

    @Override
    public void setLanguageVisibility(boolean enabled) {
        // GONE removes the row from layout, so the rows below move up instead of leaving a gap.
        binding.row2.getRoot().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPermissionsVisibility(boolean visible) {
        binding.row3.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openLanguagePermissions() {
        NewsPermissionFragment newsPermissionFragment = NewsPermissionFragment.newInstance();
        // Shown under the tag "language_selection".
        showFragmentOnce(newsPermissionFragment, "language_selection", true);
    }

    public static MainSettingsFragment newInstance() {
        return new MainSettingsFragment();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_main;
    }

    @Override
    protected void setBinding(@NonNull AbstractSettingsPermissionsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openStoreSettings() {
        // Shown under the tag "StoreSettingsFragment".
        showFragmentOnce(StoreSettingsFragment.newInstance(), "StoreSettingsFragment", true);
    }


    @Override
    public void openLanguageSelection() {
        showFragmentOnce(LanguageFragment.newInstance(), "language_selection", true);
    }
}
