/*
 * Exposes every view of a basket product row as a final field and binds the row to a
 * BasketProductViewModel. The constructor takes thirty-one views in a fixed order and stores each
 * under its first name. It then stores nineteen of those same objects again under a second name,
 * so two fields can point at one view. Two bindable variables of the same type, product and
 * mViewModel, are set through the abstract setProduct and setViewModel. A concrete subclass must
 * supply both setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel;

public abstract class BasketItemBinding extends ViewDataBinding {


     @NonNull


    public final AppCompatTextView titleText;

     @NonNull


    public final Group group;

     @NonNull


    public final Guideline startGuideline;

     @NonNull


    public final Guideline endGuideline;

     @NonNull


    public final AppCompatImageView icon;

     @NonNull


    public final AppCompatTextView label;

     @NonNull


    public final AppCompatTextView subLabel;

     @NonNull


    public final AppCompatImageView secondIcon;

     @NonNull


    public final AppCompatImageView thirdIcon;

     /**
      * The only view here of type BindableItemContainer; no other field holds it.
      */
     @NonNull


    public final BindableItemContainer itemContainer;

     @NonNull


    public final Group extraGroup;

     @NonNull


    public final View separator;

     @NonNull


    public final AppCompatTextView stockLabel;

     /**
      * The same object is later stored as counterButton, so work done through either field reaches
      * one button.
      */
     @NonNull


    public final FixedBasketButton basketButton;

     @NonNull


    public final AppCompatTextView priceLabel;

     @NonNull


    public final AppCompatTextView oldPriceLabel;

     @NonNull


    public final AppCompatImageView badgeIcon;

     @NonNull


    public final AppCompatTextView badgeText;

     @NonNull


    public final AppCompatTextView badgeLabel;

     @NonNull


    public final AppCompatTextView priceText;

     @NonNull


    public final AppCompatTextView unitPriceText;

     @NonNull


    public final AppCompatTextView stockText;

     @NonNull


    public final AppCompatTextView discountText;

     @NonNull


    public final AppCompatTextView campaignText;

     @NonNull


    public final View divider;

     @NonNull


    public final AppCompatTextView quantityText;

     @NonNull


    public final AppCompatImageView energyIcon;

     @NonNull


    public final AppCompatTextView energyText;

     @NonNull


    public final Guideline bottomGuideline;

     @NonNull


    public final AppCompatTextView minLabel;

     @NonNull


    public final AppCompatTextView maxLabel;


    /**
     * The names the row binding reads and writes: each is one of the views above, under the name of
     * what it shows (productImage is badgeIcon, counterButton is basketButton, ...).
     */
    public final AppCompatTextView depositAmountText;
    public final Group unknownPackageSizeGroup;
    public final AppCompatTextView energyRatingText;
    public final AppCompatImageView stockIndicator;
    public final AppCompatImageView secondaryIndicator;
    public final AppCompatTextView unitLabel;
    public final FixedBasketButton counterButton;
    public final AppCompatImageView productImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView brandText;
    public final AppCompatTextView pricePerUnitText;
    public final AppCompatTextView salesUnitText;
    public final AppCompatTextView totalPriceText;
    public final AppCompatTextView pinLabelText;
    public final AppCompatTextView accentText;
    public final AppCompatImageView lowStockIcon;
    public final AppCompatTextView lowStockBadge;
    public final AppCompatTextView separatorText;
    public final AppCompatTextView totalPriceLabel;

    /**
     * Seventeen of the arguments are AppCompatTextView, so swapping two of them compiles silently
     * and sends both text views to the wrong fields. Each wrong view would then also reach that
     * field's second name. For example, swapping energyText and minLabel would also swap
     * lowStockBadge and separatorText.
     */
    protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppCompatTextView titleText, Group group, Guideline startGuideline, Guideline endGuideline, AppCompatImageView icon, AppCompatTextView label, AppCompatTextView subLabel, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, BindableItemContainer itemContainer, Group extraGroup, View separator, AppCompatTextView stockLabel, FixedBasketButton basketButton, AppCompatTextView priceLabel, AppCompatTextView oldPriceLabel, AppCompatImageView badgeIcon, AppCompatTextView badgeText, AppCompatTextView badgeLabel, AppCompatTextView priceText, AppCompatTextView unitPriceText, AppCompatTextView stockText, AppCompatTextView discountText, AppCompatTextView campaignText, View divider, AppCompatTextView quantityText, AppCompatImageView energyIcon, AppCompatTextView energyText, Guideline bottomGuideline, AppCompatTextView minLabel, AppCompatTextView maxLabel) {
        // Java requires the superclass call before any field is set. ViewDataBinding keeps the
        // root view and the number of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.group = group;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.label = label;
        this.subLabel = subLabel;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.itemContainer = itemContainer;
        this.extraGroup = extraGroup;
        this.separator = separator;
        this.stockLabel = stockLabel;
        this.basketButton = basketButton;
        this.priceLabel = priceLabel;
        this.oldPriceLabel = oldPriceLabel;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.badgeLabel = badgeLabel;
        this.priceText = priceText;
        this.unitPriceText = unitPriceText;
        this.stockText = stockText;
        this.discountText = discountText;
        this.campaignText = campaignText;
        this.divider = divider;
        this.quantityText = quantityText;
        this.energyIcon = energyIcon;
        this.energyText = energyText;
        this.bottomGuideline = bottomGuideline;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        // From here each second name takes the argument already stored under its first name, for
        // example lowStockIcon takes energyIcon. Because all these fields are final, the pairs can
        // never drift apart after construction.
        this.depositAmountText = titleText;
        this.unknownPackageSizeGroup = group;
        this.energyRatingText = label;
        this.stockIndicator = secondIcon;
        this.secondaryIndicator = thirdIcon;
        this.unitLabel = stockLabel;
        this.counterButton = basketButton;
        this.productImage = badgeIcon;
        this.nameText = badgeText;
        this.brandText = badgeLabel;
        this.pricePerUnitText = unitPriceText;
        this.salesUnitText = stockText;
        this.totalPriceText = discountText;
        this.pinLabelText = campaignText;
        this.accentText = quantityText;
        this.lowStockIcon = energyIcon;
        this.lowStockBadge = energyText;
        this.separatorText = minLabel;
        this.totalPriceLabel = maxLabel;
    }
     /**
      * product and mViewModel are separate fields of the same type. Each is protected, so only
      * this package and subclasses touch it directly.
      */
     @Bindable

     protected BasketProductViewModel product;
    public abstract void setProduct(@Nullable BasketProductViewModel product);

    @Bindable
    protected BasketProductViewModel mViewModel;

    /**
     * Takes the same BasketProductViewModel type as setProduct but has its own backing field,
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable BasketProductViewModel viewModel);
}
