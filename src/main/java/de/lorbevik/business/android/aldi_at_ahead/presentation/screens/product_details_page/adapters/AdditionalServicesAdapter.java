package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductSelectionBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * Rows toggle an additional service with a checkbox and report image taps. Events carry the
 * adapter position, not the item.
 */
public class AdditionalServicesAdapter extends RecyclerView.Adapter<AdditionalServicesAdapter.AdditionalServiceViewHolder> {

    private AdditionalServiceListener listener;
    @Nullable private List<MabeItem> items;

    /**
     * Constructor.
     *
     * @param listener AdditionalServiceListener.
     */
    public AdditionalServicesAdapter(AdditionalServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalServicesAdapter.AdditionalServiceViewHolder additionalServiceViewHolder, int position) {
        // getItemCount is 0 while the list is null, so this guard only matters before setItems.
        if (items != null) {
            additionalServiceViewHolder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public AdditionalServicesAdapter.AdditionalServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates under AppTheme whatever the parent's theme, so row styling does not depend on
        // the hosting screen.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new AdditionalServiceViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_additional_service, parent, false));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Sets items to pass the data to the adapter.
     *
     * @param items the services to show.
     */
    public void setItems(@NonNull List<MabeItem> items) {
        // The list is held, not copied. Changes made to it later reach the adapter only through
        // another setItems call.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder used to show the additional service.
     */
    public class AdditionalServiceViewHolder extends RecyclerView.ViewHolder {
        private ProductSelectionBinding binding;
        @Nullable private MabeItem service;

        /**
         * Constructor.
         *
         * @param itemBinding ViewDataBinding used by the view holder.
         */
        AdditionalServiceViewHolder(@NonNull ProductSelectionBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // Listeners are attached once per view holder.
            binding.checkBox.setOnCheckedChangeListener(this::handleCheckChanged);
            // Image taps go through the tracked wrapper; checkbox changes do not.
            binding.productImage.setOnClickListener(this::handleTrackedClick);
        }

        /**
         * Handles the case when checkbox was checked or unchecked.
         *
         * @param isChecked  true if selected, false if unselected.
         */
        private void handleCheckChanged(CompoundButton buttonView, boolean isChecked) {
            // service stays null until the first bind, so events before then are dropped.
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // being removed, and that value is passed on.
            if (service != null) {
                listener.onCheckedChanged(isChecked, getBindingAdapterPosition());
            }
        }

        /**
         * Handles click action.
         *
         * @param view the view to listen to.
         */
        private void handleClick(View view) {
            if (service != null) {
                // Image taps are reported as onRemove.
                listener.onRemove(getBindingAdapterPosition());
            }
        }

        /**
         * Updates the item with the passed data.
         *
         * @param service MabeItem.
         */
        public void bind(@NonNull MabeItem service) {
            // Stored so the handlers can tell whether the row has been bound.
            this.service = service;
            binding.setViewModel(service);
        }

        /**
         * Handles a click, wrapped in the Dynatrace callback calls.
         */
        private void handleTrackedClick(View view) {
            // a.h runs on both the normal and the exceptional path, so it always pairs with a.g.
            // The original throwable is rethrown unchanged.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                handleClick(view);
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            } catch (Throwable e) {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
                throw e;
            }
        }
    }

    /**
     * Callback to notify the presenter that the the interaction with the list has occurred.
     */
    public interface AdditionalServiceListener {
        /**
         * A click or tap has happened over the component which was presenting an additional service.
         *
         * @param position of the recycler view item that was clicked on
         */
        void onRemove(int position);

        /**
         * A checkbox has been checked or unchecked.
         *
         * @param isChecked if a checkbox has been checked or unchecked.Checked => true, unchecked=>false
         * @param position  of the recycler view item that was clicked on
         */
        void onCheckedChanged(boolean isChecked, int position);
    }
}
