/*
 * Shows product variants with basket controls in a RecyclerView built on ListAdapter, which diffs
 * each submitted list against the previous one. setVariants copies its input into a fresh list and
 * submits it; removeVariant and setQuantityForAll then change that list or its items in place.
 * Each view holder wires its basket button once, at creation, and forwards quantity events to the
 * VariantListener together with the row's current position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FixedBasketInfoBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class VariantAdapter extends ListAdapter<ProductInBasketViewModel, VariantAdapter.VariantViewHolder> {

    private static final DiffUtil.ItemCallback<ProductInBasketViewModel> diffCallback = new DiffUtil.ItemCallback<ProductInBasketViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ProductInBasketViewModel oldItem, @NonNull ProductInBasketViewModel newItem) {
            // Row identity is the product id, so an entry whose quantity changed counts as the
            // same row and is updated in place rather than removed and re-inserted; getProductId
            // must not return null for the old item.
            return oldItem.getProductId().equals(newItem.getProductId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ProductInBasketViewModel oldItem, @NonNull ProductInBasketViewModel newItem) {
            return haveSameContent(oldItem, newItem);
        }

        /**
         * Are contents of the same
         *
         * @param oldItem
         * @param newItem
         * @return product id equals, same quantity and same stocked amount
         */
        private boolean haveSameContent(ProductInBasketViewModel oldItem, ProductInBasketViewModel newItem) {
            // Only id, quantity and stocked amount are compared; if these three match, the row is
            // not rebound even if other fields of the view model differ.
            return oldItem.getProductId()
                          .equals(newItem.getProductId())
                && (oldItem.getQuantity() == newItem.getQuantity())
                && (oldItem.getStockedAmount() == newItem.getStockedAmount());
        }
    };
    private final VariantListener listener;
    /**
     * Holds the list last passed to submitList; null until setVariants runs.
     */
    private List<ProductInBasketViewModel> variants;

    public VariantAdapter(VariantListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public VariantAdapter.VariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);
        return new VariantViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_product_for_variant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VariantAdapter.VariantViewHolder variantViewHolder, int position) {
        variantViewHolder.bind(getItem(position));
    }

    public void setVariants(List<ProductInBasketViewModel> variants) {
        // A new list is built on every call because submitList ignores a list that is the same
        // instance as the current one; the copy also keeps removeVariant from changing the
        // caller's list.
        this.variants = new ArrayList<>();
        this.variants.addAll(variants);
        submitList(this.variants);
    }

    public void removeVariant(int position) {
        // CollectionUtils.isEmpty also returns true for null, so nothing happens before
        // setVariants or once the list is empty; a position outside 0..size-1 throws
        // IndexOutOfBoundsException. notifyItemRemoved tells the RecyclerView directly, without
        // running a diff.
        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(variants)) {
            variants.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setQuantityForAll(int amount) {
        // Sets the quantity on each current item object in place; no notify call follows, so rows
        // already on screen show the new amount only when they are bound again.
        com.annimon.stream.Stream.of(getCurrentList()).forEach(variant -> updateQuantity(amount, variant));
    }

    private static void updateQuantity(int amount, ProductInBasketViewModel variant) {
        variant.setQuantity(amount);
    }

    /**
     * ViewHolder used to show the variant.
     */
    public class VariantViewHolder extends RecyclerView.ViewHolder {
        private FixedBasketInfoBinding binding;

        public VariantViewHolder(FixedBasketInfoBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.addButton.setListener(new FixedBasketButton.Listener() {
                @Override
                public void onQuantityChanged(boolean hasInventoryInfo, int quantity,
                                              boolean productCardUpdate, boolean signedIn) {
                    // Forwarded on every change whatever productCardUpdate is; the position is
                    // read when the event fires, so it reflects moves made since binding.
                    listener.onBasketAction(getBindingAdapterPosition(), hasInventoryInfo, quantity, productCardUpdate, signedIn);
                }

                @Override
                public void onQuantityStepped(boolean hasInventoryInfo, boolean productCardUpdate, int quantity) {
                    // Step events reach the listener only when productCardUpdate is false; when it
                    // is true they are dropped here.
                    if (!productCardUpdate) {
                        listener.onQuantityChanged(getBindingAdapterPosition(), hasInventoryInfo, quantity);
                    }
                }
            });
        }

        /**
         * Updates the item with the passed data.
         *
         * @param item used for bind.
         */
        public void bind(ProductInBasketViewModel item) {
            binding.setViewModel(item);
            // Editing the quantity text is allowed only when the item is available and the
            // DeepLinkResolver singleton's getConfirmationRequired returns true; both are checked
            // again on every bind, so a recycled row never keeps the previous item's state.
            binding.addButton.setEditTextEnabled(!item.isUnavailable() && DeepLinkResolver.getInstance().getConfirmationRequired());
        }

        /**
         * Shows a warning message for this item.
         *
         * @param message the text to show.
         */
        public void showPropositionMessage(String message) {
            // Shows the given text in WARNING style under the key pdp_proposition_message.
            binding.ancestorMoqWarningMessage.showMessage("pdp_proposition_message",
                InfoMessageContainer.MessageStyle.WARNING,
                message,
                null,
                4000
            );
        }

        /**
         * Updates minimum amount of the product.
         *
         * @param minimumAmount of the product.
         */
        public void showMinimumOrder(int minimumAmount) {
            // Passes the minimum straight to the basket button, with no check made here.
            binding.addButton.setMinimumOrder(minimumAmount);
        }
    }

    /**
     * Callback to notify the presenter that the the interaction with the list has occurred.
     */
    public interface VariantListener {
        /**
         * The quantity of a variant was stepped.
         *
         * @param position of the recycler view item that changed
         */
        void onQuantityChanged(int position, boolean hasInventoryInfo, int quantity);

        /**
         * Basket updated action.
         *
         * @param position of the recycler view item that changed
         */
        void onBasketAction(int position, boolean hasInventoryInfo, int quantity, boolean productCardUpdate, boolean signedIn);
    }
}
