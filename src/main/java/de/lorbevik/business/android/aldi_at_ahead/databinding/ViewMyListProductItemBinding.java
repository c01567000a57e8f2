/*
 * Declares the views, nested bindings and bindable values of a list row for one product, and
 * leaves the binding logic to a subclass. The subclass's constructor passes each mapped view and
 * nested binding to the protected constructor, which stores it in a public final field. Seven
 * protected @Bindable fields hold row values, and each has an abstract setter for the subclass to
 * implement. Callers reach views through the fields and supply data through the setters. The
 * add-remove button is not passed in separately but shares the energy sheet button's object.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMyListProductItemBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall secondaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton fixedButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImage;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.Space bottomSpace;

  @NonNull
  public final android.widget.Space bottomSpace1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView comingSoonLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discontinuedLabel;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView soldOutLabel;

  @NonNull
  public final android.widget.LinearLayout energyLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view13;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView energyClassText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView expandedView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton energySheetButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view3;

  /**
   * Holds a binding object rather than a view; the layout it covers is reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final TextItemBinding variantBinding;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view1;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier productName;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier productInfoTopBarrier;

  /**
   * The price block is driven through this nested binding's own setters, which cover title,
   * subtitle, price, deposit and sales-unit values and their visibility flags, not through
   * anything declared here.
   */
  @NonNull
  public final ListProductPriceBinding thirdBinding;

  /**
   * Like thirdBinding, this is a nested binding handed over as an object, and this class reads
   * nothing from it.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding secondBinding;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding firstBinding;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton secondOptionButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view7;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView uvpWasPriceLegalText;

  @NonNull
  public final android.widget.ImageView view14;

  /**
   * The add-to-basket button under the name the row binding uses: the same view as
   * energySheetButton, which the list's view holder gives the add listener.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton addRemoveButton;

  /**
   * As a primitive it reads false until setExpandable runs; the String and object fields below
   * start as null.
   */
  @Bindable
  protected boolean mExpandable;

  @Bindable
  protected java.lang.String mItemName;

  @Bindable
  protected java.lang.String mBrand;

  @Bindable
  protected java.lang.String mPrice;

  @Bindable
  protected java.lang.String mUnit;

  /**
   * The full product detail for the row, null until setMyListItem is called.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail mMyListItem;

  /**
   * Also primitive, so it reads false until setSelected runs.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * The 33 views and bindings after the first three arguments arrive by position. Many share a
   * type: eight AppCompatTextViews, five AppCompatImageViews, three Barriers, three Guidelines,
   * two Spaces, two BasketButtons and two SeeOptionButtons. A swapped pair therefore still
   * compiles but files a view under the wrong name, so the order must match what the subclass
   * passes.
   */
  protected ViewMyListProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall secondaryButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton fixedButton,
      androidx.appcompat.widget.AppCompatImageView productImage,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.Space bottomSpace,
      android.widget.Space bottomSpace1,
      androidx.appcompat.widget.AppCompatCheckBox checkbox,
      androidx.appcompat.widget.AppCompatTextView comingSoonLabel,
      androidx.appcompat.widget.AppCompatTextView discontinuedLabel,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline1,
      androidx.appcompat.widget.AppCompatImageView soldOutLabel,
      android.widget.LinearLayout energyLayout,
      androidx.appcompat.widget.AppCompatTextView view13,
      androidx.appcompat.widget.AppCompatTextView energyClassText,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatImageView expandedView,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton energySheetButton,
      androidx.appcompat.widget.AppCompatTextView view3,
      TextItemBinding variantBinding,
      androidx.appcompat.widget.AppCompatTextView view4,
      androidx.appcompat.widget.AppCompatImageView view1,
      androidx.constraintlayout.widget.Barrier productName,
      androidx.constraintlayout.widget.Barrier productInfoTopBarrier,
      ListProductPriceBinding thirdBinding,
      de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding secondBinding,
      de.lorbevik.business.android.aldi_at_ahead.databinding.TitleTextBinding firstBinding,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton seeOptionButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton secondOptionButton,
      androidx.appcompat.widget.AppCompatTextView view7,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.appcompat.widget.AppCompatTextView uvpWasPriceLegalText,
      android.widget.ImageView view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.fixedButton = fixedButton;
    this.productImage = productImage;
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.checkbox = checkbox;
    this.comingSoonLabel = comingSoonLabel;
    this.discontinuedLabel = discontinuedLabel;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.soldOutLabel = soldOutLabel;
    this.energyLayout = energyLayout;
    this.view13 = view13;
    this.energyClassText = energyClassText;
    this.iconView = iconView;
    this.expandedView = expandedView;
    this.energySheetButton = energySheetButton;
    this.view3 = view3;
    this.variantBinding = variantBinding;
    this.view4 = view4;
    this.view1 = view1;
    this.productName = productName;
    this.productInfoTopBarrier = productInfoTopBarrier;
    this.thirdBinding = thirdBinding;
    this.secondBinding = secondBinding;
    this.firstBinding = firstBinding;
    this.seeOptionButton = seeOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.view7 = view7;
    this.startGuideline = startGuideline;
    this.uvpWasPriceLegalText = uvpWasPriceLegalText;
    this.view14 = view14;
    // addRemoveButton has no parameter of its own and gets the energySheetButton argument again.
    // Both fields name one object, so a listener or state set through either shows through the
    // other.
    this.addRemoveButton = energySheetButton;
  }

  /**
   * The subclass decides what storing expandable triggers; this class only declares mExpandable
   * for it.
   */
  public abstract void setExpandable(@Nullable boolean expandable);

  public abstract void setItemName(@Nullable java.lang.String itemName);

  public abstract void setBrand(@Nullable java.lang.String brand);

  public abstract void setPrice(@Nullable java.lang.String price);

  public abstract void setUnit(@Nullable java.lang.String unit);

  /**
   * A null detail is accepted by the signature, matching mMyListItem's initial null.
   */
  public abstract void setMyListItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail myListItem);

  /**
   * Declared for the subclass like the other setters; mSelected is the field this class provides
   * for its value.
   */
  public abstract void setSelected(@Nullable boolean selected);
}
