/*
 * Settings screen with three consent switches: newsletter in thirdTile, direct marketing in
 * secondTile and the combined newsletter and marketing consent in firstTile. It acts as the
 * PermissionsView driven by PermissionsPresenter. loadData asks the presenter to load, and the
 * presenter answers with showPermissionToggles, which reveals each tile only when the
 * NewsLetterConfig enables it. Switch changes go to the presenter's setters. After a failed
 * update, the presenter calls the matching set*Checked method to put the switch back and show an
 * error dialog. Tapping a tile's subtitle opens a detail fragment that receives the switch's
 * current state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.permissions;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ThreeTilesBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SubscriptionTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Fragment responsible for toggling newsletter and direct marketing.
 */
public class NewsPermissionFragment extends HiltInjectedFragment<ThreeTilesBinding> implements PermissionsView {

    /**
     * Filled by injection during onAttach; every listener and view callback below dereferences it,
     * so they must not run before attach.
     */
    @Inject
    PermissionsPresenter presenter;
    /**
     * Set in setBinding. Listeners and view callbacks assume it is non-null.
     */
    private ThreeTilesBinding binding;

    /**
     * Creates a new instance
     *
     * @return Instance
     */
    public static NewsPermissionFragment newInstance() {
        return new NewsPermissionFragment();
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
    }

    @Override
    protected void setBinding(@NonNull ThreeTilesBinding binding) {
        // The binding is stored before the toolbar is built, because bindListeners and every view
        // callback read it.
        this.binding = binding;
        showToolbar(ButtonViewModel.createBuilder()
                .setText(getResources().getString(R.string.permissions_newslink_label))
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns the injected presenter, which is still null if this is called before attach.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission_news;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Reads the stored binding, so this needs setBinding to have run first.
        setToggleListeners();
        binding.thirdTile.subtitleText.setOnClickListener(this::onNewsletterInfoClick);
        binding.secondTile.subtitleText.setOnClickListener(this::onDirectMarketingInfoClick);
        binding.firstTile.subtitleText.setOnClickListener(this::onNewsletterAndMarketingInfoClick);
    }

    private void onNewsletterInfoClick(View v) {
        presenter.onNewsletterDetailsClicked();
    }

    private void onDirectMarketingInfoClick(final View view) {
        presenter.onDirectMarketingDetailsClicked();
    }

    private void onNewsletterAndMarketingInfoClick(final View view) {
        presenter.onNewsletterAndMarketingDetailsClicked();
    }

    /**
     * Forwards the new state unchanged. The presenter ignores a value equal to its stored flag, so
     * programmatic setChecked calls from restore or showPermissionToggles do not start a new
     * request.
     */
    private void onNewsletterToggled(CompoundButton compoundButton, boolean isChecked) {
        presenter.setNewsletter(isChecked);
    }

    private void onDirectMarketingToggled(CompoundButton compoundButton, boolean isChecked) {
        presenter.setDirectMarketing(isChecked);
    }

    private void onNewsletterAndMarketingToggled(CompoundButton compoundButton, boolean isChecked) {
        presenter.setNewsletterAndMarketing(isChecked);
    }

    @Override
    public void trackNewsletterEnabled() {
        SubscriptionTracker.trackNewsletterSubscribed();
    }

    @Override
    public void trackNewsletterDisabled() {
        SubscriptionTracker.trackNewsletterUnsubscribed();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This banner carries only the server error texts, with no icon or retry button, unlike
        // the one built in showServerError.
        applyAlertBanner(AlertBanner.builder()
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .build());
        presenter.loadPermissions();
    }

    private void setToggleListeners() {
        binding.thirdTile.filterSwitch.setOnCheckedChangeListener(this::onNewsletterToggled);
        binding.secondTile.filterSwitch.setOnCheckedChangeListener(this::onDirectMarketingToggled);
        binding.firstTile.filterSwitch.setOnCheckedChangeListener(this::onNewsletterAndMarketingToggled);
    }

    @Override
    public void onScreenResumed() {
        super.onScreenResumed();
        // The overlay is hidden on resume, so an overlay still shown from an update request does
        // not survive a return to this screen.
        hideOverlay();
        refreshView();
    }

    @Override
    protected void onRetryClicked() {
        // Retry repeats the whole load, reapplying the plain banner and calling loadPermissions
        // again.
        loadData();
    }

    @Override
    public void openDirectMarketingScreen() {
        // The detail screen receives the switch's checked state as it is at the moment of the tap.
        showFragmentOnce(DirectMarketingToggleFragment.newInstance(binding.secondTile.filterSwitch.isChecked()), "directMarketingPermissionScreenFragment", true);
    }

    @Override
    public void openNewsletterAndMarketingScreen() {
        showFragmentOnce(CombinedToggleFragment.newInstance(binding.firstTile.filterSwitch.isChecked()), "newsletterAndDirectMarketingPermissionScreenFragment", true);
    }

    @Override
    public void openNewsletterScreen() {
        showFragmentOnce(NewsletterToggleFragment.newInstance(binding.thirdTile.filterSwitch.isChecked()), "newsletterMarketingPermissionScreenFragment", true);
    }

    @Override
    public void showServerError() {
        // Built with an icon and retry button text, unlike the banner set in loadData.
        applyAlertBanner(AlertBanner.builder()
                .setIcon(R.drawable.ic_purple_alert)
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
                .build());
    }

    @Override
    public void setNewsletterChecked(boolean enabled) {
        // Called by the presenter after a failed update, with its last confirmed value. For
        // example, if the switch was turned on and the request failed, enabled is false and the
        // switch goes back off. The listener then fires, but the presenter's equality check stops
        // it.
        hideOverlay();
        binding.thirdTile.filterSwitch.setChecked(enabled);
        showServerErrorDialog();
    }

    private void showServerErrorDialog() {
        // The button callback is ignoreRetry, which does nothing; the switch has already been
        // reset by the caller.
        DialogHelper.createMessageDialog(requireActivity(),
                getString(R.string.servererror_title_label),
                getString(R.string.servererror_description_label),
                getString(R.string.servererror_tryagain_button),
                NewsPermissionFragment::ignoreRetry);
    }

    private static void ignoreRetry(View view) {}

    @Override
    public void setDirectMarketingChecked(boolean enabled) {
        hideOverlay();
        binding.secondTile.filterSwitch.setChecked(enabled);
        showServerErrorDialog();
    }

    @Override
    public void setNewsletterAndMarketingChecked(boolean enabled) {
        hideOverlay();
        binding.firstTile.filterSwitch.setChecked(enabled);
        showServerErrorDialog();
    }

    @Override
    public void showPermissionToggles(final boolean isNewsletter,
                                      final boolean isDirectMarketingGranted,
                                      final boolean isNewsLetterMarketingGranted,
                                      final NewsLetterConfig permissionConfig) {
        // With a null config no tile is changed; the presenter only calls this with a non-null
        // config.
        if (null != permissionConfig) {
            bindNewsletterToggle(permissionConfig, isNewsletter);
            // The tile is made visible and set only when the config enables direct marketing;
            // otherwise it keeps its layout state.
            if (permissionConfig.isCheckDirectMarketing()) {
                binding.secondTile.getRoot().setVisibility(View.VISIBLE);
                binding.secondTile.filterSwitch.setChecked(isDirectMarketingGranted);
                // The subtitle and both dividers are shown only when the string resource is
                // non-empty, so an empty translation keeps the tile without subtext.
                if (getString(R.string.directMarketing_toggle_subtext_firstStep).length() > 0) {
                    binding.secondTile.topDivider.setVisibility(View.VISIBLE);
                    binding.secondTile.subtitleText.setText(getString(R.string.directMarketing_toggle_subtext_firstStep));
                    binding.secondTile.subtitleText.setVisibility(View.VISIBLE);
                    binding.secondTile.bottomDivider.setVisibility(View.VISIBLE);
                }
            }
            // Boolean.TRUE.equals treats anything but true, including null, as disabled.
            if (Boolean.TRUE.equals(permissionConfig.isCheckNewsLetterAndDirectMarketing())) {
                binding.firstTile.getRoot().setVisibility(View.VISIBLE);
                binding.firstTile.filterSwitch.setChecked(isNewsLetterMarketingGranted);
                if (getString(R.string.newsletterAndDirectMarketing_toggle_subtext_firstStep).length() > 0) {
                    binding.firstTile.topDivider.setVisibility(View.VISIBLE);
                    binding.firstTile.subtitleText.setText(getString(R.string.newsletterAndDirectMarketing_toggle_subtext_firstStep));
                    binding.firstTile.subtitleText.setVisibility(View.VISIBLE);
                    binding.firstTile.bottomDivider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same reveal pattern as the other tiles, applied to the newsletter tile in thirdTile.
     */
    private void bindNewsletterToggle(NewsLetterConfig config, boolean isNewsletter) {
        if (config.isCheckNewsLetter()) {
            binding.thirdTile.getRoot().setVisibility(View.VISIBLE);
            binding.thirdTile.filterSwitch.setChecked(isNewsletter);
            if (getString(R.string.newsletter_toggle_subtext_firstStep).length() > 0) {
                binding.thirdTile.topDivider.setVisibility(View.VISIBLE);
                binding.thirdTile.subtitleText.setText(getString(R.string.newsletter_toggle_subtext_firstStep));
                binding.thirdTile.subtitleText.setVisibility(View.VISIBLE);
                binding.thirdTile.bottomDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
