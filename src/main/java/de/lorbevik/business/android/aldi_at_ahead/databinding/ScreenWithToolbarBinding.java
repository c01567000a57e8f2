/*
 * Typed holder for a full screen. It includes a toolbar, a content LinearLayout, two loader views,
 * an info message, a ViewFlipper, a ViewStub and four nested bindings for included layouts. Three
 * AlertBanner models and one StyledText model are the bound variables. Each one reaches the views
 * through its abstract setter, which the subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText;

public abstract class ScreenWithToolbarBinding extends ViewDataBinding {
  /**
   * Same type as secondViewModel and thirdViewModel, so mixing up their setters still compiles.
   * Check which slot each caller means.
   */
  @Bindable
  protected AlertBanner firstViewModel;

  @Bindable
  protected AlertBanner secondViewModel;

  @Bindable
  protected StyledText stateModel;

  @Bindable
  protected AlertBanner thirdViewModel;

  /**
   * The four included layouts are held as nested bindings. Their own views and variables are
   * reached through these objects, not through this class.
   */
  @NonNull
  public final ViewModelBinding contentInclude;

  @NonNull
  public final EmptyStateButtonsBinding buttonsInclude;

  @NonNull
  public final ButtonBinding stateInclude;

  @NonNull
  public final PrimaryButtonLayoutBinding listStateInclude;

  /**
   * loader and overlayLoader are two distinct views, so toggle the one that matches the case at
   * hand.
   */
  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final View divider;

  @NonNull
  public final AldiLoader overlayLoader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AldiToolbar toolbar;

  /**
   * Shows one child at a time. Switch between children with setDisplayedChild or showNext on this
   * view.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Wraps a ViewStub that is inflated on demand. getViewStub works before inflation, while getRoot
   * and getBinding only give results after it.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer table. The thirteen views and
   * includes are stored unchanged in final fields.
   */
  protected ScreenWithToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewModelBinding contentInclude, EmptyStateButtonsBinding buttonsInclude,
      ButtonBinding stateInclude, PrimaryButtonLayoutBinding listStateInclude,
      AldiLoader loader, ConstraintLayout rootLayout, InfoMessageContainer infoMessage,
      View divider, AldiLoader overlayLoader, LinearLayout contentLayout, AldiToolbar toolbar,
      ViewFlipper viewFlipper, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInclude = contentInclude;
    this.buttonsInclude = buttonsInclude;
    this.stateInclude = stateInclude;
    this.listStateInclude = listStateInclude;
    this.loader = loader;
    this.rootLayout = rootLayout;
    this.infoMessage = infoMessage;
    this.divider = divider;
    this.overlayLoader = overlayLoader;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.viewStub = viewStub;
  }

  public abstract void setFirstViewModel(@Nullable AlertBanner firstViewModel);

  public abstract void setSecondViewModel(@Nullable AlertBanner secondViewModel);

  public abstract void setStateModel(@Nullable StyledText stateModel);

  /**
   * All four setters accept null.
   */
  public abstract void setThirdViewModel(@Nullable AlertBanner thirdViewModel);
}
