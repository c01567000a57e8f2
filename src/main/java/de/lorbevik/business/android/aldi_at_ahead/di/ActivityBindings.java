/*
 * Dagger module whose @Binds methods expose activities through role interfaces. A request for
 * VoucherStorage, EntrySessionManager, FilterTracker, ProductVideoAnalytics or
 * YoutubeVideoAnalytics resolves through the graph's binding for the matching activity, and no new
 * object is built. Each activity must be obtainable in the component that installs this module.
 * Each role type may be bound only once there.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.VoucherStorage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntrySessionManager;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoAnalytics;

@Module
public interface ActivityBindings {

  /**
   * Dagger checks at compile time that RedeemVoucherActivity is assignable to VoucherStorage.
   */
  @Binds
  VoucherStorage bindRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity);

  @Binds
  EntrySessionManager bindEntryActivity(EntryActivity entryActivity);

  @Binds
  FilterTracker bindFilterActivity(FilterActivity filterActivity);

  /**
   * The video activities use separate analytics types, so these two bindings never clash.
   */
  @Binds
  ProductVideoAnalytics bindProductVideoActivity(ProductVideoActivity productVideoActivity);

  @Binds
  YoutubeVideoAnalytics bindYoutubeVideoActivity(YoutubeVideoActivity youtubeVideoActivity);

}
