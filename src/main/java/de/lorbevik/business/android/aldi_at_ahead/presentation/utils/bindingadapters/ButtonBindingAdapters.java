/*
 * Static data-binding adapters that pass layout attribute values to setters on the app's custom
 * buttons, basket counters, sort/filter bar and social login buttons. Several attribute names,
 * such as viewText, basketAmount, basketEnabled, basketMaxOrder, hasStock and buttonText, are
 * declared more than once for different view types; data binding picks the adapter whose first
 * parameter matches the view in the layout. Most adapters pass the value straight through. A few
 * replace null with an empty string, and the nullable state and view-model adapters return early
 * on null, so the view keeps its previous value. No state is held.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.ButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.TwitterButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;

/**
 * Contains all the binding adapters regarding Button
 */
public class ButtonBindingAdapters {

    /**
     * The text is handed over as is, without the null fallback the BasketButton adapters use.
     */
    @BindingAdapter("viewText")
    public static void bindAldiLinkText(@NonNull AldiLink aldiLink, @NonNull String text) {
        aldiLink.setText(text);
    }

    /**
     * A null text becomes "", so setText never receives null here.
     */
    @BindingAdapter("viewText")
    public static void bindBasketText(@NonNull BasketButton basketButton, @Nullable String basketText) {
        basketButton.setText(basketText != null ? basketText : "");
    }

    @BindingAdapter("viewVisibility")
    public static void bindBasketVisibility(@NonNull BasketButton basketButton, boolean showBasket) {
        // Hidden uses GONE, so the button gives up its layout space instead of leaving a gap.
        if (showBasket) {
            basketButton.setVisibility(View.VISIBLE);
        } else {
            basketButton.setVisibility(View.GONE);
        }
    }

    /**
     * The bound quantity is forwarded unchanged as the button's total unit count.
     */
    @BindingAdapter("totalUnitCount")
    public static void bindFixedBasketTotalUnitCount(@NonNull FixedBasketButton basketButton, int quantityOfCartProductInSameAncestorGroup) {
        basketButton.setTotalUnitCount(quantityOfCartProductInSameAncestorGroup);
    }

    /**
     * Same null-to-empty handling as bindBasketText, reached through the liefertViewText attribute
     * instead.
     */
    @BindingAdapter("liefertViewText")
    public static void bindBasketLiefertText(@NonNull BasketButton basketButton, @Nullable String basketText) {
        basketButton.setText(basketText != null ? basketText : "");
    }

    /**
     * Unlike the BasketButton variant, no null fallback is applied here.
     */
    @BindingAdapter("viewText")
    public static void bindBigBasketText(@NonNull BigBasketButton basketButton, @NonNull String basketText) {
        basketButton.setText(basketText);
    }

    /**
     * viewText and buttonText both end in setText on PrimaryButton (see bindPrimaryButtonLabel),
     * so either attribute sets the same label.
     */
    @BindingAdapter("viewText")
    public static void bindPrimaryButtonText(@NonNull PrimaryButton primaryButton, @NonNull String buttonText) {
        primaryButton.setText(buttonText);
    }

    /**
     * The same holds for SecondaryButton: viewText and buttonText both end in the same setText
     * call.
     */
    @BindingAdapter("viewText")
    public static void bindSecondaryButtonText(@NonNull SecondaryButton secondaryButton, @NonNull String buttonText) {
        secondaryButton.setText(buttonText);
    }

    /**
     * SeeOptionButton has three text attributes, viewText, viewTextWithQuantity and buttonText,
     * all ending in setText; if a layout binds more than one, the value applied last is what
     * shows.
     */
    @BindingAdapter("viewText")
    public static void bindSeeOptionButtonText(@NonNull SeeOptionButton seeOptionButton, @NonNull String buttonText) {
        seeOptionButton.setText(buttonText);
    }

    /**
     * Each social login button type has its own viewText adapter; all four forward the text to
     * setText.
     */
    @BindingAdapter("viewText")
    public static void bindAppleButtonText(@NonNull AppleButton appleButton, @NonNull String text) {
        appleButton.setText(text);
    }

    @BindingAdapter("viewText")
    public static void bindFacebookButtonText(@NonNull FacebookButton facebookButton, @NonNull String text) {
        facebookButton.setText(text);
    }

    @BindingAdapter("viewText")
    public static void bindGoogleSignInButtonText(@NonNull GoogleSignInButton googleSignInButton, @NonNull String text) {
        googleSignInButton.setText(text);
    }

    @BindingAdapter("viewText")
    public static void bindTwitterButtonText(@NonNull TwitterButton twitterButton, @NonNull String text) {
        twitterButton.setText(text);
    }

    /**
     * The text goes to the bar's filter button rather than to the bar as a whole, and null is
     * passed through unchanged.
     */
    @BindingAdapter("viewText")
    public static void bindSortFilterBarText(@NonNull SortFilterBar sortFilterBar, @Nullable String text) {
        sortFilterBar.setFilterButtonText(text);
    }

    /**
     * Despite the attribute name, no quantity is added here; the text is used exactly as bound.
     */
    @BindingAdapter("viewTextWithQuantity")
    public static void bindSeeOptionButtonQuantityText(@NonNull SeeOptionButton seeOptionButton, @Nullable String text) {
        seeOptionButton.setText(text);
    }

    /**
     * hasStock is declared for BasketButton, BigBasketButton and FixedBasketButton, and each
     * forwards to setStockAvailable.
     */
    @BindingAdapter("hasStock")
    public static void bindBasketStockAvailable(@NonNull BasketButton basketButton, boolean areItemsInStock) {
        basketButton.setStockAvailable(areItemsInStock);
    }

    @BindingAdapter("hasStock")
    public static void bindBigBasketStockAvailable(@NonNull BigBasketButton basketButton, boolean areItemsInStock) {
        basketButton.setStockAvailable(areItemsInStock);
    }

    /**
     * Forwards the ancestor-wide maximum order quantity; the per-button limit comes separately
     * through basketMaxOrder.
     */
    @BindingAdapter("basketAncestorMaxOrder")
    public static void bindFixedBasketAncestorMaxOrder(@NonNull FixedBasketButton basketButton, int quantity) {
        basketButton.setAncestorMaximumOrderQuantity(quantity);
    }

    /**
     * basketAmount sets the counter in the same way on BasketButton, BigBasketButton and
     * FixedBasketButton.
     */
    @BindingAdapter("basketAmount")
    public static void bindBasketCounterAmount(@NonNull BasketButton basketButton, int counterAmount) {
        basketButton.setCounterAmount(counterAmount);
    }

    @BindingAdapter("basketAmount")
    public static void bindBigBasketCounterAmount(@NonNull BigBasketButton basketButton, int counterAmount) {
        basketButton.setCounterAmount(counterAmount);
    }

    /**
     * A null state is ignored, so the button stays in whatever state it was last given.
     */
    @BindingAdapter("buttonState")
    public static void bindBigBasketButtonState(@NonNull BigBasketButton bigBasketButton, @Nullable BigBasketButton.ButtonState buttonState) {
        if (buttonState == null) {
            return;
        }
        bigBasketButton.setButtonState(buttonState);
    }

    @BindingAdapter("basketAmount")
    public static void bindFixedBasketCounterAmount(@NonNull FixedBasketButton basketButton, int counterAmount) {
        basketButton.setCounterAmount(counterAmount);
    }

    /**
     * A null view model is ignored, leaving any view model set earlier attached to the button.
     */
    @BindingAdapter("basketButtonViewModel")
    public static void bindBasketViewModel(@NonNull BasketButton basketButton, @Nullable BasketButtonViewModel basketButtonViewModel) {
        if (basketButtonViewModel == null) {
            return;
        }
        basketButton.setViewModel(basketButtonViewModel);
    }

    /**
     * Only the counter's enabled flag changes here; basketEnabled calls setEnabled on the whole
     * view instead.
     */
    @BindingAdapter("basketCounterEnabled")
    public static void bindFixedBasketCounterEnabled(@NonNull FixedBasketButton basketButton, boolean isCounterEnabled) {
        basketButton.setCounterEnabled(isCounterEnabled);
    }

    /**
     * basketEnabled calls setEnabled on the view itself for each of the three basket button types.
     */
    @BindingAdapter("basketEnabled")
    public static void bindBasketEnabled(@NonNull BasketButton basketButton, boolean isEnabled) {
        basketButton.setEnabled(isEnabled);
    }

    @BindingAdapter("basketEnabled")
    public static void bindBigBasketEnabled(@NonNull BigBasketButton bigBasketButton, boolean isEnabled) {
        bigBasketButton.setEnabled(isEnabled);
    }

    @BindingAdapter("basketEnabled")
    public static void bindFixedBasketEnabled(@NonNull FixedBasketButton basketButton, boolean isEnabled) {
        basketButton.setEnabled(isEnabled);
    }

    /**
     * basketMaxOrder is forwarded to setMaximumOrder for all three basket types; only
     * FixedBasketButton also takes a minimum, through basketMinOrder.
     */
    @BindingAdapter("basketMaxOrder")
    public static void bindBasketMaxOrder(@NonNull BasketButton basketButton, int maxOrder) {
        basketButton.setMaximumOrder(maxOrder);
    }

    @BindingAdapter("basketMaxOrder")
    public static void bindBigBasketMaxOrder(@NonNull BigBasketButton basketButton, int maxOrder) {
        basketButton.setMaximumOrder(maxOrder);
    }

    @BindingAdapter("basketMaxOrder")
    public static void bindFixedBasketMaxOrder(@NonNull FixedBasketButton basketButton, int maxOrder) {
        basketButton.setMaximumOrder(maxOrder);
    }

    @BindingAdapter("basketMinOrder")
    public static void bindFixedBasketMinOrder(@NonNull FixedBasketButton basketButton, int minOrder) {
        basketButton.setMinimumOrder(minOrder);
    }

    /**
     * buttonText is shared by DetailsButton, PrimaryButton, SecondaryButton, SecondaryButtonSmall
     * and SeeOptionButton, and each adapter simply calls setText.
     */
    @BindingAdapter("buttonText")
    public static void bindDetailsButtonText(@NonNull DetailsButton detailsButton, @NonNull String buttonText) {
        detailsButton.setText(buttonText);
    }

    @BindingAdapter("buttonText")
    public static void bindPrimaryButtonLabel(@NonNull PrimaryButton primaryButton, @NonNull String buttonLabel) {
        primaryButton.setText(buttonLabel);
    }

    @BindingAdapter("buttonText")
    public static void bindSecondaryButtonLabel(@NonNull SecondaryButton secondaryButton, @NonNull String buttonLabel) {
        secondaryButton.setText(buttonLabel);
    }

    /**
     * The small secondary button gets its text here; its enabled state goes through the
     * ButtonSmall adapter below.
     */
    @BindingAdapter("buttonText")
    public static void bindSecondaryButtonSmallLabel(@NonNull SecondaryButtonSmall secondaryButtonSmall, @NonNull String buttonText) {
        secondaryButtonSmall.setText(buttonText);
    }

    @BindingAdapter("buttonText")
    public static void bindSeeOptionButtonLabel(@NonNull SeeOptionButton seeOptionButton, @Nullable String buttonText) {
        seeOptionButton.setText(buttonText);
    }

    /**
     * Despite the method name, the parameter type is ButtonSmall, so data binding uses this
     * adapter for any view assignable to ButtonSmall.
     */
    @BindingAdapter("enabled")
    public static void bindSecondaryButtonSmallEnabled(@NonNull ButtonSmall buttonSmall, boolean isEnabled) {
        buttonSmall.setEnabled(isEnabled);
    }

    @BindingAdapter("enabled")
    public static void bindSeeOptionButtonEnabled(@NonNull SeeOptionButton seeOptionButton, boolean isEnabled) {
        seeOptionButton.setEnabled(isEnabled);
    }

    /**
     * stockAmount applies only to BigBasketButton and FixedBasketButton; BasketButton receives
     * just the hasStock flag.
     */
    @BindingAdapter("stockAmount")
    public static void bindBigBasketStockAmount(@NonNull BigBasketButton basketButton, int stockAmount) {
        basketButton.setStockAmount(stockAmount);
    }

    @BindingAdapter("stockAmount")
    public static void bindFixedBasketStockAmount(@NonNull FixedBasketButton basketButton, int stockAmount) {
        basketButton.setStockAmount(stockAmount);
    }

    /**
     * The third hasStock adapter, for FixedBasketButton.
     */
    @BindingAdapter("hasStock")
    public static void bindFixedBasketStockAvailable(@NonNull FixedBasketButton basketButton, boolean areItemsInStock) {
        basketButton.setStockAvailable(areItemsInStock);
    }

    /**
     * Gives the view an accessibility action labelled with the given text.
     */
    @BindingAdapter("accessibilityActionLabel")
    public static void setAccessibilityDelegate(@NonNull View view, @NonNull String label) {
        // Declared for any View, so the attribute works on non-button views as well.
        AccessibilityUtils.setActionLabel(view, label);
    }

    /**
     * Private, so the class serves only as a holder for the static adapters.
     */
    private ButtonBindingAdapters() {
    }
}
