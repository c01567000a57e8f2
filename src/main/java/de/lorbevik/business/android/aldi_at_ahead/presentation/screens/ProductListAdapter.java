/*
 * Feeds a RecyclerView with a filter header row at position 0, then product rows, then up to two
 * footer rows: a special-buy note, a dropship note, a loading shimmer or an offline retry tile.
 * The owning screen pushes state through the set methods, and all of them except
 * setAvailabilityInfo call notifyDataSetChanged. getItemCount and getItemViewType work out the row
 * layout from products.size() and the visibility flags. onCreateViewHolder then inflates the
 * matching layout under the app theme, and onBindViewHolder fills it, firing onNearEnd once per
 * page as rows near the end are bound. Taps in product rows go back through ItemActionListener by
 * adapter position. The header text and the snackbar position are static, so they are shared by
 * every adapter and holder instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.AbstractHeaderInfoLinkBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemSmallBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductListFilterBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ActionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.ClickableTileViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.DropshipNoteViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.LoadingTileViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PriceNoteViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources;
import de.lorbevik.business.android.aldi_de.R;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each ProductViewHolder when it is created, so a later change only reaches holders
     * inflated afterwards.
     */
    boolean showQuantityControls;
    private final ItemActionListener itemListener;
    private final ConfirmationListener specialBuyListener;
    private final ActionListener offlineRetryListener;
    private final SelectionListener headerListener;
    /**
     * Row view-type ids returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct from each other.
     */
    private static final int FILTERS = 1;
    private static final int HEADER = 2;
    private static final int PRODUCT = 3;
    private static final int PRICE_NOTE = 4;
    private static final int DROPSHIP_NOTE = 5;
    private static final int SHIMMER = 6;
    private static final int OFFLINE_ERROR = 7;
    /**
     * Static, so every adapter instance shares one value; HeaderViewHolder, itself static, reads
     * it directly, and an empty string hides the result count.
     */
    private static String headerText = "";
    private boolean showSpecialBuyNote;
    private boolean showDropshipNote;
    private boolean showShimmer;
    private boolean showOfflineError;

    /**
     * Guards onNearEnd so it fires once per page; set when a near-end row is bound, cleared by
     * setProducts and resetLoadingMore.
     */
    private boolean loadingMore;
    /**
     * Passed to new ProductViewHolders as ignoreDelay, which hides the delayed-product text in
     * those rows.
     */
    private boolean showPlpAnimation;

    /**
     * Pushed into every product binding through setIsSelected when the row is created.
     */
    private final boolean compactMode;
    private List<ProductCellItem> products = new ArrayList<>();
    private List<FacetItem> facets = new ArrayList<>();
    /**
     * Read by AvailabilityHeaderViewHolder each time it binds; setAvailabilityInfo stores them
     * without refreshing.
     */
    private boolean showAvailabilityInfo = false;
    private String availabilityLabel = "";
    private String availabilityMessage = "";
    private String availabilityHint = "";

    public ProductListAdapter(
            boolean compactMode,
            ConfirmationListener specialBuyListener,
            SelectionListener headerListener,
            ItemActionListener itemListener,
            ActionListener offlineRetryListener,
            boolean showQuantityControls
    ) {
        this.compactMode = compactMode;
        this.itemListener = itemListener;
        this.specialBuyListener = specialBuyListener;
        this.offlineRetryListener = offlineRetryListener;
        this.showQuantityControls = showQuantityControls;
        this.headerListener = headerListener;
    }

    @Override
    public int getItemCount() {
        int baseItems;
        // With no products, only the filter header shows, with the chips of the chosen facets. If
        // facets is null, this falls through, and the final check still returns 0.
        if (products.isEmpty() && facets != null) {
            return facets.isEmpty() ? 0 : 1;
        } else {
            // Example: with 10 products and both notes on, this yields 12 rows: position 0 is the
            // filter header, 1 to 9 are products, 10 is the price note and 11 is the dropship
            // note.
            if (showSpecialBuyNote && showDropshipNote) {
                baseItems = products.size() + 2;
            } else if (showSpecialBuyNote) {
                baseItems = products.size() + 1;
            } else if (showDropshipNote) {
                baseItems = products.size() + 1;
            } else if (showShimmer) {
                // Add shimmer as footer
                baseItems = products.size() + 1;
            } else if (showOfflineError) {
                // Add offline error retry button as footer
                baseItems = products.size() + 1;
            } else {
                baseItems = products.size();
            }
        }
        // An empty product list yields no rows even when baseItems counted footers, for example
        // when facets is null.
        return products.isEmpty() ? 0 : baseItems;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the filter header, even when products exist, so product rows are
        // positions 1 up to size-1 and index products directly.
        if (position == 0) {
            return FILTERS;
        } else if (isFooterPosition(position) && showShimmer) {
            return SHIMMER;
        } else if (isFooterPosition(position) && showOfflineError) {
            return OFFLINE_ERROR;
        } else if (isFooterPosition(position) && showSpecialBuyNote) {
            return PRICE_NOTE;
        } else if (isDropshipPosition(position) && showDropshipNote) {
            return DROPSHIP_NOTE;
        } else {
            return PRODUCT;
        }
    }

    /**
     * Does not call notifyDataSetChanged, so new values appear only when the availability header
     * is next bound.
     */
    public void setAvailabilityInfo(boolean showAvailabilityInfo, String availabilityLabel, String availabilityHint, String availabilityMessage) {
        this.showAvailabilityInfo = showAvailabilityInfo;
        this.availabilityLabel = availabilityLabel;
        this.availabilityMessage = availabilityMessage;
        this.availabilityHint = availabilityHint;
    }

    public void setFacets(@NonNull List<FacetItem> facets) {
        this.facets = facets;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying it, re-arms the near-end trigger and sets the
     * animation flag used by product holders created from now on.
     */
    public void setProducts(List<ProductCellItem> products, boolean isAnimation) {
        this.products = products;
        notifyDataSetChanged();
        loadingMore = false;
        showPlpAnimation = isAnimation;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FILTERS -> ((HeaderViewHolder) holder).bindFacets(facets);
            case HEADER -> ((AvailabilityHeaderViewHolder) holder).bindAvailability();
            case PRODUCT -> {
                // Example: with 20 products the threshold is (int)(20 * 0.85) = 17, so binding row
                // 17 or later fires onNearEnd once until loadingMore is cleared again.
                if (position >= (int) (products.size() * 0.85) && !loadingMore) {
                    loadingMore = true;
                    itemListener.onNearEnd();
                }
                ((ProductViewHolder) holder).bind(products.get(position), position);
            }
            case PRICE_NOTE -> ((PriceNoteViewHolder) holder).bindNote();
            case DROPSHIP_NOTE -> ((DropshipNoteViewHolder) holder).bindNote();
            case SHIMMER -> ((LoadingTileViewHolder) holder).setLoading(showShimmer);
            case OFFLINE_ERROR -> ((ClickableTileViewHolder) holder).setBadgeVisible(showOfflineError);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case FILTERS -> {
                // Each branch wraps the parent context in AppTheme and clones the inflater, so the
                // row layouts resolve theme attributes from the app theme whatever theme the
                // parent carries.
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new HeaderViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_list_header, parent, false), headerListener);
            }
            case HEADER -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new AvailabilityHeaderViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_availability_info_header_item, parent, false));
            }
            case PRODUCT -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                ListingItemSmallBinding binding = DataBindingUtil.inflate(localInflater, R.layout.view_product_list_item, parent, false);
                // The compact flag reaches the layout through the binding's isSelected variable.
                binding.setIsSelected(compactMode);
                // Holders are created once and then recycled, so showPlpAnimation counts only at
                // creation time, not on later binds.
                return new ProductViewHolder(binding, itemListener, showQuantityControls, showPlpAnimation);
            }
            case PRICE_NOTE -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new PriceNoteViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_specialbuy_note, parent, false), parent.getContext(), specialBuyListener);
            }
            case DROPSHIP_NOTE -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new DropshipNoteViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_dropship_note, parent, false), parent.getContext(), specialBuyListener);
            }
            case SHIMMER -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new LoadingTileViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_shimmer_layout_plp, parent, false));
            }
            case OFFLINE_ERROR -> {
                ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater localInflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
                return new ClickableTileViewHolder(DataBindingUtil.inflate(localInflater, R.layout.view_offline_error_skeleton, parent, false), offlineRetryListener);
            }
            // Any id that getItemViewType does not produce ends here with an exception instead of
            // returning a null holder.
            default -> throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    /**
     * The shimmer footer appears only while neither note is on, because getItemCount counts note
     * rows ahead of it.
     */
    public void setShimmerVisible(boolean isShimmerVisible) {
        showShimmer = isShimmerVisible;
        notifyDataSetChanged();
    }

    /**
     * Any change of the note flags triggers a full refresh.
     */
    public void setNoteVisibility(boolean showSpecialBuyNote, boolean showDropshipNote) {
        this.showSpecialBuyNote = showSpecialBuyNote;
        this.showDropshipNote = showDropshipNote;
        // Add specialbuy note and dropship as footer
        notifyDataSetChanged();
    }

    /**
     * The text is kept only if products are already loaded, so call this after setProducts;
     * otherwise it is stored as empty and the result count stays hidden.
     */
    public void setHeaderText(String text) {
        if (!products.isEmpty()) {
            headerText = text;
        } else {
            headerText = "";
        }
        notifyDataSetChanged();
    }

    /**
     * Like the shimmer, the offline tile gets a row in getItemCount only when no note is shown.
     */
    public void setOfflineErrorVisible(boolean show) {
        showOfflineError = show;
        notifyDataSetChanged();
    }

    private boolean isDropshipPosition(int position) {
        // The dropship note follows the special buy note when both are shown
        return position == (showSpecialBuyNote ? products.size() + 1 : products.size());
    }

    private boolean isFooterPosition(int position) {
        // There is a single footer position, right after the last product index; the dropship note
        // may take the next one.
        return position == products.size();
    }

    /**
     * The list argument is not read; only the near-end guard is cleared, so the next bind past the
     * threshold can request another page.
     */
    public void resetLoadingMore(List<ProductCellItem> products) {
        loadingMore = false;
    }

    /**
     * Callbacks from product rows and the availability header; positions are adapter positions,
     * not indices into any other list.
     */
    public interface ItemActionListener {
        /**
         * Interface fields are implicitly public static final, so this string is fixed once, when
         * the interface is first initialized.
         */
        String timestamp = Long.toString(System.currentTimeMillis());

        void onItemClicked(int position);

        void onDetailsRequested(int position);

        /**
         * Sent when a basket change is committed, after any max-stock error bar; onQuantityChanged
         * is for quantity changes before commit.
         */
        void onBasketChanged(int position, boolean inBasket, int newQuantity);

        void onQuantityChanged(int position, boolean inBasket, int newQuantity);

        /**
         * Default no-ops, so implementers need to override only the favourite and paging callbacks
         * they use.
         */
        default void onFavoriteChanged(int position, boolean selected) {
        }

        void onEnergyLabelClicked(int position);

        void onInfoClicked();

        default void onNearEnd() {
        }
    }

    /**
     * Static nested holder for one product row; click listeners are attached once in the
     * constructor and bind only refreshes the displayed data.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ProductCellItem product;
        boolean quantityEnabled;
        boolean ignoreDelay;
        // Adapter position whose snackbar stays visible when rebound
        static int snackbarItemPosition = -1;

        ListingItemSmallBinding binding;

        ProductViewHolder(ListingItemSmallBinding binding, ItemActionListener actionListener, boolean quantityEnabled, boolean ignoreDelay) {
            super(binding.getRoot());
            this.binding = binding;
            this.quantityEnabled = quantityEnabled;
            this.ignoreDelay = ignoreDelay;
            // Attaching listeners here, not in bind, avoids re-creating lambdas on every recycle;
            // each handler reads the position when the click happens.
            bindListeners(actionListener);
        }

        private void bindListeners(ItemActionListener actionListener) {
            binding.getRoot().setOnClickListener(v -> onProductClicked(actionListener, v));
            binding.seeOptionButtonFirst.setOnClickListener(v -> onOptionsClicked(actionListener, v));
            binding.flagImage.setOnClickListener(v -> onFavoriteSelected(actionListener, v));
            binding.productImage.setOnClickListener(v -> onFavoriteDeselected(actionListener, v));
            binding.badgeIcon.setOnClickListener(v -> onEnergyLabelClicked(actionListener, v));
            binding.statusText.setOnClickListener(v -> onDetailsClick(actionListener, v));
            // The main basket button forwards live quantity changes and committed results
            // separately, so the listener can tell editing apart from the final value.
            binding.basketButton.setListener(new BasketButton.BasketButtonListener() {
                @Override
                public void onFocusChanged(boolean focused) {
                }

                @Override
                public void onQuantityChanged(boolean inBasket, int newQuantity) {
                    actionListener.onQuantityChanged(getBindingAdapterPosition(), inBasket, newQuantity);
                }

                @Override
                public void onQuantityCommitted(boolean inBasket, int newQuantity, boolean failed) {
                    // A failed commit shows the max stock error bar first, but onBasketChanged is
                    // still called with the quantity the button reports.
                    if (failed) {
                        showMaxStockError();
                    }
                    actionListener.onBasketChanged(getBindingAdapterPosition(), inBasket, newQuantity);
                }
            });
            binding.secondaryButton.setOnClickListener(v -> onQuantityClick(actionListener, v));
            // The secondary basket button ignores commits; any quantity change on it is reported
            // only as a row tap through onItemClicked.
            binding.basketButtonSecondary.setListener(new BasketButton.BasketButtonListener() {
                @Override
                public void onFocusChanged(boolean focused) {
                }

                @Override
                public void onQuantityChanged(boolean inBasket, int newQuantity) {
                    actionListener.onItemClicked(getBindingAdapterPosition());
                }

                @Override
                public void onQuantityCommitted(boolean inBasket, int newQuantity, boolean failed) {
                }
            });
        }

        private void onDetailsClick(ItemActionListener actionListener, View v) {
            actionListener.onDetailsRequested(getBindingAdapterPosition());
        }

        private void onQuantityClick(ItemActionListener actionListener, View v) {
            // The secondary button always reports an in-basket change to quantity 1, whatever the
            // product's minimum order.
            actionListener.onQuantityChanged(getBindingAdapterPosition(), true, 1);
        }

        /**
         * Records the position before animating, so a rebind during the animation keeps the bar
         * visible through the check in bind.
         */
        public void showWishlistAddedSnackbar(int position, Action onComplete) {
            snackbarItemPosition = position;
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            // The completion callback clears the shared position before running onComplete, which
            // may be null.
            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                snackbarItemPosition = -1;
                if (onComplete != null) {
                    onComplete.run();
                }
            });
        }

        public void showGuestWishlistSnackbar(
                int position,
                String offerName,
                String skuName,
                Action onComplete
        ) {
            snackbarItemPosition = position;
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            // The format string receives skuName first and offerName second, so placeholders in
            // the resource must follow that order.
            binding.unitText.setText(
                    String.format(
                            binding.getRoot().getContext().getResources().getString(R.string.guest_wishlist_snackbar_added),
                            skuName,
                            offerName
                    )
            );
            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                snackbarItemPosition = -1;
                if (onComplete != null) {
                    onComplete.run();
                }
            });
        }

        /**
         * Unlike the snackbar methods, this does not record snackbarItemPosition, so a rebind
         * hides the bar because bind sets unitText to GONE.
         */
        public void showMaxStockError() {
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red40));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_maxstockerror_label));
            ViewAnimations.showErrorBar(binding.unitText);
        }

        /**
         * Uses the same position and completion handling as the wishlist snackbars, with the
         * min-order message and colours.
         */
        public void showMinOrderSnackbar(int position, Action onComplete) {
            snackbarItemPosition = position;
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_minorderitemadded_label));
            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                snackbarItemPosition = -1;
                if (onComplete != null) {
                    onComplete.run();
                }
            });
        }

        /**
         * Every view is reset from the given product on each call, because recycled holders keep
         * whatever the previous item set.
         */
        public void bind(ProductCellItem product, int position) {
            this.product = product;

            binding.setListingItem(product);

            binding.onlineTagView.getRoot().setVisibility(product.isOnlineLabelShown() ? View.VISIBLE : View.GONE);
            binding.buttons.getRoot().setVisibility(product.isRegionalProduct() ? View.VISIBLE : View.GONE);
            binding.setName(binding.basketButton.getContext().getString(R.string.button_add_label));
            // Builds label, slash and quantity; for example a quantity of 3 gives the options
            // label followed by "/3".
            binding.setUnit(String.format(
                    "%s%s%s",
                    binding.seeOptionButtonFirst.getContext().getString(R.string.button_seeoptions_label),
                    "/",
                    product.getQuantity()
            ));
            binding.setBrand(binding.basketButtonSecondary.getContext().getString(R.string.button_liefert_label));
            binding.basketButtonSecondary.setVisibility(product.enableLiefertButton() ? View.VISIBLE : View.GONE);
            binding.seeOptionButtonFirst.setVisibility(product.isShowOptionsButton() ? View.VISIBLE : View.INVISIBLE);
            binding.seeOptionButtonSecond.setVisibility(product.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
            // The quantity form of the options button also sets isFavorite and the price text;
            // otherwise isFavorite is cleared and the price binding is left as it was.
            if (product.isShowOptionsButtonWithQuantity()) {
                binding.setIsFavorite(true);
                binding.setPrice(String.format(
                        "%s%s%s",
                        binding.seeOptionButtonSecond.getContext().getString(R.string.button_seeoptions_label),
                        "/",
                        product.getQuantity()
                ));
            } else {
                binding.setIsFavorite(false);
            }
            // Pinned products allow a minimum of 1; otherwise the basket button enforces the
            // product's own minimum order quantity.
            if (product.isPinProductInBasket()) {
                binding.basketButton.setMinimumOrder(1);
            } else {
                binding.basketButton.setMinimumOrder(product.getMinOrderQuantity());
            }
            binding.basketButton.setText(binding.basketButton.getContext().getString(R.string.button_add_label));
            binding.basketButton.setVisibility(product.showAddButton() ? View.VISIBLE : View.GONE);
            // The bar is hidden first so a recycled holder drops a bar left from another item,
            // then shown again only for the recorded position.
            binding.unitText.setVisibility(View.GONE);
            if (snackbarItemPosition == position) {
                binding.unitText.setVisibility(View.VISIBLE);
                binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
                binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
                // Restores the logged-in wishlist text whichever snackbar set the position, since
                // only the position is stored.
                binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            }
            binding.subtitleText.setText(binding.getRoot().getContext().getResources().getString(R.string.productlist_discontinued_label));
            binding.badgeIcon.setImageResource(EnergyLabelResources.getEnergyLabelDrawable(product.getEnergyRating(), product.isEnergyClassLegacy()));
            // The datasheet link shows only when the product has a non-empty sheet link; the call
            // assumes that link is not null.
            binding.statusText.setVisibility(product.getEnergyRatingSheetLink().isEmpty() ? View.GONE : View.VISIBLE);

            SpannableString content = new SpannableString(binding.statusText.getContext().getResources().getString(R.string.productdetail_energylabeldatasheet_label));
            // Underlines the whole label, from index 0 to its length, so it reads as a link.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.statusText.setText(content);

            // Price and delay state are derived last, after the new product has been stored in the
            // field they read.
            bindFormattedPrice();
            updateDelayedVisibility();
        }

        /**
         * Leaves the price views unchanged when no product has been bound yet; otherwise
         * TextFormatUtils fills the current, previous and discount views.
         */
        private void bindFormattedPrice() {
            if (product != null) {
                Context context = binding.getRoot().getContext();
                TextFormatUtils.bindWasPrice(
                        context,
                        product.getFormattedWasPriceType(),
                        binding.quantityControl.priceTextView,
                        binding.quantityControl.wasPriceView,
                        product.getPreviousPrice(),
                        binding.discountText,
                        product.getFormattedWasPriceLastCampaignDateFrom()
                );
            }
        }

        private void updateDelayedVisibility() {
            if (product == null) {
                binding.detailText.setVisibility(View.GONE);
                return;
            }

            // ignoreDelay overrides the product, hiding the delay text even for delayed products;
            // only when it is false does isProductDelayed decide.
            if (ignoreDelay) {
                binding.detailText.setVisibility(View.GONE);
            } else if (product.isProductDelayed()) {
                binding.detailText.setVisibility(View.VISIBLE);
            } else {
                binding.detailText.setVisibility(View.GONE);
            }
        }

        private void onProductClicked(ItemActionListener actionListener, View v) {
            actionListener.onItemClicked(getBindingAdapterPosition());
        }

        /**
         * The options button reports the same callback as tapping the whole row.
         */
        private void onOptionsClicked(ItemActionListener actionListener, View v) {
            actionListener.onItemClicked(getBindingAdapterPosition());
        }

        /**
         * Tapping the flag image reports a favourite as selected, while tapping the product image
         * reports it as deselected.
         */
        private void onFavoriteSelected(ItemActionListener actionListener, View v) {
            actionListener.onFavoriteChanged(getBindingAdapterPosition(), true);
        }

        private void onFavoriteDeselected(ItemActionListener actionListener, View v) {
            actionListener.onFavoriteChanged(getBindingAdapterPosition(), false);
        }

        private void onEnergyLabelClicked(ItemActionListener actionListener, View v) {
            actionListener.onEnergyLabelClicked(getBindingAdapterPosition());
        }

        /**
         * Hides the bar without clearing snackbarItemPosition, so a rebind at the recorded
         * position shows it again.
         */
        public void hideSnackbar() {
            binding.unitText.setVisibility(View.GONE);
        }

        /**
         * Overrides the minimum that bind set; the next bind resets it from the product.
         */
        public void setMinimumOrder(int minimumOrder) {
            binding.basketButton.setMinimumOrder(minimumOrder);
        }
    }

    /**
     * Static nested holder for the filter row; it reads the static headerText, not adapter state.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ProductListFilterBinding binding;
        SelectionListener listener;
        List<FacetItem> facetsList;

        public HeaderViewHolder(ProductListFilterBinding binding, SelectionListener headerListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = headerListener;
        }

        /**
         * The facet list is stored in facetsList and also handed, with the selection listener, to
         * the filter view for rendering.
         */
        public void bindFacets(List<FacetItem> facets) {
            facetsList = facets;
            if (!(headerText.equals(""))) {
                binding.resultCount.setText(headerText);
                binding.resultCount.setVisibility(View.VISIBLE);
            } else {
                binding.resultCount.setVisibility(View.GONE);
            }
            // A null facet list leaves the filter view showing its previous facets.
            if (facets != null) {
                binding.filterView.setFacets(facets, listener);
            }
        }
    }

    /**
     * Declared as an inner class, not static, so it can read the adapter's availability fields and
     * itemListener directly.
     */
    public class AvailabilityHeaderViewHolder extends RecyclerView.ViewHolder {
        private final AbstractHeaderInfoLinkBinding binding;

        AvailabilityHeaderViewHolder(AbstractHeaderInfoLinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.headerLink.setOnClickListener(v -> onInfoButtonClicked(v));
        }

        private void onInfoButtonClicked(View v) {
            // Taps are dropped when the adapter was built with a null item listener.
            if (itemListener != null) {
                itemListener.onInfoClicked();
            }
        }

        public void bindAvailability() {
            // An empty or null hint hides the link but keeps its space, since INVISIBLE still
            // takes part in layout; the link text itself comes from availabilityMessage.
            if (TextUtils.isEmpty(availabilityHint)) {
                binding.headerLink.setVisibility(View.INVISIBLE);
            }
            binding.headerTitle.setText(availabilityLabel);
            binding.headerLink.setText(availabilityMessage);
            binding.headerInfo.setText(binding.getRoot().getContext().getResources().getString(R.string.specialbuys_onsalenow_label));
        }
    }
}
