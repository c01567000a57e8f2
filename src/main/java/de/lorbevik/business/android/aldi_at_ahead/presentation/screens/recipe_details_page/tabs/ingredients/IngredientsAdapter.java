package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.IconLabelBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.LabelTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductBadge;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * IngredientsAdapter interacts with the ViewHolder in order to store and recycle views easily.
 */
public class IngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private final List<ProductBadge> ingredients;
    @NonNull
    private final IngredientsFragment.RecipeIngredientListener listener;

    /**
     * Constructor for ingredients adapter. It takes in list of ingredients for a recipe and the
     * listener responsible to interact with the user.
     * @param ingredients are the product items available for a recipe.
     * @param listener which interacts with users.
     */
    public IngredientsAdapter(@NonNull final List<ProductBadge> ingredients,
                              @NonNull IngredientsFragment.RecipeIngredientListener listener) {
        this.ingredients = ingredients;
        this.listener = listener;
    }

    /**
     * Refresh the state of the add buttons using the list of items visible on the UI.
     * @param children which contains list of view holder items.
     */
    public void refreshAddButtons(List<RecyclerView.ViewHolder> children) {
        // Entries may be null, since callers pass findViewHolderForAdapterPosition results. The
        // instanceof check skips nulls and header rows alike.
        for (RecyclerView.ViewHolder child : children) {
            if (child instanceof IngredientViewHolder) {
                IngredientViewHolder.showAddedStateFor(((IngredientViewHolder) child));
            }
        }
    }

    /**
     * Refresh the state of the add buttons using the single item visible on the UI.
     * @param viewHolder contains a single item.
     */
    public void refreshAddButton(RecyclerView.ViewHolder viewHolder) {
        // A null holder, meaning the position is off screen, is ignored by the instanceof check.
        if (viewHolder instanceof IngredientViewHolder) {
            IngredientViewHolder.showAddedStateFor(((IngredientViewHolder) viewHolder));
        }
    }

    /**
     * Binds ingredient view holder items to place them on the recyclerview.
     * @param holder which is the ingredient item view.
     * @param position is the current ingredient location.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not an IngredientViewHolder is cast to MethodHeaderViewHolder, so a
        // third holder type would fail with ClassCastException.
        if (holder instanceof IngredientViewHolder) {
            ((IngredientViewHolder) holder).bind(ingredients.get(position).getLabel());
        } else {
            ((MethodHeaderViewHolder) holder).bind(ingredients.get(position).getLabel());
        }
    }

    /**
     * Creates a new view for an item (if there is no reusable view). It is important that this view should not bind any
     * data to it.
     * @param parent is the current parent viewgroup.
     * @param viewType item view to be created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The theme wrapper applies AppTheme to inflated rows whatever the parent's theme is.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);

        switch (viewType) {
            case 0:
                return new MethodHeaderViewHolder(((LabelTextBinding) DataBindingUtil
                        .inflate(layoutInflater, R.layout.view_recipe_ingredient_method_header_item, parent, false)));

            case 1:
                return new IngredientViewHolder(((IconLabelBinding) DataBindingUtil
                        .inflate(layoutInflater, R.layout.view_recipe_ingredient_item, parent, false)), listener);

            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * @return count of items present for recyclerview.
     */
    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    /**
     * Return the view type of the item at position.
     * @param position of the ingredient item.
     */
    @Override
    public int getItemViewType(int position) {
        // An item whose isSelected() is true becomes a header row (type 0); any other item becomes
        // an ingredient row with an add button (type 1). These numbers must match the switch in
        // onCreateViewHolder.
        return ingredients.get(position).isSelected() ? 0 : 1;
    }

    /**
     * ViewHolder for an ingredient item with an add button.
     */
    class IngredientViewHolder extends RecyclerView.ViewHolder {

        private final IconLabelBinding binding;
        private Handler handler = null;

        IngredientViewHolder(IconLabelBinding binding, IngredientsFragment.RecipeIngredientListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.icon.setOnClickListener((view) -> onAddClicked(this, listener, view));
        }

        /**
         * Resets the add button to its initial state and clears the handler.
         */
        private void resetAddState() {
            // Clicking is restored so the same ingredient can be added again.
            binding.icon.setImageResource(R.drawable.ic_ingredient_add);
            ViewAnimations.scaleIn(binding.icon);
            binding.icon.setClickable(true);
            handler = null;
        }

        /**
         * Shows the added state of the add button and sets it as not clickable.
         */
        private void showAddedState() {
            // The icon is not clickable in the added state, so repeated taps inside the 4000 ms
            // window report nothing more.
            binding.icon.setImageResource(R.drawable.ic_ingredient_added);
            binding.icon.setClickable(false);
            ViewAnimations.scaleIn(binding.icon);

            // Each call posts a new reset. An earlier pending reset is not removed and still fires
            // 4000 ms after its own call.
            handler = new Handler(Looper.getMainLooper());

            // reset after four seconds
            handler.postDelayed(this::resetAddState, 4000L);
        }

        /**
         * Binds a label value to associated textview of the adapter.
         *
         * @param label of the adapter item view.
         */
        public void bind(@NonNull final String label) {
            // The label is set both on the binding variable and directly on the text view.
            binding.setLabel(label);
            binding.text.setText(label);

            // A recycled holder may still show the added state of a previous ingredient.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                resetAddState();
            }

            // Focus on add item to shopping list
            AccessibilityUtils
                    .setActionLabel(binding.icon, itemView.getContext()
                            .getString(R.string.recipedetail_actioningredientaddshoppinglist_label));
        }

        private void notifyAddClicked(@NonNull IngredientsFragment.RecipeIngredientListener listener , View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // being rebound or removed, and the listener receives that value unchanged.
            listener.onIngredientAddClicked(getBindingAdapterPosition());
        }

        // Wraps the click handling with the Dynatrace callback calls.
        private static void onAddClicked(IngredientViewHolder holder,
                                         IngredientsFragment.RecipeIngredientListener listener, View view) {
            // a.h runs on both the normal and the throwing path, so every a.g is paired with
            // exactly one a.h. Rethrowing the Throwable needs no throws clause because the try
            // block throws no checked exception.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                holder.notifyAddClicked(listener, view);
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            } catch (Throwable throwable) {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
                throw throwable;
            }
        }

        static void showAddedStateFor(IngredientViewHolder holder) {
            holder.showAddedState();
        }

    }

    /**
     * ViewHolder for header items that is shown in the view.
     */
    class MethodHeaderViewHolder extends RecyclerView.ViewHolder {

        private final LabelTextBinding binding;

        public MethodHeaderViewHolder(LabelTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull final String label) {
            binding.setText(label);
        }
    }
}
