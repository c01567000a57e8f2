/*
 * Fragment that shows one title text under a toolbar with a back icon. The text comes either from
 * a page the presenter fetches or from the text given in its arguments. newInstance stores the
 * title and text in the arguments bundle. loadData and loadScreen read them back, along with an
 * optional page key and page type, and hand them to the presenter. The presenter answers through
 * showTitle and showToolbarTitle. The lifecycle callbacks keep the status bar white and switch
 * back navigation off on resume and back on at stop.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.databinding.TitleDividerBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalPageType;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class GenericInfoFragment extends HiltGenericInfoBaseFragment<TitleDividerBinding> implements GenericInfoView {

    @Inject
    GenericInfoPresenter presenter;
    private TitleDividerBinding binding;

    /**
     * ARG_PAGE_KEY and ARG_PAGE_TYPE are not set here, so reads of them get the defaults passed in
     * loadData and getPageType.
     */
    public static GenericInfoFragment newInstance(@NonNull String titleLabel, @NonNull String value) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TITLE", titleLabel);
        bundle.putString("ARG_TEXT", value);
        GenericInfoFragment infoFragment = new GenericInfoFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    /**
     * Builds the same presenter request as loadData, from the same argument keys and the same
     * defaults.
     */
    protected void loadScreen() {
        presenter.loadScreen(ValueUtils.getBundleValue(getArguments(), "ARG_PAGE_KEY", ""),
                ValueUtils.getBundleValue(getArguments(), "ARG_TITLE", ""),
                ValueUtils.getBundleValue(getArguments(), "ARG_TEXT", ""), getPageType());
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        setStatusBarStyle(R.color.white, true);
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        setStatusBarStyle(R.color.white, true);
        // resolveBackNavigation(false) runs again here only if the fragment is still visible when
        // it stops. onStop, in contrast, always passes true.
        if (isVisible()) {
            resolveBackNavigation(false, this);
        }
    }

    @Override
    public void showTitle(@NonNull String value) {
        // Blank titles leave the view untouched: for example, "  " trims to length 0 and is
        // skipped. Otherwise the text is rendered as HTML, the same string becomes the content
        // description, and the view is made focusable for accessibility.
        if (value != null && value.trim().length() > 0) {
            TextFormatUtils.setHtmlText(binding.titleText, value);
            binding.titleText.setContentDescription(value);
            binding.titleText.setFocusable(true);
        }
    }

    @Override
    public void showToolbarTitle(@NonNull String value) {
        // A null or blank title becomes "", so the toolbar still appears with its back icon but
        // shows no text.
        if (value == null || value.trim().length() == 0) {
            value = "";
        }
        showToolbar(ButtonViewModel.createBuilder().setText(value)
                .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    public void onResume() {
        super.onResume();
        resolveBackNavigation(false, this);
        setStatusBarStyle(R.color.white, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes true, reversing the false set in onResume.
        resolveBackNavigation(true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_screen;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onViewsBound() {
        // Focus the root view for accessibility after a short delay.
        binding.getRoot().postDelayed(this::focusView, 1000);
    }

    @Override
    protected void setBinding(@NonNull TitleDividerBinding binding) {
        // Must run before showTitle or the delayed focusView, because both dereference this
        // binding.
        this.binding = binding;
    }

    @Override
    protected void loadData() {
        presenter.loadScreen(ValueUtils.getBundleValue(getArguments(), "ARG_PAGE_KEY", ""),
                ValueUtils.getBundleValue(getArguments(), "ARG_TITLE", ""),
                ValueUtils.getBundleValue(getArguments(), "ARG_TEXT", ""), getPageType());
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setStatusBarStyle(R.color.white, true);
        // Sets up the server-error banner with a try-again button. The toolbar title is then
        // cleared until the presenter supplies one.
        applyAlertBanner(AlertBanner.builder().setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
                .build());
        showToolbarTitle("");
    }

    @Nullable
    private LegalPageType getPageType() {
        // ARG_PAGE_TYPE defaults to 0 when it is absent, and fromInt turns the number into a
        // LegalPageType. The result is nullable, and a null type makes the presenter show the
        // given text instead of fetching.
        return LegalPageType.fromInt(ValueUtils.getBundleValueOrDefault(getArguments(), "ARG_PAGE_TYPE", 0));
    }

    private void focusView() {
        // Runs one second after the views are bound. It sends a focus event from the root view so
        // that accessibility services register the screen.
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

}
