/*
 * Typed holder for a RecyclerView list with title, subtitle, footer and action texts and two
 * dividers, in a nested scroll view. Four Guidelines position the content. A ConstraintLayout
 * Group lets several views be shown or hidden together. Nothing is bound, so the host sets data on
 * the views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;

public abstract class ScrollableListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * topGuide, bottomGuide, startGuide and endGuide are Guidelines. These are invisible anchors;
   * moving one through its layout params shifts every view constrained to it.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Setting visibility on the Group applies it to every view the Group references, overriding
   * their own visibility.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final AldiNestedScrollView scrollView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  /**
   * Thirteen views arrive in a fixed order. The four Guidelines share one type, and so do the four
   * TextViews, so swapped arguments would still compile.
   */
  protected ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, View topDivider, View bottomDivider, Guideline topGuide,
      Guideline bottomGuide, TextView titleText, TextView subtitleText, Group group,
      TextView footerText, TextView actionText, AldiNestedScrollView scrollView,
      Guideline startGuide, Guideline endGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.group = group;
    this.footerText = footerText;
    this.actionText = actionText;
    this.scrollView = scrollView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }
}
