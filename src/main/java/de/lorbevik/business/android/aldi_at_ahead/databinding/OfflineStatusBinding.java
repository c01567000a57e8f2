/*
 * Base binding for a no-stores-found status layout. It keeps three views as public final fields: a
 * root ConstraintLayout, a title and a text. It declares no bindable variable, so a subclass only
 * supplies the views, in the order root, text, title, and the observed field count.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OfflineStatusBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView noStoresFoundText;

  @NonNull
  public final android.widget.TextView noStoresFoundTitle;

  protected OfflineStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView noStoresFoundText,
      android.widget.TextView noStoresFoundTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.noStoresFoundText = noStoresFoundText;
    this.noStoresFoundTitle = noStoresFoundTitle;
  }
}
