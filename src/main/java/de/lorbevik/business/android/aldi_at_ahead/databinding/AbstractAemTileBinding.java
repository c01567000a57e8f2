package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAemTileBinding extends ViewDataBinding {
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibleviewgroup;

  @NonNull
  public final android.widget.TextView body;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.AemTileBinding3 contentLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout view1;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View viewBottomSpace;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel tileViewModel;

  protected AbstractAemTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibleviewgroup,
      android.widget.TextView body,
      de.lorbevik.business.android.aldi_at_ahead.databinding.AemTileBinding3 contentLayout,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout view1,
      android.widget.TextView title,
      android.view.View viewBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibleviewgroup = accessibleviewgroup;
    this.body = body;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.view1 = view1;
    this.title = title;
    this.viewBottomSpace = viewBottomSpace;
  }

  public abstract void setTileViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel tileViewModel);
}
