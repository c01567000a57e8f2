/*
 * Holds references to a paged screen: a ViewPager, a PagerIndicator, a small continue button in a
 * bottom bar, a title, and a header typed as ViewModelBinding. It declares no bindable variables
 * or setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewModelBinding header;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final PrimaryButtonSmall continueButton;

  /**
   * No adapter is set and no listener links viewPager to pagerIndicator here; this class only
   * holds both references.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The seven parameters have different declared types, so swapping two fails to compile unless
   * one type is a subclass of the other.
   */
  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewModelBinding header, PagerIndicator pagerIndicator, ConstraintLayout rootLayout,
      TextView titleText, RelativeLayout bottomBar, PrimaryButtonSmall continueButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.pagerIndicator = pagerIndicator;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.continueButton = continueButton;
    this.viewPager = viewPager;
  }
}
