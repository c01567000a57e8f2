/*
 * Narrows the single Activity in the graph to each concrete screen type with a plain cast, so a
 * dependency can ask for a specific screen type. The module keeps no state. Each method gets the
 * component's Activity and returns that same object under a narrower static type. Factories such
 * as EntryActivityFactory call these methods from their static create and wrap the result in
 * Dagger's checkNotNullFromProvides. A binding only resolves in a graph whose Activity really is
 * that screen; any other screen type throws ClassCastException when the binding is requested.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

/**
 * This module provides the exact instances of the activities into the dependency graph. It allows any component or
 * subcomponent to request the exact instance of an activity instead of requesting the base instance "Activity".
 */
@Module
public class ActivityModule {

  /**
   * EntryActivityFactory.create calls this. The cast returns the very object passed in, so the
   * screen and the injected reference stay one instance.
   */
  @Provides
  public EntryActivity provideEntryActivity(Activity activity) {
    // A null Activity casts to null without error here; the calling factory's
    // checkNotNullFromProvides then throws NullPointerException.
    return (EntryActivity) activity;
  }

  /**
   * SplashActivityFactory.create calls this with whatever its Activity provider yields on each
   * get().
   */
  @Provides
  public SplashActivity provideSplashActivity(Activity activity) {
    return (SplashActivity) activity;
  }

  /**
   * The cast is checked only at run time, so requesting MainActivity from another screen's graph
   * compiles and then throws ClassCastException.
   */
  @Provides
  public MainActivity provideMainActivity(Activity activity) {
    return (MainActivity) activity;
  }

  /**
   * The module holds no fields, so one module instance can serve every binding in a graph.
   */
  @Provides
  public SearchActivity provideSearchActivity(Activity activity) {
    return (SearchActivity) activity;
  }

  /**
   * Yields a FilterActivity only when the component's bound Activity is one; no instanceof test or
   * fallback is made.
   */
  @Provides
  public FilterActivity provideFilterActivity(Activity activity) {
    return (FilterActivity) activity;
  }

  /**
   * The four subfilter bindings (slider, checkbox, radio, rating) are separate casts, and a graph
   * can satisfy only the one that matches its Activity.
   */
  @Provides
  public SliderSubfilterActivity provideSliderSubfilterActivity(Activity activity) {
    return (SliderSubfilterActivity) activity;
  }

  /**
   * CheckboxSubfilterActivityFactory.create calls this, passing the module instance it was built
   * with.
   */
  @Provides
  public CheckboxSubfilterActivity provideCheckboxSubfilterActivity(Activity activity) {
    return (CheckboxSubfilterActivity) activity;
  }

  @Provides
  public RadioSubfilterActivity provideRadioSubfilterActivity(Activity activity) {
    return (RadioSubfilterActivity) activity;
  }

  @Provides
  public RatingSubfilterActivity provideRatingSubfilterActivity(Activity activity) {
    return (RatingSubfilterActivity) activity;
  }

  /**
   * Returns the input unchanged, with no lifecycle or state check before the screen is handed out.
   */
  @Provides
  public SettingsActivity provideSettingsActivity(Activity activity) {
    return (SettingsActivity) activity;
  }

  /**
   * ImageViewerActivity and ImageListViewerActivity are distinct types, and each needs its own
   * cast and binding.
   */
  @Provides
  public ImageViewerActivity provideImageViewerActivity(Activity activity) {
    return (ImageViewerActivity) activity;
  }

  /**
   * ThreeSixtyImageActivityFactory.create calls this, so a null or mismatched Activity fails there
   * as it does with the other factories.
   */
  @Provides
  public ThreeSixtyImageActivity provideThreeSixtyImageActivity(Activity activity) {
    return (ThreeSixtyImageActivity) activity;
  }

  /**
   * Called from YoutubeVideoActivityFactory.create; ProductVideoActivity is bound separately
   * below.
   */
  @Provides
  public YoutubeVideoActivity provideYoutubeVideoActivity(Activity activity) {
    return (YoutubeVideoActivity) activity;
  }

  @Provides
  public ImageListViewerActivity provideImageListViewerActivity(Activity activity) {
    return (ImageListViewerActivity) activity;
  }

  /**
   * SortingItemsActivityFactory.create calls this on each get(), so the cast runs again every
   * time.
   */
  @Provides
  public SortingItemsActivity provideSortingItemsActivity(Activity activity) {
    return (SortingItemsActivity) activity;
  }

  @Provides
  public ResetPasswordActivity provideResetPasswordActivity(Activity activity) {
    return (ResetPasswordActivity) activity;
  }

  /**
   * WalkthroughActivityFactory.create calls this with the module instance held in its field.
   */
  @Provides
  public WalkthroughActivity provideWalkthroughActivity(Activity activity) {
    return (WalkthroughActivity) activity;
  }

  /**
   * LoginActivity, RegistrationActivity and SocialLoginActivity each get their own binding, and
   * none is derived from another here.
   */
  @Provides
  public LoginActivity provideLoginActivity(Activity activity) {
    return (LoginActivity) activity;
  }

  @Provides
  public RegistrationActivity provideRegistrationActivity(Activity activity) {
    return (RegistrationActivity) activity;
  }

  @Provides
  public RatingsActivity provideRatingsActivity(Activity activity) {
    return (RatingsActivity) activity;
  }

  @Provides
  public RedeemVoucherActivity provideRedeemVoucherActivity(Activity activity) {
    return (RedeemVoucherActivity) activity;
  }

  /**
   * SSOWebViewActivity, CheckoutWebViewActivity and MaintenanceWebViewActivity are each cast on
   * their own, so a WebView screen's graph resolves only its own type.
   */
  @Provides
  public SSOWebViewActivity provideSSOWebViewActivity(Activity activity) {
    return (SSOWebViewActivity) activity;
  }

  @Provides
  public PdfViewerActivity providePdfViewerActivity(Activity activity) {
    return (PdfViewerActivity) activity;
  }

  @Provides
  public SessionExpiredActivity provideSessionExpiredActivity(Activity activity) {
    return (SessionExpiredActivity) activity;
  }

  /**
   * CheckoutWebViewActivityFactory.create calls this and rejects a null result through
   * checkNotNullFromProvides.
   */
  @Provides
  public CheckoutWebViewActivity provideCheckoutWebViewActivity(Activity activity) {
    return (CheckoutWebViewActivity) activity;
  }

  /**
   * CheckoutRequestEmailActivityFactory.create calls this with the Activity from its provider.
   */
  @Provides
  public CheckoutRequestEmailActivity provideCheckoutRequestEmailActivity(Activity activity) {
    return (CheckoutRequestEmailActivity) activity;
  }

  /**
   * ConfirmationEmailActivityFactory.create calls this. The module adds no check of its own beyond
   * the cast.
   */
  @Provides
  public ConfirmationEmailActivity provideConfirmationEmailActivity(Activity activity) {
    return (ConfirmationEmailActivity) activity;
  }

  @Provides
  public ProductVideoActivity provideProductVideoActivity(Activity activity) {
    return (ProductVideoActivity) activity;
  }

  @Provides
  public SocialLoginActivity provideSocialLoginActivity(Activity activity) {
    return (SocialLoginActivity) activity;
  }

  @Provides
  public LanguageActivity provideLanguageActivity(Activity activity) {
    return (LanguageActivity) activity;
  }

  @Provides
  public MaintenanceWebViewActivity provideMaintenanceWebViewActivity(Activity activity) {
    return (MaintenanceWebViewActivity) activity;
  }
}
