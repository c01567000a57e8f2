package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for variant options. The closed item shows the option, and the drop-down rows
 * show radio buttons.
 */
public class VariantOptionAdapter extends ArrayAdapter<String> {

    @NonNull
    private final Context context;

    @NonNull
    private final List<String> options;

    private boolean optionsEnabled = true;
    private final String selectedOption;

    private final String pageType;

    /**
     * One checked flag per option, indexed by adapter position.
     */
    List<Boolean> checkedStates;

    private boolean skipNextSelection;
    private boolean pendingSwap;
    private String originalFirstOption;

    public VariantOptionAdapter(@NonNull Context context, int resource,
            @NonNull List<String> options, @NonNull String selectedOption,
            @NonNull String pageType) {
        // The base class gets an array snapshot. Later edits to options change only what this
        // class binds.
        super(context, resource, options.toArray(new String[0]));
        this.context = context;
        this.options = options;
        this.pageType = pageType;
        this.selectedOption = selectedOption;
        checkedStates = new ArrayList<>();
        // The page type is compared ignoring case.
        if (pageType.equalsIgnoreCase("PDP")) {
            // Swap first option only for PDP
            pendingSwap = true;
            // The first selectPosition call after construction is ignored, so on PDP no radio
            // button starts checked.
            skipNextSelection = true;
            for (int i = 0; i < options.size(); i++) {
                checkedStates.add(false);
            }
            moveSelectedToFront(selectedOption);
        } else {
            // Outside PDP only position 0 starts checked.
            for (int i = 0; i < options.size(); i++) {
                if (i == 0) {
                    checkedStates.add(true);
                }
                checkedStates.add(false);
            }
        }
    }

    /**
     * Binds the {@code option} to a {@code view} shown under the product title.
     *
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param view     The {@link View} to be bound with data.
     */
    private View bindItemView(int position, @NonNull View view) {
        TextView variantName = view.findViewById(R.id.variant_option_name);
        variantName.setText(options.get(position));
        if (CollectionUtils.isNotEmpty(options)) {
            // The selected option is drawn in normal weight and grey, a lighter grey when options
            // are disabled. The others are bold and dark grey.
            if (options.get(position).equals(selectedOption)) {
                variantName.setTypeface(variantName.getTypeface(), Typeface.NORMAL);
                variantName.setTextColor(ContextCompat
                        .getColor(getContext(), optionsEnabled ? R.color.midGrey : R.color.midGrey50));
            } else {
                variantName.setTypeface(variantName.getTypeface(), Typeface.BOLD);
                variantName.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
            }
        }
        return view;
    }

    /**
     * Binds the {@code option} to a {@code view} shown in the drop down list.
     *
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param view     The {@link View} to be bound with data.
     */
    private View bindDropDownView(int position, @NonNull View view) {
        TextView variantName = view.findViewById(R.id.variant_option_name);
        variantName.setText(options.get(position));

        RadioButton radioButton = view.findViewById(R.id.variantsRadioBtn);
        View deviderView = view.findViewById(R.id.variant_divider);
        // All dividers are visible unless overridden below
        deviderView.setVisibility(View.VISIBLE);
        // Hide div after the last option
        if (CollectionUtils.isNotEmpty(options) && position == options.size() - 1) {
            deviderView.setVisibility(View.GONE);
        }
        // With no flags the radio button keeps its inflated state.
        if (checkedStates.size() > 0) {
            final Boolean selected = checkedStates.get(position);
            radioButton.setChecked(selected);
        }
        return view;
    }

    /**
     * This replaces the first entry rather than moving the selected one, keeping the old first
     * value. For example, [S, M, L] with "L" becomes [L, M, L] until the drop-down restores [S, M,
     * L]. An empty list is left untouched.
     */
    private void moveSelectedToFront(@NonNull String selectedOption) {
        if (CollectionUtils.isNotEmpty(options)) {
            // Save original first in case we revert later
            originalFirstOption = options.get(0);
            options.remove(0);
            options.add(0, selectedOption);
        }
    }

    public void setOptionsEnabled(boolean optionsEnabled) {
        this.optionsEnabled = optionsEnabled;
        notifyDataSetChanged();
    }

    public void selectPosition(int selectedPosition) {
        if (skipNextSelection) {  // skip the first call after initialization
            skipNextSelection = false;
            return;
        }

        // Reset all
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, false);
        }

        // set selected
        if (checkedStates.size() > 0) {
            // selectedPosition must be a valid index into checkedStates, or this throws.
            checkedStates.set(selectedPosition, true);
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // On PDP, the first drop-down request puts the saved first option back, and only once.
        if (pageType.equalsIgnoreCase("PDP") && pendingSwap) {
            if (CollectionUtils.isNotEmpty(options)) {
                options.remove(0);
                options.add(0, originalFirstOption);
                pendingSwap = false; // revert only once
            }
        }

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Context localContext = new ContextThemeWrapper(context, R.style.AppTheme);
        // Drop-down rows are always freshly inflated and never reuse convertView.
        View view = layoutInflater
                .cloneInContext(localContext)
                .inflate(R.layout.view_product_variant_dropdown, parent, false);
        return bindDropDownView(position, view);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        notifyDataSetChanged();
        int resourceId = optionsEnabled ? R.layout.view_product_variant_item_enabled :
                R.layout.view_product_variant_item_disabled;
        // The enabled or disabled layout is chosen only when a new view is inflated. A reused
        // convertView keeps its original layout.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Context localContext = new ContextThemeWrapper(context, R.style.AppTheme);
            convertView = layoutInflater
                    .cloneInContext(localContext)
                    .inflate(resourceId, parent, false);
        }
        return bindItemView(position, convertView);
    }
}
