/*
 * Keeps final references to the store details views, from the scrolling content and store name to
 * the closure message, comments, distance text and favourite button, and declares one bindable
 * StoreDetailViewModel. A subclass resolves the views, calls this constructor once, and implements
 * setStoreViewModel to take the view model. The view fields are public so screens can reach them
 * directly, while the view model stays protected behind its setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the closed-store details binding (view_closed_store_details). The constructor takes the
 * views in the order StoreDetailBinding passes them; the slot each comes from is noted beside it.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
  /**
   * An AccessibleViewGroup rather than a plain view. It is passed first although its slot is 17,
   * the last one.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibilityHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closureMessageViewgroup;

  /** The comments text (commentsTextView). */
  @NonNull
  public final android.widget.TextView closureSecondView;

  @NonNull
  public final android.view.View closureView;

  @NonNull
  public final android.view.View closureSecondDivider;

  @NonNull
  public final android.view.View dividerComments;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton;

  @NonNull
  public final android.widget.TextView favouriteInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closureIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout scrollContent;

  @NonNull
  public final android.widget.TextView closureMessageText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shopDistance;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final android.view.View swipeableIcon;

  /**
   * Parameter order does not follow slot order. contentView, the NestedScrollView in slot 0,
   * arrives fifteenth, and accessibilityHeader in slot 17 arrives first. A caller must pass each
   * view by the slot noted beside it, or a same-typed view lands in the wrong field. closureView,
   * closureSecondDivider, dividerComments and swipeableIcon are all plain Views, so such a mix-up
   * compiles.
   */
  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup accessibilityHeader, // 17
      androidx.constraintlayout.widget.ConstraintLayout closureMessageViewgroup, // 10
      android.widget.TextView closureSecondView, // 11
      android.view.View closureView, // 2
      android.view.View closureSecondDivider, // 3
      android.view.View dividerComments, // 14
      androidx.constraintlayout.widget.Guideline endGuideline, // 16
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton, // 6
      android.widget.TextView favouriteInfo, // 12
      androidx.appcompat.widget.AppCompatImageView closureIcon, // 4
      androidx.constraintlayout.widget.ConstraintLayout scrollContent, // 7
      android.widget.TextView closureMessageText, // 5
      androidx.appcompat.widget.AppCompatTextView shopDistance, // 9
      androidx.constraintlayout.widget.Guideline startGuideline, // 15
      androidx.core.widget.NestedScrollView contentView, // 0
      android.widget.TextView nameText, // 1
      android.widget.TextView storeName, // 8
      android.view.View swipeableIcon) { // 13
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityHeader = accessibilityHeader;
    this.closureMessageViewgroup = closureMessageViewgroup;
    this.closureSecondView = closureSecondView;
    this.closureView = closureView;
    this.closureSecondDivider = closureSecondDivider;
    this.dividerComments = dividerComments;
    this.endGuideline = endGuideline;
    this.favouriteButton = favouriteButton;
    this.favouriteInfo = favouriteInfo;
    this.closureIcon = closureIcon;
    this.scrollContent = scrollContent;
    this.closureMessageText = closureMessageText;
    this.shopDistance = shopDistance;
    this.startGuideline = startGuideline;
    this.contentView = contentView;
    this.nameText = nameText;
    this.storeName = storeName;
    this.swipeableIcon = swipeableIcon;
  }

  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel storeViewModel;

  public abstract void setStoreViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel storeViewModel);
}
