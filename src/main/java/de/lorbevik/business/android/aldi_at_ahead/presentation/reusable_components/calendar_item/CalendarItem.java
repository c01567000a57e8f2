/*
 * A reusable calendar-style tile view that inflates its own layout under the app theme and fills
 * three text fields from either a HomeTile or a SpecialBuyDateViewModel. The text colours read
 * right after inflation are kept so that a later binding can put them back after a greyed-out
 * binding has overwritten them. This matters when the same view is bound again with other data.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductCardBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class CalendarItem extends ConstraintLayout {
  /**
   * Set in inflateLayout, which the constructor calls, so both bind methods can use it without a
   * null check.
   */
  private ProductCardBinding binding;
  /**
   * These colour lists are captured from the inflated layout before any binding changes them, and
   * the featured branch of bindCalendarItem restores them.
   */
  private ColorStateList defaultTitleColors;
  private ColorStateList defaultSubtitleColors;
  private ColorStateList defaultPriceColors;

  public CalendarItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CalendarItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  private void inflateLayout() {
    // Wrapping the context in the app theme and cloning the inflater with it makes the layout
    // resolve theme attributes from that theme, whatever theme the host screen uses. Attaching to
    // this view makes the inflated views its children.
    Context context = new ContextThemeWrapper(getContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater = inflater.cloneInContext(context);
    binding = DataBindingUtil.inflate(inflater, R.layout.view_calendar_item, this, true);
    defaultTitleColors = binding.titleText.getTextColors();
    defaultSubtitleColors = binding.subtitleText.getTextColors();
    defaultPriceColors = binding.priceText.getTextColors();
  }

  public void bindCalendarItem(@NonNull HomeTile specialBuy, @ColorRes int color) {
    binding.titleText.setText(specialBuy.getTitle());
    // Text from getLink goes into the field named priceText.
    binding.priceText.setText(specialBuy.getLink());
    binding.subtitleText.setText(specialBuy.getSubtitle());
    // Featured tiles get the caller's colour resource behind the subtitle and their original text
    // colours. Other tiles get a grey subtitle background, grey title and price, and white
    // subtitle text. Both branches set the background and all three text colours, so nothing from
    // an earlier binding is left over.
    if (specialBuy.isFeatured()) {
      binding.subtitleText.setBackgroundResource(color);
      binding.titleText.setTextColor(defaultTitleColors);
      binding.subtitleText.setTextColor(defaultSubtitleColors);
      binding.priceText.setTextColor(defaultPriceColors);
    } else {
      binding.subtitleText.setBackgroundResource(R.color.midLightGrey);
      binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
      binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
    }
  }

  public void bindSpecialBuy(@NonNull SpecialBuyDateViewModel specialBuy, int color, boolean available) {
    binding.titleText.setText(specialBuy.getFormattedDayOfWeek());
    binding.priceText.setText(specialBuy.getFormattedDate());
    binding.subtitleText.setText(specialBuy.getFormattedMonth());
    // When available, only the subtitle background is set to the given colour resource, and the
    // text colours are left as they are. Otherwise the same grey styling as a non-featured tile is
    // applied.
    if (available) {
      binding.subtitleText.setBackgroundResource(color);
    } else {
      binding.subtitleText.setBackgroundResource(R.color.midLightGrey);
      binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
      binding.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.midLightGrey));
    }
  }
}
