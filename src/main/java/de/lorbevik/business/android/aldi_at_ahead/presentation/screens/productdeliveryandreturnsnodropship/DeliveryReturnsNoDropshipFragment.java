/*
 * Screen that lists delivery-and-returns entries selected by a tag string passed in its arguments.
 * newInstance stores the tag. loadData hands it to the presenter, which loads the items and calls
 * back showItems with the matching entries. onViewsBound sets up the toolbar, title and adapter
 * before any items can arrive. A row click goes back through the presenter, which drops blank
 * footnotes and calls showMessage. showMessage opens the footnote as a URL in a custom tab.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.databinding.RecyclerTitleBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

import javax.inject.Inject;

public class DeliveryReturnsNoDropshipFragment extends HiltBaseFragment<RecyclerTitleBinding>
        implements DeliveryReturnsNoDropshipView, DeliveryReturnsAdapter.ItemClickListener {

    @Inject
    DeliveryReturnsNoDropshipPresenter presenter;

    private DeliveryReturnsAdapter adapter;
    private RecyclerTitleBinding binding;

    public static DeliveryReturnsNoDropshipFragment newInstance(String pdTag) {
        DeliveryReturnsNoDropshipFragment fragment = new DeliveryReturnsNoDropshipFragment();
        Bundle args = new Bundle();
        // The key "PD_TAG" must match the one loadData reads. Otherwise the presenter receives
        // null.
        args.putString("PD_TAG", pdTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The same midBlue, non-light status bar call is repeated in onFragmentResumed and
        // onResume, so whichever of these callbacks runs reapplies it.
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onFragmentResumed() {
        super.onFragmentResumed();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void showMessage(String url) {
        // getContext is overridden in HiltBaseFragment and returns null once the fragment is
        // detached. A footnote that arrives then is ignored instead of opening the browser.
        if (getContext() != null) {
            BrowserLauncher.openInCustomTab(getContext(), url);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // supply arguments to presenter
        String tag = getArguments() != null ? getArguments().getString("PD_TAG") : null;
        presenter.loadItemsForTag(tag);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        showToolbar(ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .setText(getString(R.string.delivery_returns_button))
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build());
        // The adapter is created here, so showItems relies on onViewsBound having run first.
        adapter = new DeliveryReturnsAdapter(this);
        // binding is read here, so setBinding must have run first.
        binding.title.setText(getString(R.string.deliveryandreturns_header_label));
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setBinding(@NonNull RecyclerTitleBinding binding) {
        // Kept for onViewsBound; the base class passes it in.
        this.binding = binding;
    }

    @Override
    public void showItems(List<DeliveryAndReturnsInfo> items) {
        // adapter is assigned in onViewsBound, so a call before that would find it null.
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(String footnote) {
        // The presenter checks for blank footnotes and only then calls showMessage back on this
        // fragment.
        presenter.onMessage(footnote);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_returns_no_dropship;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
