/*
 * Abstract binding base exposing four views as public final fields: a FrameLayout container, an
 * InfoMessageContainer, a plain overlay View and an AldiLoader.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class LoaderContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final View overlay;

  @NonNull
  public final AldiLoader loader;

  /**
   * Stores each view argument in the field of the same name. All four fields are marked NonNull,
   * so subclasses pass every view.
   */
  protected LoaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, InfoMessageContainer infoMessage, View overlay, AldiLoader loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoMessage = infoMessage;
    this.overlay = overlay;
    this.loader = loader;
  }
}
