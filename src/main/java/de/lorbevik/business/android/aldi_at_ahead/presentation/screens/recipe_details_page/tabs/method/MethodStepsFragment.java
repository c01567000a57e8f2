/*
 * Displays one recipe's method steps and an optional tip. newInstance packs the steps and tip into
 * the argument bundle, and onCreate reads them back into fields. onCreateView then inflates the
 * themed layout and calls setupViews and setupContentDescription, which need both the binding and
 * those fields. Because the data travels through arguments, the system can recreate the fragment
 * with its empty constructor and still rebuild the same list.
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

import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentRecipeMethodBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class MethodStepsFragment extends Fragment {

    private FragmentRecipeMethodBinding binding;
    private List<CatalogIndexedItem> steps;
    /**
     * Nullable; it is shown below the list only when it is non-empty.
     */
    private String tip;

    public MethodStepsFragment() {
        // Required empty public constructor
    }

    private void setupViews() {
        MethodStepAdapter methodStepAdapter = new MethodStepAdapter(steps);
        // Stops the list from taking part in nested scrolling with an enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(methodStepAdapter);
        // A null or empty tip leaves tipText in its layout default state and the padding
        // unchanged.
        if (TextFormatUtils.isNotEmpty(tip)) {
            binding.tipText.setText(getString(R.string.recipedetail_methodtip_label, tip));
            binding.tipText.setVisibility(View.VISIBLE);
            // 30 dp of bottom padding is added only when the tip is shown.
            binding.rootLayout.setPadding(0, 0, 0, DisplayUtils.dpToPx(30.0F));
        }
    }

    public static MethodStepsFragment newInstance(@NonNull final List<CatalogIndexedItem> steps, @Nullable String tip) {
        Bundle args = new Bundle();
        MethodStepsFragment fragment = new MethodStepsFragment();
        // A copy is stored because the bundle accepts only an ArrayList; the key must match the
        // one read in onCreate.
        args.putParcelableArrayList("ARGUMENT_METHOD_STEPS", new ArrayList<>(steps));
        args.putString("ARGUMENT_METHOD_TIP", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // From Android 13 the class-typed overload is used; earlier releases offer only the
            // untyped one.
            if (PermissionUtils.isAndroid13OrLater()) {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS", CatalogIndexedItem.class);
            } else {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS");
            }
            // A missing tip yields null, which setupViews treats as no tip.
            tip = getArguments().getString("ARGUMENT_METHOD_TIP", null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the inflater in AppTheme gives the layout the app theme regardless of the host
        // activity's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        binding = DataBindingUtil.inflate(localInflater,
                R.layout.fragment_recipe_method,
                container,
                false);
        // Runs after the binding is assigned, since setupViews and setupContentDescription both
        // dereference it.
        setupViews();
        setupContentDescription();
        return binding.getRoot();
    }

    private void setupContentDescription() {
        binding.recyclerView.setContentDescription(getString(R.string.recipedetail_ingredients_label));
    }
}
