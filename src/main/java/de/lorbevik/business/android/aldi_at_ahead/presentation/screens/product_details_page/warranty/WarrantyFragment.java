/*
 * Shows one product's warranty. newInstance packs the banner model and the portal link into the
 * arguments, and loadData reads them back and hands them to the injected WarrantyPresenter. The
 * presenter then calls the display methods, which fill the data-binding layout. A portal button
 * click passes through a Dynatrace wrapper to the presenter, which may call openWarrantyPortal to
 * start the SSO web view. The binding field must be set through setBinding before bindListeners or
 * any display call, since none of them checks it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentWarrantyBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Fragment showing the warranty information of a given product.
 *
 */
public class WarrantyFragment extends BaseHiltWarrantyFragment<FragmentWarrantyBinding> implements WarrantyView {

    /**
     * Argument keys must match between newInstance and loadData.
     */
    private static final String ARGUMENT_WARRANTY_MODEL = "ARGUMENT_WARRANTY_MODEL";
    private static final String ARGUMENT_WARRANTY_PORTAL_LINK = "ARGUMENT_WARRANTY_PORTAL_LINK";

    /**
     * Set during injection in onAttach, and package-private so WarrantyFragmentMembersInjector can
     * write it directly.
     */
    @Inject
    WarrantyPresenter presenter;

    /**
     * Null until setBinding runs; bindListeners and the display methods use it without a
     * check.
     */
    private FragmentWarrantyBinding binding;

    public static WarrantyFragment newInstance(@NonNull CatalogBanner model,
                                               @NonNull String portalLink) {
        WarrantyFragment fragment = new WarrantyFragment();
        Bundle args = new Bundle();
        // The model travels as a Parcelable, so loadData must read it back under the same key with
        // the same type.
        args.putParcelable(ARGUMENT_WARRANTY_MODEL, model);
        args.putString(ARGUMENT_WARRANTY_PORTAL_LINK, portalLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also set in onFragmentStart and onFragmentResumed, so the mid-blue status bar returns
        // each time this screen comes back to the front.
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        showToolbar(ButtonViewModel
                .createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .setText(getString(R.string.productdetail_productwarrantytitle_label))
                .build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warranty;
    }

    @Override
    protected void setBinding(@NonNull final FragmentWarrantyBinding binding) {
        this.binding = binding;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The lambda passes this fragment to a static handler, which keeps the Dynatrace
        // bracketing apart from the click logic.
        binding.warrantyPortalButton.setOnClickListener(view -> handlePortalButtonClick(this, view));
    }

    @Override
    protected void loadData() {
        super.loadData();
        final CatalogBanner warranty;
        final String portalLink;
        if (getArguments() != null) {
            // On Android 13 and later the typed getParcelable overload is used, and older versions
            // fall back to the untyped one.
            warranty = PermissionUtils.isAndroid13OrLater() ? getArguments().getParcelable(ARGUMENT_WARRANTY_MODEL, CatalogBanner.class) : getArguments().getParcelable(ARGUMENT_WARRANTY_MODEL);
            portalLink = getArguments().getString(ARGUMENT_WARRANTY_PORTAL_LINK);
        } else {
            // With no arguments the warranty stays null, so presenter.loadWarranty throws
            // IllegalArgumentException.
            warranty = null;
            portalLink = null;
        }

        // A missing link becomes an empty string, which the presenter's null-or-empty check treats
        // as no portal.
        presenter.loadWarranty(
            warranty,
            portalLink == null ? "" : portalLink
        );
    }

    // Reports the click to Dynatrace around the actual handler.
    private static void handlePortalButtonClick(WarrantyFragment fragment, View view) {
        // ENTER and EXIT stay paired: EXIT runs on both the normal path and the exception path,
        // and the Throwable is then rethrown unchanged.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            fragment.onPortalButtonClicked(view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    private void onPortalButtonClicked(View v) {
        presenter.onPortalClicked();
    }

    @Override
    public void displayWarranty(@NonNull CatalogBanner banner, String portalLink) {
        binding.setWarranty(banner);
        // The button is visible only when the link and the description are both non-empty. For
        // example, a link "" gives GONE, as does a set link with an empty description.
        // getDescription must not return null here.
        binding.warrantyPortalButton.setVisibility(portalLink == null || portalLink.isEmpty() || banner.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        binding.setButtonText(getString(R.string.productdetail_productwarranty_button));

        // The three section labels come from string resources and do not depend on the banner.
        binding.durationLabel.setText(getString(R.string.productdetail_productwarrantyduration_label));
        binding.manufacturerLabel.setText(getString(R.string.productdetail_productwarrantymanufacturer_label));
        binding.onSaleLabel.setText(getString(R.string.productdetail_productwarrantyonsale_label));
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void openWarrantyPortal(@NonNull String portalLink) {
        // When no WebView is available, a short toast replaces the SSOWebViewActivity start.
        if (BrowserLauncher.isWebViewAvailable(getContext())) {
            startActivity(SSOWebViewActivity.newIntent(getActivity(), portalLink, false));
        } else {
            Toast.makeText(getContext(), getString(R.string.webview_not_installed_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void displayManufacturer(@NonNull String manufacturer) {
        TextFormatUtils.setHtmlText(binding.manufacturerText, manufacturer);
    }

    @Override
    public void displayDescription(@NonNull String description) {
        TextFormatUtils.setHtmlText(binding.descriptionText, description);
    }
}
