/*
 * Shows the delivery and returns text for a product page. newInstance packs the sale dates and
 * delivery period into the arguments Bundle; loadData reads them back and asks the injected
 * presenter to load. The presenter answers through showDescription, which renders the HTML string
 * it receives into the description view. The toolbar gets a blue back-button model, and the base
 * fragment supplies the binding through setBinding, which has to happen before showDescription
 * reads it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.DeliveryReturnsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class DeliveryReturnsFragment extends HiltBaseFragment<DeliveryReturnsBinding> implements DeliveryReturnsView {

    @Inject
    DeliveryReturnsPresenter presenter;

    /**
     * Filled only by loadData; when there are no arguments they keep their earlier values, which
     * are null on a fresh fragment.
     */
    String saleDateFrom;
    String saleDateTo;
    String deliveryTimePeriod;

    private DeliveryReturnsBinding binding;

    private static final String SALE_DATE_FROM_ARG = "SALE_DATE_FROM_ARG";
    private static final String SALE_DATE_TO_ARG = "SALE_DATE_TO_ARG";
    private static final String DELIVERY_TIME_PERIOD_ARG = "DELIVERY_TIME_PERIOD_ARG";

    /**
     * The values go into the arguments Bundle so they survive fragment recreation. loadData reads
     * them back.
     */
    public static DeliveryReturnsFragment newInstance(String saleDateFrom, String saleDateTo, String deliveryTimePeriod) {
        DeliveryReturnsFragment fragment = new DeliveryReturnsFragment();
        Bundle args = new Bundle();
        args.putString(SALE_DATE_FROM_ARG, saleDateFrom);
        args.putString(SALE_DATE_TO_ARG, saleDateTo);
        args.putString(DELIVERY_TIME_PERIOD_ARG, deliveryTimePeriod);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            saleDateFrom = getArguments().getString(SALE_DATE_FROM_ARG);
            saleDateTo = getArguments().getString(SALE_DATE_TO_ARG);
            deliveryTimePeriod = getArguments().getString(DELIVERY_TIME_PERIOD_ARG);
        }
        // Each loadData call starts a new load.
        presenter.loadDeliveryInfo(saleDateFrom, saleDateTo, deliveryTimePeriod);
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // Replaces the base toolbar with a blue bar titled with the delivery and returns label and
        // a white left arrow whose accessibility text marks it as the back button.
        showToolbar(ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .setText(getString(R.string.delivery_returns_button))
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected void setBinding(@NonNull DeliveryReturnsBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_returns;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDescription(@NonNull String description) {
        // The text is rendered as HTML, so markup such as the presenter's <br><br> separator
        // becomes line breaks instead of showing literally.
        TextFormatUtils.setHtmlText(binding.descriptionText, description);
    }
}
