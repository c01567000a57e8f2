/*
 * Abstract base for the list price layout: it holds the twelve view references and the bindable
 * values, and a subclass implements the abstract setters that drive those views. On top of them,
 * product rows set values under their own names. The adapter setters below forward each name to
 * one of the abstract setters, so several row names share one view and the last one set wins. The
 * bundle, tax and availability setters only store a field, with no notify or rebind.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView depositTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView salesUnitValueView;

  @NonNull
  public final android.widget.LinearLayout salesUnitView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView salesUnitLabelView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view8;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView view9;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wasPriceView;

  /**
   * These boxed fields are written by the subclass's setter implementations. As objects they start
   * null, not false or empty.
   */
  @Bindable
  protected Boolean mPriceVisible;

  @Bindable
  protected String mSalesUnit;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mNote;

  /**
   * This is the only value that setPreviousPrice changes.
   */
  @Bindable
  protected Boolean mWasPriceLabelVisible;

  @Bindable
  protected Boolean mUnitVisible;

  @Bindable
  protected String mSubtitleText;

  @Bindable
  protected Boolean mSalesUnitVisible;

  @Bindable
  protected String mPriceText;

  @Bindable
  protected String mDepositText;

  @Bindable
  protected Boolean mDepositVisible;

  protected ListProductPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView titleTextView,
      androidx.appcompat.widget.AppCompatTextView subtitleTextView,
      androidx.appcompat.widget.AppCompatTextView depositTextView,
      androidx.appcompat.widget.AppCompatTextView salesUnitValueView,
      android.widget.LinearLayout salesUnitView,
      androidx.appcompat.widget.AppCompatTextView salesUnitLabelView,
      androidx.appcompat.widget.AppCompatTextView priceView,
      androidx.appcompat.widget.AppCompatTextView view4,
      androidx.appcompat.widget.AppCompatTextView view8,
      androidx.appcompat.widget.AppCompatTextView view9,
      androidx.appcompat.widget.AppCompatTextView priceTextView,
      androidx.appcompat.widget.AppCompatTextView wasPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.depositTextView = depositTextView;
    this.salesUnitValueView = salesUnitValueView;
    this.salesUnitView = salesUnitView;
    this.salesUnitLabelView = salesUnitLabelView;
    this.priceView = priceView;
    this.view4 = view4;
    this.view8 = view8;
    this.view9 = view9;
    this.priceTextView = priceTextView;
    this.wasPriceView = wasPriceView;
  }

  /**
   * Each abstract setter is the subclass's hook into the rebind. The adapter setters below reach
   * the views only through these, except for the Preiskick was price.
   */
  public abstract void setPriceVisible(@Nullable java.lang.Boolean priceVisible);

  public abstract void setSalesUnit(@Nullable java.lang.String salesUnit);

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  public abstract void setNote(@Nullable java.lang.String note);

  public abstract void setWasPriceLabelVisible(@Nullable java.lang.Boolean wasPriceLabelVisible);

  public abstract void setUnitVisible(@Nullable java.lang.Boolean unitVisible);

  public abstract void setSubtitleText(@Nullable java.lang.String subtitleText);

  public abstract void setSalesUnitVisible(@Nullable java.lang.Boolean salesUnitVisible);

  public abstract void setPriceText(@Nullable java.lang.String priceText);

  public abstract void setDepositText(@Nullable java.lang.String depositText);

  public abstract void setDepositVisible(@Nullable java.lang.Boolean depositVisible);

  @Bindable
  protected boolean mBundle;

  @Bindable
  protected boolean mTaxIncluded;

  @Bindable
  protected boolean mShouldShowSpecialBuyAvailability;

  @Bindable
  protected boolean mShouldShowDropShipAvailability;

  /*
   * The product rows set their price values under these names. Each lands in the view of this
   * layout that shows it: the price in the title, the unit or comparison price in the subtitle,
   * the deposit amount in the deposit line, the deposit type in the line that shouldShowDepositType
   * shows; a previous price shows the was-price view, whose text the row's holder writes (a
   * Preiskick row's was price writes its own). This
   * layout has no view for the bundle, tax and availability flags: they are kept like note.
   */
  public void setFormattedPrice(@Nullable String formattedPrice) {
    // A row that sets both formattedPrice and formattedPreiskickPrice shows only the later one in
    // the title.
    setTitleText(formattedPrice);
  }

  public void setFormattedPreiskickPrice(@Nullable String formattedPreiskickPrice) {
    setTitleText(formattedPreiskickPrice);
  }

  public void setPricePerUnit(@Nullable String pricePerUnit) {
    setSubtitleText(pricePerUnit);
  }

  /**
   * The comparison price and the price per unit share the subtitle, so the last call wins.
   */
  public void setFormattedPreiskickComparisionPrice(@Nullable String comparisionPrice) {
    setSubtitleText(comparisionPrice);
  }

  public void setDepositPrice(@Nullable String depositPrice) {
    // depositPrice, depositAmount and depositValue all write the same deposit text, so they
    // overwrite one another in call order.
    setDepositText(depositPrice);
  }

  public void setDepositAmount(@Nullable String depositAmount) {
    setDepositText(depositAmount);
  }

  public void setDepositValue(@Nullable String depositValue) {
    setDepositText(depositValue);
  }

  public void setDepositType(@Nullable String depositType) {
    setPriceText(depositType);
  }

  public void setShouldShowDepositType(boolean shouldShowDepositType) {
    // The primitive boolean is boxed, so this path never passes a null Boolean to
    // setDepositVisible.
    setDepositVisible(shouldShowDepositType);
  }

  public void setPreviousPrice(@Nullable String previousPrice) {
    // Only visibility is derived here: null gives false, "" gives false and "1.99" gives true. The
    // text itself is not written.
    setWasPriceLabelVisible(previousPrice != null && !previousPrice.isEmpty());
  }

  public void setFormattedPreiskickWasPrice(@Nullable String formattedPreiskickWasPrice) {
    // The text is written directly on the view first, even when it is null. The same string then
    // decides visibility, so null clears the text and sets the label's visibility value to false.
    wasPriceView.setText(formattedPreiskickWasPrice);
    setPreviousPrice(formattedPreiskickWasPrice);
  }

  public void setBundle(boolean bundle) {
    // The field is stored without notifyPropertyChanged or requestRebind, so changing it schedules
    // no rebind on its own.
    this.mBundle = bundle;
  }

  public void setIsBundle(boolean bundle) {
    // Same as setBundle, for rows that use the isBundle name.
    setBundle(bundle);
  }

  public void setTaxIncluded(boolean taxIncluded) {
    // As with the other flag setters here, only the field changes.
    this.mTaxIncluded = taxIncluded;
  }

  public void setShouldShowSpecialBuyAvailability(boolean shouldShowSpecialBuyAvailability) {
    this.mShouldShowSpecialBuyAvailability = shouldShowSpecialBuyAvailability;
  }

  public void setShouldShowDropShipAvailability(boolean shouldShowDropShipAvailability) {
    this.mShouldShowDropShipAvailability = shouldShowDropShipAvailability;
  }
}
