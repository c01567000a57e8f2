/*
 * Typed holder for an expandable card. It has a header that comes from a nested binding, a title
 * and subtitle, a divider, and a LinearLayout for content, all inside a CardView.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * This is a nested binding for an included layout, not a plain view. Reach the header's views
   * through this object's own fields.
   */
  @NonNull
  public final ContentTileButtonBinding expandableHeader;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  protected ExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ContentTileButtonBinding expandableHeader, CardView card, LinearLayout contentLayout,
      TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.expandableHeader = expandableHeader;
    this.card = card;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.divider = divider;
  }
}
