/*
 * Keeps a label text, an icon image and a value text and declares no bindable variables, so
 * callers set all three views directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  /**
   * labelText and valueText share a type, so passing them in the wrong order compiles and swaps
   * the two texts.
   */
  protected TextImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView iconImage, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }
}
