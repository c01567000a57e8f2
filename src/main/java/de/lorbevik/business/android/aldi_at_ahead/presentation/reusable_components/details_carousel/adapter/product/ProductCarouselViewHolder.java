/*
 * Binds one product cell in a horizontal carousel list and turns each tap or basket-button event
 * on it into a call on the carousel listener, tagged with the holder's current adapter position.
 * The constructor wires every listener once, because holders are recycled. bind then resets the
 * views from a ProductCellItem: visibility, texts, image, energy badge, bottom margin and
 * was-price. That way nothing carries over from the product shown before. The show and hide
 * methods all drive one bottom message container under the same key, so each new message takes
 * over that one slot.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.product;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources;
import de.lorbevik.business.android.aldi_de.R;

public class ProductCarouselViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept from construction; the click lambdas and the anonymous basket listeners below capture
     * the constructor parameter directly.
     */
    private DetailsCarousel.CarouselListener listener;
    /**
     * Generated binding for the item layout; every method reaches its views only through it.
     */
    private final ListingItemBinding binding;

    public ProductCarouselViewHolder(@NonNull ListingItemBinding binding, @NonNull DetailsCarousel.CarouselListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // The position is not captured here but read with getBindingAdapterPosition when each
        // event fires, so a recycled holder reports its current row, or NO_POSITION (-1) if it is
        // no longer bound.
        setClickListeners(binding, listener);


        // The primary basket button reports focus changes and each quantity step as it happens,
        // then reports the final value when it is committed.
        binding.basketButtonPrimary.setListener(new BasketButton.BasketButtonListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                listener.onInteractionChanged(hasFocus);
            }

            @Override
            public void onQuantityChanged(boolean isUp, int quantity) {
                // Each intermediate step is forwarded as onPageScrolled with the direction and the
                // new quantity.
                listener.onPageScrolled(getBindingAdapterPosition(), isUp, quantity);
            }

            @Override
            public void onQuantityCommitted(boolean isUp, int quantity, boolean isProductNotAdded) {
                // When the button reports that the product was not added, the max-stock warning
                // appears in this cell first; the commit is forwarded in either case.
                if (isProductNotAdded) {
                    showMaxStockError();
                }
                listener.onPageScrollStateChanged(getBindingAdapterPosition(), isUp, quantity);
            }
        });

        // The secondary button ignores focus and commit; any quantity change is reported as
        // onItemRemoved for this position.
        binding.basketButtonSecondary.setListener(new BasketButton.BasketButtonListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onQuantityChanged(boolean isUp, int quantity) {
                listener.onItemRemoved(getBindingAdapterPosition());
            }

            @Override
            public void onQuantityCommitted(boolean isUp, int quantity, boolean isProductNotAdded) {
            }
        });
    }

    /**
     * Maps each clickable view to a handler; four of them (root, both options buttons, bottom
     * message) end in onItemRemoved.
     */
    private void setClickListeners(@NonNull ListingItemBinding binding, @NonNull DetailsCarousel.CarouselListener listener) {
        binding.getRoot().setOnClickListener(view -> onRootClicked(listener, view));
        binding.seeOptionButtonFirst.setOnClickListener(view -> onSeeOptionsClicked(listener, view));
        binding.seeOptionButtonSecond.setOnClickListener(view -> onSeeOptionsWithQuantityClicked(listener, view));
        binding.iconRight.setOnClickListener(view -> onIncreaseClicked(listener, view));
        binding.iconLeft.setOnClickListener(view -> onDecreaseClicked(listener, view));
        binding.badgeImage.setOnClickListener(view -> onEnergyRatingClicked(listener, view));
        binding.quantityLabel.setOnClickListener(view -> onEnergyLabelClicked(listener, view));
        binding.infoMessageBottom.setOnClickListener(view -> onFavouriteClicked(listener, view));
    }

    /**
     * Shown for 3000 ms under the shared key, so it replaces any other message this cell is
     * showing.
     */
    public void showLoggedInWishlistSnackbar() {
        String message = itemView.getContext().getString(R.string.loggedin_wishlist_snackbar_added);
        binding.infoMessageBottom.showMessage(
                "product_favourite_message", InfoMessageContainer.MessageStyle.FAVINFO, message, "", 3000);
    }

    public void showGuestWishlistSnackbar(String productName,String userName) {
        // The format arguments are passed as userName then productName, so the resource's first
        // placeholder receives the user name.
        String message = String.format(itemView.getContext().getString(R.string.guest_wishlist_snackbar_added),userName,productName);
        binding.infoMessageBottom.showMessage(
                "product_favourite_message", InfoMessageContainer.MessageStyle.FAVINFO, message, "", 3000);
    }
    /**
     * Warning style for 4000 ms, with null rather than an empty string as the fourth argument.
     */
    public void showMaxStockError() {
        binding.infoMessageBottom.showMessage(
                "product_favourite_message", InfoMessageContainer.MessageStyle.WARNING,
                itemView.getContext().getString(R.string.label_maxstockerror_label),null, 4000);
    }

    public void showMinOrderAdded() {
        binding.infoMessageBottom.showMessage(
                "product_favourite_message", InfoMessageContainer.MessageStyle.INFO,
                itemView.getContext().getString(R.string.label_minorderitemadded_label),null, 4000);
    }

    /**
     * The parameter is the whole item, not a flag. Saved shows iconLeft and the message container
     * and hides iconRight; unsaved does the reverse.
     */
    public void updateSavedState(@NonNull ProductListItem isSaved) {
        binding.iconLeft.setVisibility(isSaved.isSaved() ? View.VISIBLE : View.GONE);
        binding.iconRight.setVisibility(isSaved.isSaved() ? View.GONE : View.VISIBLE);
        binding.infoMessageBottom.setVisibility(isSaved.isSaved() ? View.VISIBLE:View.GONE);
    }

    /**
     * Must reset every view it touches, since the holder may still show the previous product's
     * state.
     */
    public void bind(@NonNull final ProductCellItem product) {

        binding.setListingViewModel(product);

        binding.setProductName(binding.basketButtonPrimary.getContext().getString(R.string.button_add_label));
        binding.setPrice(binding.seeOptionButtonFirst.getContext().getString(R.string.button_seeoptions_label));
        binding.setUnitPrice(binding.basketButtonSecondary.getContext().getString(R.string.button_liefert_label));

        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        binding.basketButtonSecondary.setVisibility(View.INVISIBLE);

        binding.seeOptionButtonFirst.setVisibility(product.isShowOptionsButton() ? View.VISIBLE : View.INVISIBLE);
        binding.seeOptionButtonSecond.setVisibility(product.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
        // Hides the datasheet link when the product has an empty sheet link; the link is expected
        // to be non-null.
        binding.quantityLabel.setVisibility(product.getEnergyRatingSheetLink().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (product.isShowOptionsButtonWithQuantity()) {
            binding.setIsAvailable(true);
            // For example, a label L and quantity 3 give the string "L/3".
            binding.setImageUrl(String.format("%s%s%s", binding.seeOptionButtonSecond.getContext().getString(R.string.button_seeoptions_label), "/", product.getQuantity()));
        } else {
            binding.setIsAvailable(false);
        }

        // Glide rounds the corners with the dimension resource converted to whole pixels, shows
        // the placeholder while loading and uses it again on failure. It is set both in the
        // options and on the request, and dontAnimate turns off the load transition.
        GlideRequestManagers.getRequestManagerForContext(binding.iconCenter.getContext())
                .load(product.getImageUrl())
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.round(binding.iconCenter.getResources().getDimension(R.dimen.plp_item_image_corner))))
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image))
                .error(R.drawable.ic_placeholder_no_image)
                .into(ImageUtils.createDrawableTarget(binding.iconCenter));

        // A pinned product always starts at a minimum of 1; otherwise the product's own minimum
        // order applies.
        if (product.isPinProductInBasket()) {
            binding.basketButtonPrimary.setMinimumOrder(1);
        } else {
            binding.basketButtonPrimary.setMinimumOrder(product.getMinOrderQuantity());
        }

        // Reset to VISIBLE first, so the two branches below start from a known state. Liefert
        // enabled gives INVISIBLE, which keeps the space; with neither liefert nor add, the button
        // is GONE and collapses.
        binding.basketButtonPrimary.setVisibility(View.VISIBLE);
        if (product.enableLiefertButton()) {
            binding.basketButtonPrimary.setVisibility(View.INVISIBLE);
        } else if (!product.enableLiefertButton() && !product.isShowAddButton()) {
            binding.basketButtonPrimary.setVisibility(View.GONE);
        }

        // Make snackbar invisible
        binding.infoMessageBottom.hideMessage("product_favourite_message", false);

        binding.basketButtonPrimary.setText(binding.basketButtonPrimary.getContext().getString(R.string.button_add_label));
        binding.basketButtonSecondary.setText(binding.basketButtonSecondary.getContext().getString(R.string.button_liefert_label));
        binding.seeOptionButtonFirst.setText(String.format("%s%s%s", binding.seeOptionButtonFirst.getContext().getString(R.string.button_seeoptions_label), "/", product.getQuantity()));
        binding.seeOptionButtonSecond.setText(String.format("%s%s%s", binding.seeOptionButtonSecond.getContext().getString(R.string.button_seeoptions_label), "/", product.getQuantity()));
        // A result of 0 means no drawable resource exists for this rating, so the badge is removed
        // from the layout.
        int drawableRes = EnergyLabelResources.getEnergyLabelDrawable(product.getEnergyRating(), product.isEnergyClassLegacy());
        if (drawableRes == 0) {
            binding.badgeImage.setVisibility(View.GONE);
        } else {
            binding.badgeImage.setVisibility(View.VISIBLE);
            binding.badgeImage.setImageResource(drawableRes);
        }
        SpannableString content = new SpannableString(
                binding.quantityLabel.getContext().getString(R.string.productdetail_energylabeldatasheet_label));
        // Underlines the whole label, from 0 to its length, with no span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.quantityLabel.setText(content);
        binding.detailLabel.setText(binding.getRoot().getContext().getResources().getString(R.string.soldout_label));

        // Reads the visibility values set above, so it must stay after them; basketButtonTertiary
        // is never set in bind, so its value comes from the layout or earlier state.
        if (binding.seeOptionButtonFirst.getVisibility() == View.VISIBLE ||
                binding.seeOptionButtonSecond.getVisibility() == View.VISIBLE ||
                binding.basketButtonTertiary.getVisibility() == View.VISIBLE ||
                binding.basketButtonPrimary.getVisibility() == View.VISIBLE ||
                binding.basketButtonSecondary.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.statusLabel.getLayoutParams();
            // 20 dp converted with the display density, for example 40 px at density 2.0; the else
            // branch uses 10 dp, giving 20 px.
            params.bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, binding.getRoot().getResources().getDisplayMetrics()));
            binding.statusLabel.setLayoutParams(params);

        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.statusLabel.getLayoutParams();
            params.bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, binding.getRoot().getResources().getDisplayMetrics()));
            binding.statusLabel.setLayoutParams(params);

        }
        Context context = binding.getRoot().getContext();
        // Was-price rendering is delegated last, and it may change statusLabel, whose margin was
        // just set.
        TextFormatUtils.bindWasPrice(context, product.getFormattedWasPriceType(), binding.quantityControl.priceTextView, binding.quantityControl.wasPriceView,
                product.getPreviousPrice(), binding.statusLabel, product.getFormattedWasPriceLastCampaignDateFrom());

    }

    /**
     * Tapping the bottom message container is reported as onItemRemoved for this position.
     */
    private void onFavouriteClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemRemoved(getBindingAdapterPosition());
    }


    /**
     * A tap anywhere else on the cell is reported the same way.
     */
    private void onRootClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemRemoved(getBindingAdapterPosition());
    }

    /**
     * The plain options button and the quantity options button below report the same event.
     */
    private void onSeeOptionsClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemRemoved(getBindingAdapterPosition());
    }

    private void onSeeOptionsWithQuantityClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemRemoved(getBindingAdapterPosition());
    }

    /**
     * iconRight and iconLeft both report onPageSelected, and updateSavedState shows only one of
     * the two at a time.
     */
    private void onIncreaseClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onPageSelected(getBindingAdapterPosition());
    }

    private void onDecreaseClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onPageSelected(getBindingAdapterPosition());
    }

    /**
     * The energy badge maps to onItemClick.
     */
    private void onEnergyRatingClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemClick(getBindingAdapterPosition());
    }

    /**
     * The datasheet label, which is quantityLabel, maps to onItemLongClick.
     */
    private void onEnergyLabelClicked(DetailsCarousel.CarouselListener listener, View view) {
        listener.onItemLongClick(getBindingAdapterPosition());
    }

    /**
     * Overrides the minimum set in bind, but only until the next bind.
     */
    public void setMinimumOrder(int minimumOrderQuantity) {
        binding.basketButtonPrimary.setMinimumOrder(minimumOrderQuantity);
    }

    /**
     * Swaps only the data-binding model; the visibility, texts and image set by bind are not
     * recomputed.
     */
    public void setProduct(ProductCellItem product) {
        binding.setListingViewModel(product);
    }

    /**
     * Hides the shared-key message, so it clears whichever of the four messages is showing.
     */
    public void hideFavouriteMessage() {
        binding.infoMessageBottom.hideMessage("product_favourite_message",false);
    }
}
