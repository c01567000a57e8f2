package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryAndReturnsInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.deliveryandreturns.DeliveryAndReturns;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.deliveryandreturns.DeliveryAndReturnsMapper;

import javax.inject.Inject;

public class DeliveryReturnsPresenter extends BasePresenter<DeliveryReturnsView, DeliveryAndReturnsInteractor2> {

	String htmlOpenTag = "<HTML>";
	String htmlCloseTag = "</HTML>";
	String lineBreak = "<br><br>";
	String bodyOpenTag = "<body>";
	String bodyCloseTag = "</body>";

	DeliveryAndReturnsMapper mapper;

	@Inject
	DeliveryReturnsPresenter(@NonNull DeliveryReturnsView view,
			@NonNull DeliveryAndReturnsInteractor2 interactor,
			@NonNull DeliveryAndReturnsMapper mapper) {
		super(view, interactor);
		this.mapper = mapper;
	}

	private void showContent(@NonNull DeliveryAndReturns deliveryAndReturns) {
		// The parts are joined with no separator except a blank line before the footnote. For
		// example, "A", "B", "C", "D" gives "<HTML><body>ABC<br><br>D</body></HTML>".
		String deliveryText = deliveryAndReturns.getHeadline() +
				deliveryAndReturns.getDeliveryText() +
				deliveryAndReturns.getReturnText() + lineBreak +
				deliveryAndReturns.getFootnote();
		String descriptionText = htmlOpenTag + bodyOpenTag + deliveryText + bodyCloseTag +
				htmlCloseTag;

		runOnView(view -> showText(descriptionText, view));
	}

	private static void showText(String description, DeliveryReturnsView view) {
		view.showDescription(description);
	}

	public void loadDeliveryInfo(String saleDateFrom, String saleDateTo, String deliveryTimePeriod) {
		// The mapper fields must be set before loading, because mapItem reads them during mapping.
		mapper.onSaleDateFrom = saleDateFrom;
		mapper.onSaleDateTo = saleDateTo;
		mapper.deliveryTimePeriod = deliveryTimePeriod;
		interactor.loadDeliveryAndReturns(
				this::showContent,
				this::handleError,
				mapper::map
				);
	}

	private static void showEmptyState(DeliveryReturnsView view) {
		view.showLoadingState(BasePresenter.LoadingState.EMPTY);
	}

	private void hideContent() {
		runOnView(view -> showEmptyState(view));
	}

	/**
	 * hideContent is the fallback passed to the retry handling, and it puts the view into the
	 * EMPTY loading state.
	 */
	@Override
	protected void handleError(Throwable throwable) {
		showError(throwable,
                this::hideContent);
	}
}
