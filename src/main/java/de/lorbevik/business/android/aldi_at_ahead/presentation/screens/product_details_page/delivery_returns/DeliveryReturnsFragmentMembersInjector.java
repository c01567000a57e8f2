/*
 * Writes the presenter straight into the fragment's package-visible field, with no check for null
 * or for a value already set.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import dagger.MembersInjector;

public final class DeliveryReturnsFragmentMembersInjector implements MembersInjector<DeliveryReturnsFragment> {
  public static void injectPresenter(DeliveryReturnsFragment instance, DeliveryReturnsPresenter presenter) {
    instance.presenter = presenter;
  }
}
