/*
 * Binds one promo item to a carousel row: it sets the binding variable and loads the item's image
 * with Glide, with rounded corners and a placeholder while loading and on failure. The click
 * listener is attached once, at construction. On each tap it reports the holder's current adapter
 * position, so a recycled holder reports the row it shows now.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPreiskickCarouselProductBinding;
import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so each bind call can reuse the same views as RecyclerView recycles this holder.
     */
    private final ViewPreiskickCarouselProductBinding binding;

    public ProductViewHolder(@NonNull ViewPreiskickCarouselProductBinding binding,
			     @NonNull PreiskickCarousel.SelectionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Set once here rather than in bind, so rebinding a recycled holder does not register the
        // listener again.
        binding.getRoot().setOnClickListener(v -> {
            notifyItemClicked(listener, v);
        });
    }

    public void bind(@NonNull PromoTypeViewModel promoTypeViewModel) {
        this.binding.setListingViewModel(promoTypeViewModel);
        GlideRequestManagers.getRequestManagerForView(binding.image)
                .load(promoTypeViewModel.getPreiskickImageUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.round(binding.image.getResources().getDimension(R.dimen.plp_item_image_corner))))
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .error(R.drawable.ic_placeholder_no_image)
          .into(ImageUtils.createDrawableTarget(binding.image));
    }

    private void notifyItemClicked(PreiskickCarousel.SelectionListener listener, View v) {
	    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
	    // removed or the adapter is updating; the listener gets that value as it is.
	    listener.onItemSelected(getBindingAdapterPosition());
    }
}
