/*
 * Debug screen that lists app and device details, switches the backend environment, copies the
 * details to the clipboard and toggles a stored health flag. loadData gives fixed build values and
 * the environment names to the presenter. The presenter builds label/value rows and calls back
 * into showEnvironments and showDebugInfoItems. The push token arrives later and is appended as
 * another row. Picking a different environment makes the presenter switch and call showLoading.
 * When the switch use case completes, the presenter calls hideProgress, which clears the consent
 * SDK's data. The toolbar's right icon copies the rows, and the toggle button flips the health
 * flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.messaging.FirebaseMessaging;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.AppBuildConfig;
import de.lorbevik.business.android.aldi_at_ahead.databinding.DebugInformationBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.adapter.DebugItemAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DebugInformationFragment extends HiltBaseFragment<DebugInformationBinding> implements DebugInformationView {

    @Inject
    DebugInformationPresenter presenter;

    private DebugInformationBinding binding;

    @NonNull
    private final DebugItemAdapter infoAdapter = new DebugItemAdapter();

    /**
     * Passed to the presenter and shown back in the spinner; the upper-cased build type is matched
     * against these names to preselect one. For example, "qa1" becomes "QA1" at index 2.
     */
    private final String[] environments = {
            "TEST1",
            "TEST2",
            "QA1",
            "QA2",
            "HOTFIX",
            "MOCK",
            "PROD"
    };

    /**
     * Holds the preselected spinner position so that the selection callback for that position is
     * ignored; -1 means no position is ignored.
     */
    private int selectedIndex = -1;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_debug_information;
    }

    @Override
    protected void setBinding(@NonNull DebugInformationBinding binding) {
        this.binding = binding;
    }

    @Override
    public void showEnvironments(String[] names) {
        // indexOf gives -1 when the build type is not among the names.
        selectedIndex = Arrays.asList(names).indexOf(AppBuildConfig.getInstance().getBuildType().toUpperCase(Locale.ROOT));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.environmentSpinner.setAdapter(adapter);
        binding.environmentSpinner.setSelection(selectedIndex, false);
        binding.environmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                com.dynatrace.android.callback.Callback.onItemSelected_ENTER(view, position);
                try {
                    // Absorbs the callback for the preselected position. With PROD preselected
                    // (6), a callback for position 6 is ignored, while picking QA1 (2) switches to
                    // "QA1".
                    if (selectedIndex != position) {
                        presenter.changeEnvironment(names[position]);
                        // Reset after a switch, so any later pick, including the original
                        // position, triggers another switch.
                        selectedIndex = -1;
                    }
                } finally {
                    com.dynatrace.android.callback.Callback.onItemSelected_EXIT();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // getContext is null once the fragment is detached, and in that case nothing is copied or
        // shown.
        if (getContext() != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("App info", message);
            if (null != clipboard) {
                clipboard.setPrimaryClip(clip);
            }
            // The toast appears even when the clipboard service was not available.
            Toast.makeText(getContext(), getString(R.string.debuginformation_toast_label), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The toolbar's right icon copies the info rows through the presenter.
        setToolbarListener(new CopyDebugInfoAction());
        // The toggle button calls toggleHybrisHealth, whatever the handler's name says.
        binding.toggleButton.setOnClickListener(this::onCopyClicked);
    }

    @Override
    public void showLoading() {
        // Called by the presenter after an environment change has been saved.
        DialogHelper.createDebugInfoDialog(requireActivity()).show();
    }

    @Override
    protected void loadData() {
        // The package name, version name, version code and compile timestamp are fixed literals;
        // the compile timestamp is formatted by DateUtils.
        presenter.showAppInfo(
                getString(R.string.app_name),
                "de.lorbevik.business.android.aldi_de",
                "4.3.8.1",
                151222021,
                DateUtils.formatTimestampAsIso(String.valueOf(1702622488484L)),
                AppBuildConfig.getInstance().getBaseUrl(),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.SDK_INT,
                Locale.getDefault().toString(),
                environments);

        // Only a successful token fetch adds a row; on failure no token row appears.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this::onTokenReceived);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        binding.infoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.infoList.setAdapter(infoAdapter);
        ButtonViewModel toolbarViewModel = ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .setRightIcon(R.drawable.ic_copy, "")
                .setTextColor(R.color.white)
                .setText(AppBuildConfig.getInstance().getBuildType().toUpperCase(Locale.getDefault()) + " " + getString(R.string.debuginformation_title_label))
                .build();
        showToolbar(toolbarViewModel);
    }

    @Override
    public void showDebugInfoItems(@NonNull List<LabelPair> items) {
        infoAdapter.setItems(items);
    }

    protected boolean showsBackButton() {
        return true;
    }

    @Override
    public void hideProgress() {
        // The presenter calls this when the environment switch use case completes; it clears the
        // consent SDK's stored data. requireContext throws if the fragment is detached.
        ConsentManager.getSdk(requireContext().getApplicationContext()).clearOTSDKData();
    }

    private class CopyDebugInfoAction extends ToolbarListener {
        @Override
        public void onRightIconClick() {
            // Copying builds the text from the presenter's rows, which then comes back through
            // showMessage.
            presenter.copyDebugInfo();
        }
    }

    private void onTokenReceived(String token) {
        // Appends the push token as one more row after the initial rows.
        presenter.addFirebaseToken(token);
    }

    private void onCopyClicked(View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            presenter.toggleHybrisHealth();
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}
