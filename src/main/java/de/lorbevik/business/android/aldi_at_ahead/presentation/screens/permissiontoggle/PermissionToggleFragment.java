/*
 * Shared screen behind every permission toggle: subclasses only supply the toggle id, label and
 * screen title, while this class binds the switch layout, sets the toolbar and starting switch
 * state, and forwards changes to the injected presenter. loadData shows the loading state, hands
 * initialOptIn to the presenter and asks it to load the toggle by id; the presenter then calls
 * back through PermissionToggleView to set the switch, show the description or rebind the
 * listener. With selectAllEnabled, a change opens a dialog first, and suppressChange swallows the
 * next change, such as the offline revert, until cleared.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.microsoft.appcenter.crashes.Crashes;

import de.lorbevik.business.android.aldi_at_ahead.databinding.SwitchSettingsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public abstract class PermissionToggleFragment extends HiltBaseFragment<SwitchSettingsBinding> implements
    PermissionToggleView, CompoundButton.OnCheckedChangeListener {
    /**
     * Set by PresenterMembersInjector during inject(), which HiltBaseFragment runs in onAttach, so
     * it is null before the fragment is attached.
     */
    @Inject
    PermissionTogglePresenter presenter;


    /**
     * Kept from setBinding; the view callbacks below dereference it, so they rely on setBinding
     * having run first.
     */
    private SwitchSettingsBinding binding;

    /**
     * Passed to the presenter's setOptIn in loadData, ahead of loadToggle.
     */
    protected boolean initialOptIn;

    /**
     * When true, user changes go to a confirmation dialog instead of straight to the presenter.
     */
    protected boolean selectAllEnabled = false;

    // Set while a select-all dialog is pending, so the next checked change is ignored once
    private boolean suppressChange = false;

    /**
     * Key of the arguments that keep initiallyChecked when the system recreates the fragment.
     */
    protected static final String ARG_INITIALLY_CHECKED = "arg_initially_checked";

    /**
     * initiallyChecked is replaced by the arguments value in onViewsBound; analyticsEnabled
     * selects the analytics branch of onCheckedChanged, and crashReportsEnabled decides whether
     * that branch also switches crash reporting.
     */
    protected boolean initiallyChecked = false;
    protected boolean analyticsEnabled = false;
    protected boolean crashReportsEnabled = false;

    @Override
    protected void setBinding(@NonNull SwitchSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission_toggle_screen;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void loadData() {
        // The loading state stays until the presenter either shows the fetched description or, on
        // a fetch error, switches to content.
        showLoadingState(BasePresenter.LoadingState.LOADING);

        presenter.setOptIn(initialOptIn);

        presenter.loadToggle(getToggleId());
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        showToolbar(ButtonViewModel.createBuilder()
                        .setText(getScreenTitle())
                        .setLeftIcon(
                                R.drawable.ic_arrow_left,
                                getString(R.string.accessibility_back_button)
                        )
                        .build()
        );

        binding.description.setText(getLabel());
        onOfflineChanged(isOffline);
        // Arguments win over the field: after recreation the no-arg constructor leaves
        // initiallyChecked false and the value saved under ARG_INITIALLY_CHECKED restores it;
        // without arguments the field value is kept as the default.
        initiallyChecked = ValueUtils.getBundleValueOrDefault(getArguments(), ARG_INITIALLY_CHECKED, initiallyChecked);
        binding.toggle.setChecked(initiallyChecked);
    }

    @Override
    public void onConsentGranted(boolean allowed) {
        // Only a grant starts BazaarVoice; a refusal changes nothing here.
        if (allowed) {
            BazaarVoiceInitializer.getInstance().initialize(getActivity());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Example: with selectAllEnabled and online, switching on opens the select-all dialog and
        // sets suppressChange, and its confirm action calls presenter.confirmPermission(true).
        // Offline, the OK dialog flips the switch back; that flip arrives here with suppressChange
        // true and only clears the flag.
        if (selectAllEnabled) {
            if (!suppressChange) {
                if (isOffline) {
                    showOfflineSelectAllDialog(isChecked);
                } else {
                    showSelectAllDialog(isChecked);
                }
            } else {
                suppressChange = false;
            }
        } else if (analyticsEnabled) {
            if (crashReportsEnabled) {
                Crashes.setEnabled(isChecked);
            }
            presenter.onUserToggle(isChecked);
        } else {
            presenter.onUserToggle(isChecked);
        }
    }

    /**
     * Listener installed by bindCheckedListener; it follows onCheckedChanged except that its
     * analytics branch does not call the presenter.
     */
    private void handleToggleChange(CompoundButton buttonView, boolean isChecked) {
        if (selectAllEnabled) {
            if (!suppressChange) {
                if (isOffline) {
                    showOfflineSelectAllDialog(isChecked);
                } else {
                    showSelectAllDialog(isChecked);
                }
            } else {
                suppressChange = false;
            }
        } else if (analyticsEnabled) {
            if (crashReportsEnabled) {
                Crashes.setEnabled(isChecked);
            }
        } else {
            presenter.onUserToggle(isChecked);
        }
    }

    private void applyCheckedState(boolean checked) {
        binding.toggle.setChecked(checked);
    }

    private void confirmPermissionChange(boolean isChecked) {
        presenter.confirmPermission(isChecked);
    }

    /**
     * Sets the opposite of the value the user chose, undoing their change.
     */
    private void revertToggle(boolean isChecked) {
        binding.toggle.setChecked(!isChecked);
    }

    @Override
    public void setToggleChecked(boolean checked) {
        // Detaching the listener around setChecked keeps presenter-driven updates from being
        // handled as user changes; reattaching uses this fragment, so afterwards onCheckedChanged
        // is the listener even where bindCheckedListener had installed handleToggleChange.
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(() -> {
            binding.toggle.setOnCheckedChangeListener(null);
            applyCheckedState(checked);
            binding.toggle.setOnCheckedChangeListener(this);
        });
    }

    @Override
    public void clearSuppressionFlag() {
        suppressChange = false;
    }

    @Override
    public void bindCheckedListener() {
        // Replaces whatever listener is set with one that routes to handleToggleChange.
        binding.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> handleToggleChange(buttonView, isChecked));
    }

    public abstract String getToggleId();

    public abstract String getLabel();

    public abstract String getScreenTitle();

    /**
     * The flag is set before the dialog shows; the confirm action goes to
     * presenter.confirmPermission, which clears it again through clearSuppressionFlag.
     */
    private void showSelectAllDialog(boolean isChecked) {
        suppressChange = true;
        DialogHelper.createRatingPromptDialog(requireActivity(), () -> confirmPermissionChange(isChecked), getString(R.string.label_ratingreview_selectall_dialog_description)).show();
    }

    /**
     * Offline nothing is sent: the OK action only reverts the switch, and the flag set here makes
     * that revert skip the dialog.
     */
    private void showOfflineSelectAllDialog(boolean isChecked) {
        suppressChange = true;
        DialogHelper.createOkDialog(requireActivity(), () -> revertToggle(isChecked), getString(R.string.label_ratingreview_selectall_offline_dialog_description)).show();
    }

    @Override
    public void showDescription(@NonNull String description) {
        // The description is rendered as HTML into the label view.
        TextFormatUtils.setHtmlText(binding.label, description);
    }
}
