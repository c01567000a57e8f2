package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.AbstractRecipeIngredientsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductBadge;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentClass for rendering the ingredients and kitchen equipment lists. It forwards the user
 * interaction with the ingredients to the parent fragment.
 */
public class IngredientsFragment extends Fragment {

    private  RecipeIngredientListener listener;

    private IngredientsAdapter adapter;
    private List<ProductBadge> ingredients;
    private List<String> kitchenEquipment;
    private AbstractRecipeIngredientsBinding binding;

    public static IngredientsFragment newInstance(@NonNull List<ProductBadge> ingredients,
                                                  @NonNull List<String> kitchenEquipment) {
        Bundle bundle = new Bundle();
        IngredientsFragment fragment = new IngredientsFragment();

        // The lists are copied into new ArrayLists, so later changes to the caller's lists do not
        // reach the arguments.
        bundle.putParcelableArrayList("ARGUMENT_METHOD_INGREDIENTS", new ArrayList<>(ingredients));
        bundle.putStringArrayList("ARGUMENT_METHOD_KITCHEN_EQUIPMENT", new ArrayList<>(kitchenEquipment));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refreshes the state of a list item at the specified position in the ingredients list.
     * @param position in the list.
     */
    public void refreshIngredientAt(int position) {
        // -1 means every ingredient: all visible rows show the added state and the add all button
        // is disabled for 4000 ms. Precondition: onCreateView has already set binding and adapter.
        if (position != -1) {
            // Returns null for rows that are off screen; refreshAddButton ignores null.
            RecyclerView.ViewHolder viewHolder = binding.ingredientsList.findViewHolderForAdapterPosition(position);
            adapter.refreshAddButton(viewHolder);
        } else {
            addAllIngredients();
        }
    }

    /**
     * Enable the add all button if it is disabled.
     */
    public void enableAddAllButton() {
        if (!binding.secondaryButton.isEnabled()) {
            binding.secondaryButton.setEnabled(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener must be the parent fragment, not the activity. An IngredientsFragment added
        // straight to an activity throws here.
        if (getParentFragment() instanceof RecipeIngredientListener) {
            listener = (RecipeIngredientListener) getParentFragment();
        } else {
            throw new IllegalStateException(context.toString() + " must implement RecipeIngredientListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments. A fragment created any other way leaves both lists
        // null.
        if (getArguments() != null) {
            kitchenEquipment = getArguments().getStringArrayList("ARGUMENT_METHOD_KITCHEN_EQUIPMENT");
            // On API 33 and later the typed getter is used. Older versions only have the untyped
            // one.
            if (PermissionUtils.isAndroid13OrLater()) {
                ingredients = getArguments().getParcelableArrayList("ARGUMENT_METHOD_INGREDIENTS", ProductBadge.class);
            } else {
                ingredients = getArguments().getParcelableArrayList("ARGUMENT_METHOD_INGREDIENTS");
            }
        }
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // AppTheme is forced through the wrapper. The view is inflated with the cloned inflater,
        // not the one passed in.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater layoutInflater = inflater.cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.fragment_recipe_ingredients, container, false);

        // The return value of super is ignored, and the bound root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        setupLists();
        setupAddAllClick();
        setContentDescriptions();

        binding.setDescription(getString(R.string.recipedetail_addallitems_button));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The adapter keeps the listener it got in setupLists. Only onAddAllClicked reads this
        // field and checks it for null.
        listener = null;
    }

    /**
     * Sets up the content description for ingredients list, add all button and kitchen equipment list.
     */
    private void setContentDescriptions() {
        binding.ingredientsList.setContentDescription(getString(R.string.recipedetail_ingredients_label));
        binding.secondaryButton.setContentDescription(getString(R.string.recipedetail_addallitems_button));
        binding.kitchenEquipmentList.setContentDescription(getString(R.string.recipedetail_kitchenequipment_label));
    }

    /**
     * Sets up the ingredients and kitchen equipment lists.
     */
    private void setupLists() {
        adapter = new IngredientsAdapter(ingredients, this.listener);
        binding.ingredientsList.setNestedScrollingEnabled(false);
        binding.ingredientsList.setAdapter(adapter);
        // The equipment section only becomes visible here, so a null or empty list leaves its
        // layout default visibility.
        if (CollectionUtils.isNotEmpty(kitchenEquipment)) {
            binding.kitchenEquipmentList.setNestedScrollingEnabled(false);
            binding.kitchenEquipmentList.setAdapter(new KitchenEquipmentAdapter(kitchenEquipment));
            binding.kitchenEquipment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the click listener to the add all button to trigger adding all ingredients to cart.
     */
    private void setupAddAllClick() {
        binding.secondaryButton.setOnClickListener(v -> onAddAllButtonClick(this, v));
    }

    // Wraps the click handling with the Dynatrace callback calls.
    private static void onAddAllButtonClick(IngredientsFragment fragment, View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        try {
            fragment.onAddAllClicked(v);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }

    /**
     * Handles interaction for clicked on the add all button on the UI.
     *
     * @param v view responsible for trigger the event.
     */
    private void onAddAllClicked(View v) {
        if (listener != null) {
            // Only reports the request; no row or button state changes here.
            this.listener.onAddAllRequested();
        }
    }

    /**
     * Shows the added state for all ingredients.
     */

    private void addAllIngredients() {
        List<RecyclerView.ViewHolder> children = new ArrayList<>();
        // A holder is requested for every position, and off-screen ones come back null and are
        // skipped. Rows bound later show the normal add icon.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            children.add(binding.ingredientsList.findViewHolderForAdapterPosition(i));
        }
        // Refresh all visible items
        adapter.refreshAddButtons(children);
        disableAddAllTemporarily();
    }

    /**
     * Disables add all button for four seconds.
     */
    private void disableAddAllTemporarily() {
        binding.secondaryButton.setEnabled(false);
        // 4000 ms matches the per-row reset delay in IngredientsAdapter. Each call posts a
        // separate restore.
        new Handler(Looper.getMainLooper()).postDelayed(this::restoreAddAllButton, 4000L);
    }

    /**
     * Re enables the add all button.
     */
    private void restoreAddAllButton() {
        binding.secondaryButton.setEnabled(true);
    }

    /**
     * Must be implemented by the parent fragment; onAttach enforces this.
     */
    public interface RecipeIngredientListener {
        /**
         * Reports the user intent to add all of the products required to cook a meal
         */
        void onAddAllRequested();
        /**
         * Just add ingredient clicked
         * @param adapterPosition is the clicked item position.
         */
        void onIngredientAddClicked(int adapterPosition);
    }

}
