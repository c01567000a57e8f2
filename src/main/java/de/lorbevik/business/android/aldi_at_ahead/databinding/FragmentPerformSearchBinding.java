/*
 * Declares five views of a search screen, a SearchView, an AldiLink, a TextView, a TabLayout and a
 * ViewPager2, for a subclass to fill; it has no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPerformSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink actionLink;

  @NonNull
  public final android.widget.TextView storeAvailabilityDisclaimer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Stores each argument in its same-named final field. The parameter order here is the order in
   * which a subclass must pass its mapped slots, and the three TextView-free widget types cannot
   * be confused, but any two arguments of one type could be.
   */
  protected FragmentPerformSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SearchView searchView,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink actionLink,
      android.widget.TextView storeAvailabilityDisclaimer,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.actionLink = actionLink;
    this.storeAvailabilityDisclaimer = storeAvailabilityDisclaimer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
