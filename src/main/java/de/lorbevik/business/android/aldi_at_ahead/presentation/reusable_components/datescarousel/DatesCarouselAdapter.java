/*
 * A RecyclerView adapter that shows one calendar cell per HomeTile, followed by a single trailing
 * "see all" cell. getItemViewType picks the cell kind from the position, onCreateViewHolder
 * inflates the matching layout under the app theme, and onBindViewHolder fills only date cells,
 * colouring them by position. Taps on either kind of cell go to one OnDateSelectedListener with
 * the adapter position, so the see-all cell reports an index one past the last tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.datescarousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.CalendarBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.CardBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class DatesCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int ITEM_TYPE_ITEM = 0;
  private static final int ITEM_TYPE_SEE_ALL = 1;

  @NonNull
  private final List<HomeTile> items = new ArrayList<>();

  private final OnDateSelectedListener listener;

  public DatesCarouselAdapter(@NonNull List<HomeTile> viewModels,
      OnDateSelectedListener listener) {
    items.clear();
    items.addAll(viewModels);
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case ITEM_TYPE_ITEM:
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // The position doubles as the tile index because the see-all cell is always last, so every
        // position below items.size() is a valid list index.
        dateViewHolder.bind(items.get(position), position);
        break;
      case ITEM_TYPE_SEE_ALL:
        // The see-all cell has no data to bind.
        break;
      default:
        throw new IllegalArgumentException("Unknown view type: " + getItemViewType(position));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context;
    LayoutInflater inflater;
    switch (viewType) {
      case ITEM_TYPE_ITEM:
        context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        inflater = LayoutInflater.from(parent.getContext());
        inflater = inflater.cloneInContext(context);
        return new DateViewHolder((CalendarBinding) DataBindingUtil
            .inflate(inflater, R.layout.view_specialbuy_item,
                parent, false)
        );
      case ITEM_TYPE_SEE_ALL:
        context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        inflater = LayoutInflater.from(parent.getContext());
        inflater = inflater.cloneInContext(context);
        return new SeeAllViewHolder((CardBinding) DataBindingUtil
            .inflate(inflater, R.layout.view_specialbuy_see_all_item,
                parent, false)
        );
      default:
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }
  }

  @Override
  public int getItemCount() {
    // One extra slot is added for the see-all cell. For example, three tiles give a count of four,
    // with the see-all cell at position 3.
    return  items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Only the position equal to the tile count is the see-all cell. With an empty list, that is
    // position 0, the only cell.
    if (position == items.size()) {
      return ITEM_TYPE_SEE_ALL;
    }
    return ITEM_TYPE_ITEM;
  }

  public interface OnDateSelectedListener {

    /**
     * viewModelIndex is the adapter position: a tile index for a date cell, or items.size() for
     * the see-all cell.
     */
    void onDateSelected(int viewModelIndex);
  }

  public class DateViewHolder extends RecyclerView.ViewHolder {

    final CalendarBinding binding;

    DateViewHolder(@NonNull CalendarBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      binding.getRoot().setOnClickListener(this::onItemClick);
    }

    @ColorRes
    private int colorForPosition(int position) {
      // Even positions get the blue resource and odd ones orange, so positions 0, 1 and 2 come out
      // blue, orange, blue.
      return position % 2 == 0 ? R.color.checkbox_blue_selected : R.color.orange;
    }

    private void onItemClick(View view) {
      // The position is read at click time rather than stored at bind time, so it follows later
      // moves. It can be RecyclerView.NO_POSITION while the adapter has pending updates.
      listener.onDateSelected(getBindingAdapterPosition());
    }

    public void bind(HomeTile homeTile, int position) {
      binding.calendarItem.bindCalendarItem(homeTile, colorForPosition(position));
    }
  }

  public class SeeAllViewHolder extends RecyclerView.ViewHolder {

    SeeAllViewHolder(@NonNull CardBinding binding) {
      super(binding.getRoot());
      binding.getRoot().setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      listener.onDateSelected(getBindingAdapterPosition());
    }
  }
}
