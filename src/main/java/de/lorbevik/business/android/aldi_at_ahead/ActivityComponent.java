/*
 * Per-activity Dagger subcomponent that sits under ActivityRetainedComponent, which installs it
 * through ActivityComponentModule; it in turn installs FragmentComponentModule and
 * ViewComponentModule, so fragment and view components are built from it and inherit its bindings.
 * Its modules combine the app's activity bindings with Hilt's activity-level wrapper modules,
 * including the default view-model factories. By implementing the Hilt activity contracts and
 * every screen injector interface listed, it has Dagger generate the methods those interfaces
 * declare on one class. A single component instance created for an activity therefore serves
 * injection for whichever of these screens that activity is. Instances are made only through the
 * nested builder, which needs the activity before build().
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.lorbevik.business.android.aldi_at_ahead.di.ActivityBindingModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityBindings;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.RequestEmailInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.DropshipVoucherInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivityComponent;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredComponent;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerEntryPoint;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoEntryPoint;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivityComponent;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.SubFilterCheckboxActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.SubFilterRadioActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivityComponent;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewComponent;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.MyDetailsWebViewInjector;

/**
 * Subcomponent used for injections into the activities of the app.
 */
@Subcomponent(modules = {ActivityBindings.class, ActivityModule.class, FragmentComponentModule.class, ViewComponentModule.class,
        dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, ActivityBindingModule.class
})
public abstract class ActivityComponent implements
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    RequestEmailInjector,
    ConfirmationEmailInjector,
    DropshipVoucherInjector,
    EntryActivityComponent,
    SessionExpiredComponent,
    FilterActivityInjector,
    LoginActivityInjector,
    MainActivityInjector,
    PdfViewerInjector,
    ImageViewerActivityInjector,
    ImageViewerEntryPoint,
    ProductVideoActivityInjector,
    ProductVideoEntryPoint,
    ThreeSixtyImageInjector,
    RatingsActivityInjector,
    RegistrationActivityInjector,
    ResetPasswordActivityInjector,
    SearchActivityInjector,
    SettingsActivityInjector,
    LanguageActivityInjector,
    SocialLoginActivityInjector,
    SortingItemsActivityInjector,
    SplashActivityComponent,
    SubFilterCheckboxActivityInjector,
    SubFilterRadioActivityInjector,
    RatingSubfilterInjector,
    SliderSubfilterActivityComponent,
    TamperDetectionInjector,
    WalkthroughActivityInjector,
    CheckoutWebViewComponent,
    MyDetailsWebViewInjector {

    // Dagger generates the implementation of this builder, and ActivityComponentModule binds it to
    // Hilt's ActivityComponentBuilder type; ActivityRetainedComponent exposes that type through
    // ActivityComponentBuilderEntryPoint, which is how a new component is requested when an
    // activity is injected.
    @Subcomponent.Builder
    interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
