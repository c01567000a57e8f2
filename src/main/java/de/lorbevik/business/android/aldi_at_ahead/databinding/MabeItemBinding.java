/*
 * Keeps a thumbnail image, a name text and a separator inside a container ConstraintLayout, with a
 * bindable MediaAsset that callers hand over through setMabeItem. The constructor only stores the
 * four views, and none of them is read here.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MabeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset mabeItem;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View separator;

  /**
   * thumbnail, container and nameText have distinct types, so the compiler catches them out of
   * order. separator is a plain View and would accept any of them.
   */
  protected MabeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, ConstraintLayout container, AppCompatTextView nameText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
    this.nameText = nameText;
    this.separator = separator;
  }

  public abstract void setMabeItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset mabeItem);
}
