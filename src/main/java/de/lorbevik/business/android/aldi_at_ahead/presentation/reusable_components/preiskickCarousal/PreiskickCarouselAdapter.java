/*
 * Feeds PromoTypeViewModel items into a RecyclerView through ListAdapter, which diffs each
 * submitted list against the previous one on a background thread. Two items count as the same when
 * their preiskick hybris ids are equal. Because contents never compare equal, every item kept
 * across a submission is rebound. Each row is inflated with AppTheme and given a ProductViewHolder
 * that reports taps through the one selection listener passed to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPreiskickCarouselProductBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class PreiskickCarouselAdapter extends ListAdapter<PromoTypeViewModel, RecyclerView.ViewHolder> {

  /**
   * Static, so a single stateless callback instance serves every adapter.
   */
  private static final DiffUtil.ItemCallback<PromoTypeViewModel> diffCallback = new DiffUtil.ItemCallback<PromoTypeViewModel>() {
    @Override
    public boolean areItemsTheSame(PromoTypeViewModel oldItem, PromoTypeViewModel newItem) {
      // Identity rests on the id alone, so an item whose other fields change keeps its row and is
      // updated in place rather than removed and inserted.
      return oldItem.getPreiskickHybrisId().equals(newItem.getPreiskickHybrisId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull PromoTypeViewModel oldItem, @NonNull PromoTypeViewModel newItem) {
      return false; // items are always treated as changed and rebound
    }
  };

  @NonNull
  private final PreiskickCarousel.SelectionListener listener;

  public PreiskickCarouselAdapter(@NonNull PreiskickCarousel.SelectionListener listener) {
    super(diffCallback);
    this.listener = listener;
  }

  /**
   * The cast holds because onCreateViewHolder creates only ProductViewHolder, whatever the view
   * type.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((ProductViewHolder) holder).bind(getItem(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ContextThemeWrapper ctw = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
    // Rows get AppTheme styling from the cloned inflater, the same approach the custom views use.
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext()).cloneInContext(ctw);
    // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so the
    // row's layout params are resolved.
    ViewPreiskickCarouselProductBinding binding =
        DataBindingUtil.inflate(layoutInflater, R.layout.view_preiskick_carousel_product, parent, false);
    return new ProductViewHolder(binding, listener);
  }

}
