package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.TextOnlyBinding;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * The adapter interacts with the ViewHolder in order to store and recycle views easily.
 * The adapter also associates the data set with the ViewHolder.
 */
public class KitchenEquipmentAdapter extends RecyclerView.Adapter<KitchenEquipmentAdapter.EquipmentViewHolder> {

    /**
     * The list is kept by reference, not copied. Later changes only show after an adapter notify
     * call.
     */
    @NonNull
    private final List<String> equipment;

    /**
     * Constructor for kitchen equipment used in provided recipe method.
     * @param equipment provided relevant for the selected recipe.
     */
    public KitchenEquipmentAdapter(@NonNull List<String> equipment) {
        this.equipment = equipment;
    }

    /**
     * Creates a new view for an item (if there is no reusable view). It is important that this view should not bind any
     * data to it.
     *
     * @param parent is the current parent viewgroup.
     * @param viewType object to be created.
     */
    @NonNull
    @Override
    public EquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The wrapper applies AppTheme to each inflated row whatever the parent's theme is.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new EquipmentViewHolder(((TextOnlyBinding) DataBindingUtil
                .inflate(layoutInflater, R.layout.view_recipe_kitchen_equipment_item, parent, false)));
    }

    /**
     * Binds kitchen equipment view holder items to place them on the recycler view.
     *
     * @param holder which is the equipment item view.
     * @param position is the current equipment location.
     */
    @Override
    public void onBindViewHolder(@NonNull EquipmentViewHolder holder, int position) {
        // There is only one view type, so the position indexes the list directly; valid positions
        // are 0 to size - 1.
        holder.bindName(equipment.get(position));
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return item count
     */
    @Override
    public int getItemCount() {
        return equipment.size();
    }

    /**
     * ViewHolder showing the name of a kitchen equipment item.
     */
    static class EquipmentViewHolder extends RecyclerView.ViewHolder {

        private final TextOnlyBinding binding;

        public EquipmentViewHolder(TextOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindName(@NonNull final String name) {
            binding.textView.setText(name);
        }
    }
}
