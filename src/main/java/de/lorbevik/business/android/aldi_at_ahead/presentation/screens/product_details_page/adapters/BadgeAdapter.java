/*
 * Shows a list of badge strings, each row bound through data binding; setBadges swaps in a new
 * list and redraws all rows. The first row hides its divider, so dividers appear only between
 * badges.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.DividerBindingBase;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;

public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder> {

    /**
     * Null until setBadges runs, and getItemCount and onBindViewHolder read it without a null
     * check, so setBadges has to be called before the adapter is attached.
     */
    private ArrayList<String> badges;

    @Override
    public void onBindViewHolder(BadgeAdapter.BadgeViewHolder badgeViewHolder, int position) {
        // Null entries are not bound.
        if (badges.get(position) != null) {
            badgeViewHolder.bind(badges.get(position), position);
        }
    }

    @Override
    public BadgeAdapter.BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new BadgeAdapter.BadgeViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_badge_below_pdp_horizontal, parent, false));
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    public void setBadges(@NonNull ArrayList<String> badges) {
        this.badges = badges;
        notifyDataSetChanged();
    }

    public class BadgeViewHolder extends RecyclerView.ViewHolder {

        private DividerBindingBase binding;

        BadgeViewHolder(DividerBindingBase itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;


        }


        public void bind(String text, int position) {

            // Reset to VISIBLE first because a recycled holder may have shown position 0 before;
            // e.g. a holder moved from position 0 to position 3 would otherwise keep its divider
            // hidden.
            binding.divider.setVisibility(View.VISIBLE);

            if (position == 0) {
                binding.divider.setVisibility(View.GONE);
            }

            binding.setBadge(text);
        }


    }


}
