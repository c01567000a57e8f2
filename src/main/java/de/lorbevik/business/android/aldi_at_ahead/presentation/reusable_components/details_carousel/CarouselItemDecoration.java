/*
 * A RecyclerView item decoration that reserves space after each item and paints a drawable divider
 * into that space, for either a vertical or a horizontal list. getItemOffsets decides the gap for
 * each position, and onDraw paints the divider after each attached child for the chosen
 * orientation. setOrientation checks the orientation and is called by the constructor, so an
 * unsupported value fails when the decoration is made.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;

public class CarouselItemDecoration extends RecyclerView.ItemDecoration {

  private Drawable divider;
  /**
   * In the shown code this field is only written by setOrientation, which accepts just
   * RecyclerView.HORIZONTAL or RecyclerView.VERTICAL.
   */
  protected int orientation;

  /**
   * Creates a decoration that paints the given divider drawable.
   *
   * @param divider designates the dividers to be painted in lists.
   */
  public CarouselItemDecoration(@NonNull Context context, int orientation, @DrawableRes int divider) {
    // The drawable's intrinsic width or height sets both the painted size of the divider and the
    // usual gap between items.
    this.divider = ContextCompat.getDrawable(context, divider);
    setOrientation(orientation);
  }

  /**
   * Draw horizontal decorations
   *
   * @param canvas used to paint the decorations
   * @param parent is the {@link RecyclerView}
   */
  private void drawHorizontal(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
    // Horizontal dividers span the parent's height inside its padding.
    final int top = parent.getPaddingTop();
    final int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Each divider starts just past the child's right margin. For example, a child whose right
      // edge is at 200, with a right margin of 8 and a 2-pixel-wide divider, gets a divider from x
      // 208 to 210.
      final int left = child.getRight() + params.rightMargin;
      final int right = left + divider.getIntrinsicWidth();

      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }

  /**
   * Draw vertical decorations
   *
   * @param canvas used to paint the decorations
   * @param parent is the {@link RecyclerView}
   */
  private void drawVertical(@NonNull Canvas canvas, @NonNull RecyclerView parent) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Vertical dividers start below the child's bottom margin, are as tall as the drawable's
      // intrinsic height, and span the parent's padded width.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    // This is the adapter position, not the child index, so the first and last checks refer to the
    // whole list rather than what is on screen.
    int position = parent.getChildAdapterPosition(view);
    if (orientation == RecyclerView.VERTICAL) {
      // In a vertical list, the last item gets 100 dp of bottom space instead of a divider-sized
      // gap.
      if (position == parent.getAdapter().getItemCount() - 1) {
        outRect.set(0, 0, 0, DisplayUtils.dpToPx(100.0F));
      } else {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
      }
    } else {
      // In a horizontal list, each item but the last gets a right gap of one divider width, and
      // the last gets 20 dp. With a single item, position 0 is also the last, so it takes the 20
      // dp branch. For five items, positions 0 to 3 get the divider width and position 4 gets 20
      // dp.
      if (position == 0 && position != parent.getAdapter().getItemCount() - 1) {
        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
      } else if (position == parent.getAdapter().getItemCount() - 1) {
        outRect.set(0, 0, DisplayUtils.dpToPx(20.0F), 0);
      } else {
        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
      }
    }
  }

  @Override
  public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    // onDraw paints before the item views, so the dividers lie beneath any item that overlaps
    // them.
    super.onDraw(canvas, parent, state);

    if (orientation == RecyclerView.VERTICAL) {
      drawVertical(canvas, parent);
    } else {
      drawHorizontal(canvas, parent);
    }
  }

  /**
   * Sets the orientation for this ItemDecoration.
   *
   * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
   */
  public void setOrientation(int orientation) {
    // Any other value throws before the field is assigned, so an existing decoration keeps its
    // previous orientation.
    if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
      throw new IllegalArgumentException("invalid orientation");
    }

    this.orientation = orientation;
  }
}
