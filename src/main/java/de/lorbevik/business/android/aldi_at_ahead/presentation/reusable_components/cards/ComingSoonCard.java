/*
 * A card view that inflates its layout under the app theme. When bound, it shows the view model's
 * name above an embedded CalendarItem, which it fills through bindSpecialBuy with the same view
 * model, colour and availability flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewComingSoonCardBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class ComingSoonCard extends ConstraintLayout {
  private ViewComingSoonCardBinding binding;

  public ComingSoonCard(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ComingSoonCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  private void inflateLayout() {
    Context context = new ContextThemeWrapper(getContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater = inflater.cloneInContext(context);
    // attachToRoot is true, so the layout's views become children of this card, and the nested
    // calendarItem is reached through the binding.
    binding = DataBindingUtil.inflate(inflater, R.layout.view_coming_soon_card, this, true);
  }

  public void bindComingSoonCard(@NonNull SpecialBuyDateViewModel viewModel, @ColorRes int color, boolean available) {
    binding.dayText.setText(viewModel.getName());
    // Any greying out for unavailable dates is done by CalendarItem; this card only sets its own
    // day text.
    binding.calendarItem.bindSpecialBuy(viewModel, color, available);
  }
}
