package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method.MethodStepsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method.NutritionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductBadge;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.TabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecipeTabsAdapter that interact with list of method items. It handles all the interaction of the
 * fragment with the adapter in addition to attaching tabs to the view.
 */
public class RecipeTabsAdapter {

    @NonNull
    private final List<String> tabTitles;
    @NonNull
    private final TabSelectedListener tabSelectedListener;
    @NonNull
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Held per RecipeTabsAdapter: the constructor sets it to this adapter's own tab count, and
     * getFragment checks against it. The value 3 only holds before the constructor assigns it.
     */
    private int tabCount = 3;
    private final List<CatalogAttribute> nutritionItems;
    @Nullable
    private final String stepsTitle;
    @NonNull
    private final List<CatalogIndexedItem> methodSteps;
    @NonNull
    private final List<String> kitchenEquipment;
    @NonNull
    private final List<ProductBadge> ingredientItems;
    private final FragmentManager fragmentManager;
    @Nullable
    private View containerView;

    /**
     * Constructor for RecipeTabsAdapter that holds the ingredients, kitchen equipment
     * and method steps that are present for the recipe.
     * @param fragmentManager to manage fragments on the screen.
     * @param tabTitles which provides details for the available tabs.
     * @param ingredientItems which holds a list of recipe ingredients.
     * @param kitchenEquipment relevant equipment holds a list of items.
     * @param methodSteps holds a list of all steps needed to perform the recipe.
     * @param stepsTitle title of the method steps.
     * @param nutritionItems holds the value for the recipe.
     */
    public RecipeTabsAdapter(FragmentManager fragmentManager, @NonNull List<String> tabTitles,
                             @NonNull List<ProductBadge> ingredientItems, @NonNull List<String> kitchenEquipment,
                             @NonNull List<CatalogIndexedItem> methodSteps, @Nullable String stepsTitle,
                             @NonNull List<CatalogAttribute> nutritionItems) {
        this.fragmentManager = fragmentManager;
        this.ingredientItems = ingredientItems;
        this.kitchenEquipment = kitchenEquipment;
        this.methodSteps = methodSteps;
        this.stepsTitle = stepsTitle;
        this.tabTitles = tabTitles;
        this.nutritionItems = nutritionItems;
        tabCount = tabTitles.size();
        tabSelectedListener = new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Nothing is replaced until setContainerView has been called, or while state is
                // saved, because commitNow after onSaveInstanceState throws. A selection made then
                // leaves the container unchanged.
                if (containerView != null && !fragmentManager.isStateSaved()) {
                    // commitNow runs synchronously, so the selected fragment is in place when the
                    // listener returns.
                    fragmentManager.beginTransaction()
                            .replace(containerView.getId(), getFragment(tab.getPosition())).commitNow();
                }
            }
        };
    }

    /**
     * Refreshes the ingredient item at the specified position.
     *
     * @param position is the list position.
     */
    public void scrollIngredientsTo(int position) {
        // Precondition: at least one getFragment call has run. The list is filled lazily, so
        // before the first tab selection get(0) throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(0);
        if (fragment instanceof IngredientsFragment) {
            ((IngredientsFragment) fragment).refreshIngredientAt(position);
        }
    }

    /**
     * Returns the fragment for the given tab position.
     */
    public Fragment getFragment(int position) {
        // Accepts positions up to and including tabCount. A position that has no fragment in the
        // list falls through to the else branch below and throws there.
        if (position > tabCount) {
            throw new IllegalArgumentException("Position provided in RecipeTabsAdapter is not valid");
        }

        // create the fragments lazily on first access.
        if (fragments.size() == 0) {
            fragments.add(IngredientsFragment.newInstance(ingredientItems, kitchenEquipment));
            fragments.add(MethodStepsFragment.newInstance(methodSteps, stepsTitle));
            // The nutrition fragment only exists with more than two tab titles. For example, two
            // titles give a list of size 2.
            if (tabCount > 2) {
                fragments.add(NutritionFragment.newInstance(nutritionItems));
            }
        }

        // get the fragment if it exists else create a new one
        Fragment fragment = position < fragments.size() ? fragments.get(position) : null;
        // Only reached for a position at or past the list size, such as position 2 with two tabs.
        // add(position, fragment) needs position <= size, otherwise it throws
        // IndexOutOfBoundsException.
        if (fragment == null) {
            if (position == 0) {
                fragment = IngredientsFragment.newInstance(ingredientItems, kitchenEquipment);
            } else if (position == 1) {
                fragment = MethodStepsFragment.newInstance(methodSteps, stepsTitle);
            } else if (position == 2) {
                fragment = NutritionFragment.newInstance(nutritionItems);
            } else {
                throw new IllegalArgumentException("Position provided in RecipeTabsAdapter is not valid");
            }

            fragments.add(position, fragment);
        }

        return fragment;
    }

    /**
     * Resets the state of ingredients items.
     */
    public void resetIngredientsState() {
        // Guards calls made before any tab was selected, while the lazy list is still empty.
        if (!fragments.isEmpty()) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof IngredientsFragment) {
                ((IngredientsFragment) fragment).enableAddAllButton();
            }
        }
    }

    /**
     * Attaches adapter to tab, and add tabs to view.
     *
     * @param view is the tab layout.
     */
    public void attachToTabLayout(@NonNull TabLayout view) {
        // Registered before the tabs are added, so the listener also sees the selection of the
        // first tab.
        view.addOnTabSelectedListener(tabSelectedListener);
        for (String tabTitle : tabTitles) {
            view.addTab(view.newTab().setText(tabTitle));
        }

        // With an empty title list there is no tab 0, so no fragment is shown.
        if (view.getTabAt(0) != null) {
            view.getTabAt(0).select();
        }
    }

    /**
     * Set container view for the provided adapter.
     *
     * @param fragment the view that hosts the tab fragments.
     */
    public void setContainerView(@NonNull View fragment) {
        // This must be set before a tab is selected for that selection to show a fragment.
        this.containerView = fragment;
    }
}
