/*
 * Binds a ListingItem into a carousel card and turns taps on the card and its two icons into
 * DetailsCarousel.CarouselListener calls that carry the holder's adapter position. The constructor
 * wires all three click listeners once. Each goes through a static wrapper that brackets the call
 * with Dynatrace enter/exit callbacks. bind then sets the view model and the icon visibility for
 * whichever item the adapter currently shows. showFavouriteMessage and updateSavedState later
 * change the same icons and info message, so they act on the item most recently bound to this
 * holder.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.recipe;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ListingBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_de.R;

public class RecipeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor from the binding whose root is passed to the ViewHolder; every
     * later visibility change goes through it.
     */
    @NonNull
    private ListingBinding binding;

    public RecipeViewHolder(@NonNull ListingBinding itemView, @NonNull final DetailsCarousel.CarouselListener listener) {
        super(itemView.getRoot());
        binding = itemView;
        // Listeners are set here rather than in bind, so they survive recycling; the position is
        // read at click time via getBindingAdapterPosition, which returns RecyclerView.NO_POSITION
        // when the holder is not bound to an adapter item.
        binding.getRoot().setOnClickListener(view -> handleItemClick(this, listener, view));
        binding.leadingIcon.setOnClickListener(view -> handleSaveClick(this, listener, view));
        binding.trailingIcon.setOnClickListener(view -> handleRemoveClick(this, listener, view));
    }

    // Click handlers are wrapped in Dynatrace enter/exit callbacks
    private static void handleItemClick(RecipeViewHolder holder, DetailsCarousel.CarouselListener listener, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            holder.notifyItemClick(listener, view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }
    private static void handleSaveClick(RecipeViewHolder holder, DetailsCarousel.CarouselListener listener, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            holder.notifySaveClick(listener, view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }
    private static void handleRemoveClick(RecipeViewHolder holder, DetailsCarousel.CarouselListener listener, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            holder.notifyRemoveClick(listener, view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }

    private void notifyItemClick(@NonNull DetailsCarousel.CarouselListener listener, View view) {
        // A tap on the card body reports onItemRemoved with the holder's current adapter position.
        listener.onItemRemoved(getBindingAdapterPosition());
    }

    private void notifySaveClick(@NonNull DetailsCarousel.CarouselListener listener, View view) {
        // The leading icon and the trailing icon both report onPageSelected with the same
        // position, so the listener gets the same callback from either icon.
        listener.onPageSelected(getBindingAdapterPosition());
    }

    private void notifyRemoveClick(@NonNull DetailsCarousel.CarouselListener listener, View view) {
        listener.onPageSelected(getBindingAdapterPosition());
    }

    /**
     * Exactly one of leadingIcon and trailingIcon is visible, chosen by isSaved (saved shows
     * trailing, unsaved shows leading); infoMessage is hidden on every bind, so a message shown
     * for an earlier item does not carry over to a recycled holder.
     */
    public void bind(@NonNull final ListingItem listingItem) {
        binding.setViewModel(listingItem);
        binding.trailingIcon.setVisibility(listingItem.isSaved() ? View.VISIBLE : View.GONE);
        binding.leadingIcon.setVisibility(!listingItem.isSaved() ? View.VISIBLE : View.GONE);
        binding.infoMessage.setVisibility(View.GONE);
        // closeIcon shows only for a non-null, non-empty badge; a null or empty badge hides it.
        binding.closeIcon.setVisibility(listingItem.getBadge() == null || listingItem.getBadge().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showFavouriteMessage() {
        Context context = itemView.getContext();
        String messageText = context.getString(R.string.snackbar_addedmyrecipes_label);

        // The container is made visible before showMessage is called, because bind hides it for
        // every item.
        binding.infoMessage.setVisibility(View.VISIBLE);
        binding.infoMessage.showMessage(
                "product_favourite_message",
                InfoMessageContainer.MessageStyle.FAVINFO,
                messageText,
                "",
                4000
        );
    }

    /**
     * Takes a ProductListItem rather than the bound ListingItem; it toggles the same icon pair as
     * bind and also shows infoMessage when the product is saved and hides it when not.
     */
    public void updateSavedState(@NonNull ProductListItem product) {
        binding.trailingIcon.setVisibility(product.isSaved() ?
                View.VISIBLE : View.GONE);

        binding.leadingIcon.setVisibility(!product.isSaved() ?
                View.VISIBLE : View.GONE);

        binding.infoMessage.setVisibility(
                product.isSaved() ?
                        View.VISIBLE : View.GONE
        );
    }
}
