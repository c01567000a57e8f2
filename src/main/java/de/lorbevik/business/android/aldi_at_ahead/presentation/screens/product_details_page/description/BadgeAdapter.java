/*
 * Displays a list of badge strings in a RecyclerView. Each position inflates a data-bound badge
 * view and sets its text to the string at that position. The fragment builds a new adapter on each
 * showBadges call and lays it out in a three-column grid.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewBadgeProductDescriptionBinding;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {
  /**
   * The adapter keeps a reference to the caller's list rather than a copy. The item count and
   * bindings read it live, so later changes need a RecyclerView notify call to show.
   */
  @NonNull
  private final List<String> badges;

  public BadgeAdapter(@NonNull List<String> badges) {
    this.badges = badges;
  }

  @NonNull
  @Override
  public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating through a context themed with AppTheme makes badge views use the app theme,
    // whatever theme the parent carries.
    ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
    // attachToRoot is false because RecyclerView adds the item view itself.
    return new BadgeViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.view_badge_product_description, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {
    holder.bindBadge(badges.get(position));
  }

  @Override
  public int getItemCount() {
    return badges.size();
  }

  class BadgeViewHolder extends RecyclerView.ViewHolder {
    private final ViewBadgeProductDescriptionBinding binding;

    public BadgeViewHolder(@NonNull ViewBadgeProductDescriptionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bindBadge(@NonNull String name) {
      binding.setText(name);
    }
  }
}
