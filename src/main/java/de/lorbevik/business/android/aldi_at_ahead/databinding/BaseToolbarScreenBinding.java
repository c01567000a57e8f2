package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base for a toolbar screen. It holds a fragment container, a primary button, an
 * offline bar, an overlay background and loader, and the toolbar. It also holds a bindable title
 * string. The offline bar is a nested ViewModelBinding, not a view. The constructor stores
 * everything as final fields, and a subclass implements setTitle.
 */
public abstract class BaseToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineBar;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

  /**
   * Only subclasses write this field directly. Outside callers set it through setTitle.
   */
  @Bindable
  protected java.lang.String title;

  protected BaseToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding offlineBar,
      android.view.View overlayBackground,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.primaryButton = primaryButton;
    this.offlineBar = offlineBar;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so the subclass decides how the title reaches the toolbar. Null is accepted.
   */
  public abstract void setTitle(@Nullable java.lang.String title);
}
