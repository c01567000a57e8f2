/*
 * Keeps a label TextView and two AldiLink views, together with bindable title and subtitle
 * strings. A subclass supplies the bodies of setTitle and setSubtitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class LinkTextBinding extends ViewDataBinding {
  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  @NonNull
  public final AldiLink primaryLink;

  @NonNull
  public final AldiLink secondaryLink;

  @NonNull
  public final TextView labelText;

  /**
   * primaryLink and secondaryLink share a type, so their order must match the subclass call or the
   * two links trade places without any error.
   */
  protected LinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AldiLink primaryLink, AldiLink secondaryLink, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLink = primaryLink;
    this.secondaryLink = secondaryLink;
    this.labelText = labelText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
