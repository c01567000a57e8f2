/*
 * Holds the views of a layout with a header, a title and subtitle, a scroll view, a list and a
 * text used when there is nothing to show. Every reference is final and non-null and is passed in
 * once through the constructor. The class has no bindable values, so callers fill these views
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader;

public abstract class MoreHeaderListBinding extends ViewDataBinding {
  /**
   * The empty text and the list are held as separate views, so showing one and hiding the other is
   * up to the caller.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MoreHeader moreHeader;

  /**
   * This is the list view. Its adapter and its items are set by callers, since this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a custom scroll view type, separate from the list view, even though both scroll.
   */
  @NonNull
  public final AldiNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The first three arguments go to the base binding, and the seven views after them are stored by
   * position.
   */
  protected MoreHeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, MoreHeader moreHeader, RecyclerView recyclerView,
      ConstraintLayout rootLayout, AldiNestedScrollView scrollView, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.moreHeader = moreHeader;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
