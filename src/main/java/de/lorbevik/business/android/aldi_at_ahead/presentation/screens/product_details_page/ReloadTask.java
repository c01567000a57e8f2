/*
 * Links the product page toolbar to its fragment: the button calls refresh, which re-reads
 * arguments and reloads. owner.super() binds this inner ToolbarListener to that fragment instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductDetailsBinding2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

class ReloadTask extends BaseFragment<ProductDetailsBinding2>.ToolbarListener {

    final ProductDetailsPageFragment fragment;

    ReloadTask(ProductDetailsPageFragment owner) {
        owner.super();
        fragment = owner;
    }

    @Override
    public void onButtonClick() {
        fragment.refresh();
    }

    /**
     * The toolbar's share icon shares as the page's share button does.
     */
    @Override
    public void onRightIconClick() {
        fragment.presenter.onMoreClicked();
    }
}
