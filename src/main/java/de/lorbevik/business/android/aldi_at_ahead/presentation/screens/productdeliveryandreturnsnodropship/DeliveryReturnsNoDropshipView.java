/*
 * Contract the presenter drives: the selected entries to list and a footnote to show.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;

import java.util.List;

public interface DeliveryReturnsNoDropshipView extends ProductDeliveryReturnsView {

    void showItems(List<DeliveryAndReturnsInfo> items);

    /**
     * The fragment treats this string as a URL and opens it in a browser tab.
     */
    void showMessage(String footnote);
}
