/*
 * Holds typed references to a catalog-style screen with header and content groups, two recycler
 * lists, empty-state texts, a hero image and a ViewFlipper. It has two bindable variables, an
 * AlertBanner view model and a search term, each set through an abstract setter that the concrete
 * subclass implements. toolbar and filterBar are typed as EmptyStateButtonsBinding and
 * LogoActionBinding rather than as views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;

public abstract class CatalogPageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateButtonsBinding toolbar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling
   * headerGroup or contentGroup changes several views at once.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final SecondaryButton actionButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final LogoActionBinding filterBar;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final View overlayView;

  /**
   * A ViewFlipper shows one child at a time, chosen by index; nothing here selects a child.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Both setViewModel and setSearchTerm accept null, so readers of these fields must allow for it.
   */
  @Bindable
  protected AlertBanner viewModel;

  @Bindable
  protected String searchTerm;

  /**
   * Seventeen references arrive by position. The four AppCompatTextView, two Group, two
   * RecyclerView and two plain View parameters each form same-type runs where a swap compiles
   * silently.
   */
  protected CatalogPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateButtonsBinding toolbar, AppCompatImageView backIcon, View divider,
      Group headerGroup, AppCompatTextView titleText, AppCompatTextView subtitleText,
      SecondaryButton actionButton, ImageView heroImage, Group contentGroup,
      RecyclerView itemList, ConstraintLayout rootLayout, AppCompatTextView emptyTitle,
      AppCompatTextView emptyMessage, LogoActionBinding filterBar, RecyclerView secondaryList,
      View overlayView, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.divider = divider;
    this.headerGroup = headerGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.heroImage = heroImage;
    this.contentGroup = contentGroup;
    this.itemList = itemList;
    this.rootLayout = rootLayout;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.filterBar = filterBar;
    this.secondaryList = secondaryList;
    this.overlayView = overlayView;
    this.viewFlipper = viewFlipper;
  }

  public abstract void setViewModel(@Nullable AlertBanner viewModel);

  public abstract void setSearchTerm(@Nullable String searchTerm);
}
