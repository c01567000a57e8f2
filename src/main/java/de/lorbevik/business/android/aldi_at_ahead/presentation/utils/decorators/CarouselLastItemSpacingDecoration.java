/*
 * Item decoration for a vertical list that adds 100 dp of space below the last item and nothing
 * elsewhere. It checks the orientation field inherited from CarouselItemDecoration and throws on
 * every call for any other orientation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.CarouselItemDecoration;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;

/** Padding at the end of the carousel list. */
public class CarouselLastItemSpacingDecoration extends CarouselItemDecoration {
  public CarouselLastItemSpacingDecoration(
      @NonNull Context context, int dividerOrientation, @DrawableRes int dividerDrawable) {
    super(context, dividerOrientation, dividerDrawable);
  }

  @Override
  public void getItemOffsets(
      @NonNull Rect outRect,
      @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    // The adapter position, not the layout position, is compared with the last index, so the match
    // follows the data item.
    final int position = parent.getChildAdapterPosition(view);
    if (orientation == LinearLayoutManager.VERTICAL) {
      // The adapter must be set, since getItemCount is called on it directly. With 5 items,
      // lastItem is 4.
      final int lastItem = parent.getAdapter().getItemCount() - 1;
      if (position == lastItem) {
        // Only the bottom offset is set. super is not called, so the parent's offsets don't apply,
        // and other items keep the zeroed rect RecyclerView passes in.
        outRect.set(0, 0, 0, DisplayUtils.dpToPx(100.0F));
      }
    } else {
      throw new IllegalArgumentException(
          "This item decoration isnt meant for Horizontal LinearLayoutManager");
    }
  }
}
