/*
 * Holds typed references to the rows of an account screen, plus a bindable AccountTitle view model
 * whose setter the concrete subclass implements. The base ViewDataBinding receives the binding
 * component, the root view and the local field count.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.account.AccountTitle;

/**
 * Five of the six references share the type ViewRowTitleNextBinding; only avatar differs.
 */
public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final ViewRowTitleNextBinding header;

  @NonNull
  public final TwoLabelRowBinding avatar;

  @NonNull
  public final ViewRowTitleNextBinding menuList;

  @NonNull
  public final ViewRowTitleNextBinding logoutButton;

  @NonNull
  public final ViewRowTitleNextBinding emptyState;

  @NonNull
  public final ViewRowTitleNextBinding loadingView;

  /**
   * setViewModel accepts null, so any code reading this field must allow for it.
   */
  @Bindable
  protected AccountTitle viewModel;

  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewRowTitleNextBinding header, TwoLabelRowBinding avatar, ViewRowTitleNextBinding menuList,
      ViewRowTitleNextBinding logoutButton, ViewRowTitleNextBinding emptyState, ViewRowTitleNextBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.avatar = avatar;
    this.menuList = menuList;
    this.logoutButton = logoutButton;
    this.emptyState = emptyState;
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable AccountTitle viewModel);
}
