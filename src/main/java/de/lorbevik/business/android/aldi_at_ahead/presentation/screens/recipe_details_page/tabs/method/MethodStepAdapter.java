/*
 * Shows a recipe's method as a RecyclerView list in which each CatalogIndexedItem becomes either a
 * header row or a numbered step row. getItemViewType returns 0 for items whose isHeader() is true
 * and 1 for all others. onCreateViewHolder maps that code to IngredientHeaderHolder or
 * MethodStepHolder, and onBindViewHolder hands the item at the same position to that holder's
 * bind. The list is kept by reference and read on every call, so counts and positions follow
 * whatever the caller's list holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.CatalogTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.LabelTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class MethodStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final List<CatalogIndexedItem> steps;

    MethodStepAdapter(@NonNull List<CatalogIndexedItem> steps) {
        this.steps = steps;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was fixed by this position's view type, so anything that is not a
        // step holder is taken to be the header holder; adding a third holder type would make this
        // cast fail.
        if (holder instanceof MethodStepHolder) {
            ((MethodStepHolder) holder).bind(steps.get(position));
        } else {
            ((IngredientHeaderHolder) holder).bind(steps.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through a clone wrapped in AppTheme styles the rows with the app theme,
        // whatever theme the parent view carries.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        switch (viewType) {
            case 0:
                return new IngredientHeaderHolder(
                        DataBindingUtil.inflate(inflater,
                                R.layout.view_recipe_ingredient_method_header_item,
                                parent,
                                false));
            case 1:
                return new MethodStepHolder(
                        DataBindingUtil.inflate(inflater,
                                R.layout.view_recipe_method_item,
                                parent,
                                false));
            default:
                // Only the two codes from getItemViewType can arrive here, so this throws only for
                // a view type added without a matching case.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header items get code 0 and all others get 1; these numbers must match the cases in
        // onCreateViewHolder.
        if (steps.get(position).isHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    class MethodStepHolder extends RecyclerView.ViewHolder {

        private final CatalogTextBinding binding;

        MethodStepHolder(CatalogTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CatalogIndexedItem item) {
            // The item is set as the binding's view model, and the two texts are also set
            // directly; the subtitle shows the step number, so order 3 appears as "3".
            binding.setCatalogViewModel(item);
            binding.subtitleText.setText(String.valueOf(item.getOrder()));
            binding.titleText.setText(item.getTitle());
        }
    }

    class IngredientHeaderHolder extends RecyclerView.ViewHolder {

        private final LabelTextBinding binding;

        public IngredientHeaderHolder(LabelTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CatalogIndexedItem item) {
            // Header rows show only the item's title.
            binding.setText(item.getTitle());
        }
    }
}
