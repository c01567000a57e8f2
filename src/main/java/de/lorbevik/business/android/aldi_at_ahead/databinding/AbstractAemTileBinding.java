/*
 * Holds typed references to the views of a content tile card plus its bindable tile model, all
 * handed in by a subclass through the constructor. Each view is stored once in a final field. The
 * model reaches the layout only through the abstract setModel, which that subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Content tile card: the card root, the CTA button include, the title, the text and the text shown
 * instead of the button when the tile has no link.
 */
public abstract class AbstractAemTileBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibleviewgroup;

  @NonNull
  public final android.widget.TextView text;

  /**
   * The CTA button comes from an included layout, so it is held as its own binding, and its views
   * are reached through ctaLayout rather than as fields here.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ContentTileButtonBinding ctaLayout;

  /**
   * This CardView field is stored apart from the _root view given to ViewDataBinding, which is
   * what getRoot() returns.
   */
  @NonNull
  public final androidx.cardview.widget.CardView root;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View viewBottomSpace;

  @NonNull
  public final android.widget.TextView noLinkText;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel tileViewModel;

  protected AbstractAemTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibleviewgroup,
      android.widget.TextView text,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ContentTileButtonBinding ctaLayout,
      androidx.cardview.widget.CardView root,
      android.widget.LinearLayout contentLayout,
      android.widget.TextView title,
      android.view.View viewBottomSpace,
      android.widget.TextView noLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibleviewgroup = accessibleviewgroup;
    this.text = text;
    this.ctaLayout = ctaLayout;
    this.root = root;
    this.contentLayout = contentLayout;
    this.title = title;
    this.viewBottomSpace = viewBottomSpace;
    this.noLinkText = noLinkText;
  }

  public abstract void setModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel tileViewModel);
}
