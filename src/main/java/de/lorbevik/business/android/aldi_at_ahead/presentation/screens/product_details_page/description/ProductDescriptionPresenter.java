/*
 * Decides which product description sections the view shows. presentProduct checks each input for
 * emptiness and passes each value to its matching show method through withViewIf, in the order
 * reference, badges, description, legal. The legal lines are first joined into one string by
 * joinWithBreaks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.Interactor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class ProductDescriptionPresenter extends BasePresenter<ProductDescriptionView, Interactor> {

  @Inject
  ProductDescriptionPresenter(@NonNull ProductDescriptionView view, @NonNull Interactor useCase) {
    super(view, useCase);
  }

  public void presentProduct(@Nullable String description, @Nullable String productId, List<KeyValue> nutrients, List<String> badges, List<String> legal) {
    // The product id is what the view shows as the reference text.
    withViewIf(TextFormatUtils.isNotEmpty(productId), view -> applyReference(productId, view));
    withViewIf(CollectionUtils.isNotEmpty(badges), view -> applyBadges(badges, view));
    withViewIf(TextFormatUtils.isNotEmpty(description), view -> applyDescription(description, view));
    // The list is joined before the check, so the emptiness test applies to the combined text
    // rather than to the list itself.
    String l = TextFormatUtils.joinWithBreaks(legal);
    withViewIf(TextFormatUtils.isNotEmpty(l), view -> applyLegal(l, view));
  }

  private static void applyReference(String productId, ProductDescriptionView view) {
    view.showReference(productId);
  }

  private static void applyBadges(List badges, ProductDescriptionView view) {
    view.showBadges(badges);
  }

  private static void applyDescription(String description, ProductDescriptionView view) {
    view.showDescription(description);
  }

  private static void applyLegal(String legal, ProductDescriptionView view) {
    view.showLegal(legal);
  }
}
