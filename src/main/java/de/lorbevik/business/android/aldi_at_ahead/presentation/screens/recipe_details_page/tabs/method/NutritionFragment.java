/*
 * Shows a recipe's nutrition values as a list under a nutrition header text. newInstance stores
 * the attributes in the argument bundle, and onCreate reads them back into a field. onCreateView
 * inflates the themed layout and then builds the adapter from that field. It uses the same
 * argument key name as the method fragment, but each fragment reads only its own bundle.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.method;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.databinding.RecyclerListBinding;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class NutritionFragment extends Fragment {

    private RecyclerListBinding binding;
    private List<CatalogAttribute> steps;

    public NutritionFragment() {
        // Required empty public constructor
    }

    private void setupViews() {
        // The emptyText view carries the nutrition header label here, and it is set again on every
        // view creation.
        binding.emptyText.setText(getString(R.string.nutrition_header_label));
        NutritionAdapter nutritionAdapter = new NutritionAdapter(steps);
        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(nutritionAdapter);
    }

    public static NutritionFragment newInstance(@NonNull final List<CatalogAttribute> steps) {
        Bundle args = new Bundle();
        NutritionFragment fragment = new NutritionFragment();
        // Copied into an ArrayList because the bundle stores only that type; the key must equal
        // the one read in onCreate.
        args.putParcelableArrayList("ARGUMENT_METHOD_STEPS", new ArrayList<>(steps));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The class-typed overload is used from Android 13 on; older releases have only the
            // untyped call.
            if (PermissionUtils.isAndroid13OrLater()) {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS", CatalogAttribute.class);
            } else {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil.inflate(localInflater,
                R.layout.fragment_recipe_nutrition_page,
                container,
                false);
        // The adapter is built from the field set in onCreate, which the fragment lifecycle runs
        // before this method.
        setupViews();
        setupContentDescription();
        return binding.getRoot();
    }

    private void setupContentDescription() {
        binding.recyclerView.setContentDescription(getString(R.string.recipedetail_ingredients_label));
    }
}
