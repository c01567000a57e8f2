/*
 * Maps each screen's view interface onto the activity class that implements it, so code asking for
 * a view interface such as LoginView or MainView receives the activity object itself. Each
 * abstract method is a Dagger @Binds declaration. It is never invoked at runtime and creates no
 * object. Instead it tells the component to satisfy requests for the return type with whatever
 * binding supplies the parameter type. Several of those activity bindings come from the factories
 * in this package, which get the activity from ActivityModule. A view interface can only be
 * injected where the graph also provides its activity type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.DropshipVoucherView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingDetailsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchScreenView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivityView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewView;

@Module
public abstract class ActivityBindingModule {

    /**
     * RatingView is served by RatingSubfilterActivity; the activity must implement RatingView or
     * this declaration does not compile.
     */
    @Binds
    abstract RatingView bindRatingSubfilterActivity(RatingSubfilterActivity ratingSubfilterActivity);

    /**
     * Injecting ThreeSixtyImageView yields the same object the graph returns for
     * ThreeSixtyImageActivity, so no second instance is built.
     */
    @Binds
    abstract ThreeSixtyImageView bindThreeSixtyImageActivity(ThreeSixtyImageActivity threeSixtyImageActivity);

    /**
     * Requesting WalkthroughView needs a binding for WalkthroughActivity in the same component;
     * without one the build fails with a missing binding.
     */
    @Binds
    abstract WalkthroughView bindWalkthroughActivity(WalkthroughActivity walkthroughActivity);

    /**
     * YoutubeVideoView and ProductVideoView, further down, are separate interfaces bound to
     * separate activities, so each video screen gets its own activity.
     */
    @Binds
    abstract YoutubeVideoView bindYoutubeVideoActivity(YoutubeVideoActivity youtubeVideoActivity);

    /**
     * CheckboxSubfilterView is one of the subfilter views; the radio, rating and slider subfilters
     * are bound by their own methods.
     */
    @Binds
    abstract CheckboxSubfilterView bindCheckboxSubfilterActivity(CheckboxSubfilterActivity checkboxSubfilterActivity);

    /**
     * Carries no scope annotation, so whether CheckoutRequestEmailView is shared depends only on
     * the activity binding it delegates to.
     */
    @Binds
    abstract CheckoutRequestEmailView bindCheckoutRequestEmailActivity(CheckoutRequestEmailActivity checkoutRequestEmailActivity);

    /**
     * The checkout web view's interface is CheckoutView rather than a name derived from the
     * activity, so injection points must ask for CheckoutView.
     */
    @Binds
    abstract CheckoutView bindCheckoutWebViewActivity(CheckoutWebViewActivity checkoutWebViewActivity);

    /**
     * ConfirmationEmailView maps to ConfirmationEmailActivity; if the activity stops implementing
     * the interface, this declaration fails at compile time.
     */
    @Binds
    abstract ConfirmationEmailView bindConfirmationEmailActivity(ConfirmationEmailActivity confirmationEmailActivity);

    /**
     * EntryView and SessionExpiredView share a package but are bound to different activities, each
     * by its own method.
     */
    @Binds
    abstract EntryView bindEntryActivity(EntryActivity entryActivity);

    /**
     * Requests for FilterView are satisfied by FilterActivity; renaming either type means updating
     * this signature.
     */
    @Binds
    abstract FilterView bindFilterActivity(FilterActivity filterActivity);

    /**
     * ImageListViewerView and ImageViewerView are distinct interfaces with distinct activities
     * even though both live in the image_viewer package.
     */
    @Binds
    abstract ImageListViewerView bindImageListViewerActivity(ImageListViewerActivity imageListViewerActivity);

    @Binds
    abstract ImageViewerView bindImageViewerActivity(ImageViewerActivity imageViewerActivity);

    /**
     * LoginView is bound here, and SocialLoginView is a separate binding for SocialLoginActivity.
     */
    @Binds
    abstract LoginView bindLoginActivity(LoginActivity loginActivity);

    /**
     * LanguageActivityView maps to LanguageActivity and is a different type from LanguageView,
     * which LanguageSettingsPresenterFactory obtains from a fragment.
     */
    @Binds
    abstract LanguageActivityView bindLanguageActivity(LanguageActivity languageActivity);

    /**
     * Only the MainActivity binding decides whether MainView is shared or recreated, since this
     * declaration adds no caching.
     */
    @Binds
    abstract MainView bindMainActivity(MainActivity mainActivity);

    @Binds
    abstract PdfViewerView bindPdfViewerActivity(PdfViewerActivity pdfViewerActivity);

    @Binds
    abstract ProductVideoView bindProductVideoActivity(ProductVideoActivity productVideoActivity);

    @Binds
    abstract RadioSubfilterView bindRadioSubfilterActivity(RadioSubfilterActivity radioSubfilterActivity);

    /**
     * The ratings screen's interface is RatingDetailsView, bound to RatingsActivity; RatingView
     * above belongs to the rating subfilter instead.
     */
    @Binds
    abstract RatingDetailsView bindRatingsActivity(RatingsActivity ratingsActivity);

    /**
     * DropshipVoucherView resolves to RedeemVoucherActivity, which RedeemVoucherActivityFactory
     * derives from the current Activity through ActivityModule.
     */
    @Binds
    abstract DropshipVoucherView bindRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity);

    /**
     * RegistrationView resolves to the RegistrationActivity that RegistrationActivityFactory
     * obtains through ActivityModule.
     */
    @Binds
    abstract RegistrationView bindRegistrationActivity(RegistrationActivity registrationActivity);

    /**
     * ResetPasswordView depends on ResetPasswordActivityFactory, which throws NullPointerException
     * if ActivityModule yields null.
     */
    @Binds
    abstract ResetPasswordView bindResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);

    /**
     * SSOWebViewView resolves to the SSOWebViewActivity produced by SSOWebViewActivityFactory.
     */
    @Binds
    abstract SSOWebViewView bindSSOWebViewActivity(SSOWebViewActivity ssoWebViewActivity);

    /**
     * SearchScreenView is the interface served by SearchActivity, which comes through
     * SearchActivityFactory and ActivityModule. Requests for SearchScreenView depend on that factory.
     */
    @Binds
    abstract SearchScreenView bindSearchActivity(SearchActivity searchActivity);

    @Binds
    abstract SessionExpiredView bindSessionExpiredActivity(SessionExpiredActivity sessionExpiredActivity);

    /**
     * SettingsView goes to SettingsActivity; the main, language and store settings views are
     * produced from fragments by their own factories instead.
     */
    @Binds
    abstract SettingsView bindSettingsActivity(SettingsActivity settingsActivity);

    @Binds
    abstract SliderSubfilterView bindSliderSubfilterActivity(SliderSubfilterActivity sliderSubfilterActivity);

    @Binds
    abstract SocialLoginView bindSocialLoginActivity(SocialLoginActivity socialLoginActivity);

    @Binds
    abstract SortingItemsView bindSortingItemsActivity(SortingItemsActivity sortingItemsActivity);

    /**
     * SplashView maps to SplashActivity; a new screen needs one method here for each view
     * interface it exposes.
     */
    @Binds
    abstract SplashView bindSplashActivity(SplashActivity splashActivity);

}
