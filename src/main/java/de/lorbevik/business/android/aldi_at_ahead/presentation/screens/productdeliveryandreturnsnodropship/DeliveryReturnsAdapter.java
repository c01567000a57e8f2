/*
 * Shows delivery-and-returns entries as a list, one data-bound row per DeliveryAndReturnsInfo. The
 * owner hands in the full list through setItems. Each row is inflated under the app theme, and the
 * info object is bound to it in onBindViewHolder. Each row's click handler is attached once, when
 * its holder is built. On a click it looks up the row's current position and passes that item's
 * footnote to the ItemClickListener given to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

import de.lorbevik.business.android.aldi_at_ahead.databinding.DeliveryInfoBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryReturnsAdapter extends RecyclerView.Adapter<DeliveryReturnsAdapter.ItemViewHolder> {


    /**
     * Starts empty, so getItemCount is 0 until the first setItems call. setItems then stores the
     * caller's list reference itself.
     */
    private List<DeliveryAndReturnsInfo> items = new ArrayList<>();
    private ItemClickListener listener;


    public DeliveryReturnsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent's context is wrapped in R.style.AppTheme and the inflater is cloned into it,
        // so the item layout always resolves attributes from that theme, whatever theme the parent
        // carries.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);

        DeliveryInfoBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.product_delivery_and_returns_list_item, parent, false);
        return new ItemViewHolder(binding);


    }

    public void setItems(List<DeliveryAndReturnsInfo> items) {
        this.items = items;
        // Without a diff, every visible row is rebound from the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final DeliveryAndReturnsInfo items = this.items.get(position);
        holder.bind(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(String footnote);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private DeliveryInfoBinding binding;

        public ItemViewHolder(@NonNull DeliveryInfoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            // The handler is registered once per holder, not per bind. It therefore reads the
            // row's position at click time instead of capturing an item.
            setClickListener(listener);
        }

        public void bind(DeliveryAndReturnsInfo item) {
            binding.setInfo(item);
            binding.executePendingBindings();
        }

        private void setClickListener(ItemClickListener listener) {
            binding.getRoot().setOnClickListener(v -> {
                Callback.onClick_ENTER(v);
                // finally ensures Callback.onClick_EXIT runs even when the listener throws.
                try {
                    notifyItemClicked(listener, v);
                } finally {
                    Callback.onClick_EXIT();
                }
            });
        }

        private void notifyItemClicked(ItemClickListener listener, View v) {
            // Returns NO_POSITION when the holder no longer maps to a row, for example after its
            // item was removed. Such clicks are dropped rather than indexing into items.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(position).getFootnote());
            }
        }
    }
}
