/*
 * Lists nutrition attributes as rows, each bound to one CatalogAttribute through its data binding.
 * Every row uses the same layout and view type. onBindViewHolder passes the position and the list
 * size so the holder can hide the divider under the final row.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.CatalogItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class NutritionAdapter extends RecyclerView.Adapter<NutritionAdapter.NutritionHolder> {

    @NonNull
    private List<CatalogAttribute> steps;

    NutritionAdapter(@NonNull List<CatalogAttribute> steps) {
        this.steps = steps;
    }

    @NonNull
    @Override
    public NutritionAdapter.NutritionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new NutritionAdapter.NutritionHolder(
                DataBindingUtil.inflate(inflater,
                        R.layout.view_recipe_nutrition_item,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull NutritionHolder planViewHolder, int position) {
        // Passing the size lets the holder find the last row without access to the list.
        planViewHolder.bind(steps.get(position), position, steps.size());
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    static class NutritionHolder extends RecyclerView.ViewHolder {

        private CatalogItemBinding binding;

        NutritionHolder(CatalogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CatalogAttribute item, int currentPosition, int listSize) {
            binding.setCatalogItem(item);
            // The divider is made visible first because holders are recycled, and a holder that
            // was last before must not keep a hidden divider.
            binding.divider.setVisibility(View.VISIBLE);
            // With three attributes, positions 0 and 1 keep the divider and position 2 (3 - 1)
            // hides it; INVISIBLE keeps the divider's space, so row heights stay equal.
            if (currentPosition == listSize - 1) {
                binding.divider.setVisibility(View.INVISIBLE);
            }
        }
    }
}
