/*
 * Displays a list of ProductCellItem rows in a RecyclerView as one of four row kinds: title,
 * header, sub-header or product. Each item's own flags choose its kind, and a matching holder is
 * inflated under AppTheme. Header and sub-header rows show text taken from their item, while the
 * title row shows the adapter-level header strings. Product rows pass taps and basket quantity
 * changes to a PreiskickListener, identified by the row's adapter position. Static fields shared
 * by every product holder keep a temporary message bar on one position across rebinds, and
 * updateItems must run before the list is first laid out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ContainerTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPreiskickListItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.GuidelineTextBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.AldiLinkGuidelineBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources;
import de.lorbevik.business.android.aldi_de.R;

import io.reactivex.functions.Action;

import java.util.List;

public class PreiskickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until updateItems is called; getItemCount and getItemViewType dereference it
     * without a check. The list is held by reference, not copied.
     */
    private List<ProductCellItem> items;
    public String headerTitle;
    public String headerSubtitle;
    public String headerNote;
    private boolean discontinued;
    private PreiskickListener listener;
    /**
     * Chooses which of two label strings bind writes into view5 for every product row.
     */
    boolean showMoreInfo;

    public PreiskickAdapter(boolean discontinued, PreiskickListener listener, boolean showMoreInfo) {
        this.discontinued = discontinued;
        this.listener = listener;
        this.showMoreInfo = showMoreInfo;
    }

    /**
     * Replaces the list and all three header strings together. notifyDataSetChanged then rebinds
     * every visible row, so the title row picks up the new strings as well.
     */
    public void updateItems(List<ProductCellItem> items, String headerTitle, String headerSubtitle, String headerNote) {
        this.headerNote = headerNote;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The values only need to be distinct; getItemViewType produces them, and onCreateViewHolder
     * and onBindViewHolder branch on them.
     */
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_ITEM = 3;
    private static final int VIEW_TYPE_SUB_HEADER = 4;

    @Override
    public int getItemViewType(int position) {
        // The checks run in priority order. An item that is both a section header and a header
        // cell becomes a title row, and a product row is chosen only when all three flags are
        // false.
        if (items.get(position).displaySectionHeader()) {
            return VIEW_TYPE_TITLE;
        } else if (items.get(position).isHeaderCell()) {
            return VIEW_TYPE_HEADER;
        } else if (items.get(position).isSubHeaderCell()) {
            return VIEW_TYPE_SUB_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputing the type from the same item keeps each cast below consistent with the holder
        // class that onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                // Notify the listener once binding gets close to the end of the list
                if (position >= (items.size() * 0.85)) {
                    listener.onListUpdated();
                }
                ListItemViewHolder productCellItemViewHolder = (ListItemViewHolder) holder;
                productCellItemViewHolder.bind(items.get(position), position);
                break;
            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder) holder).setHeaderText(items.get(position).getHeaderText());
                break;
            case VIEW_TYPE_TITLE:
                ((TitleViewHolder) holder).bindTitle(headerTitle, headerSubtitle, headerNote);
                break;
            case VIEW_TYPE_SUB_HEADER: {
                ((SubheaderViewHolder) holder).setSubheaderText(items.get(position).getSubHeaderText());
                break;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                // Each branch wraps the parent context in AppTheme and clones the inflater with
                // it, so the row layouts inflate under that theme whatever the host's theme is.
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);
                ViewPreiskickListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_preiskick_list_item, parent, false);
                // These values are the same for every product row, so they are set once per holder
                // here rather than on each bind.
                binding.setFavourite(discontinued);
                binding.setProductUnit(parent.getContext().getString(R.string.preiskick_more_information_text));
                return new ListItemViewHolder(binding, listener, showMoreInfo);
            case VIEW_TYPE_HEADER:
                themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                inflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);
                ContainerTextBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.view_preiskick_header_item, parent, false);
                return new HeaderViewHolder(headerBinding);
            case VIEW_TYPE_TITLE:
                themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                inflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);
                AldiLinkGuidelineBinding headerTitleBinding = DataBindingUtil.inflate(inflater, R.layout.view_preiskick_title_item, parent, false);
                return new TitleViewHolder(headerTitleBinding, listener);
            case VIEW_TYPE_SUB_HEADER:
                themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
                inflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);
                GuidelineTextBinding subHeaderSectionHeaderTitleBinding = DataBindingUtil.inflate(inflater, R.layout.view_preiskick_subheader_item, parent, false);
                return new SubheaderViewHolder(subHeaderSectionHeaderTitleBinding);
            // Not reachable through getItemViewType, which returns only the four types handled
            // above.
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private AldiLinkGuidelineBinding binding;

        TitleViewHolder(AldiLinkGuidelineBinding binding, PreiskickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is captured once at creation, and recycled title holders keep it.
            binding.linkView.setOnClickListener(view -> notifyPriceInfo(listener, view));
        }

        /**
         * The first argument goes to captionText and the third to titleText.
         */
        public void bindTitle(String titleText, String linkText, String caption) {
            binding.captionText.setText(titleText);
            binding.linkView.setText(linkText);
            binding.titleText.setText(caption);
        }

        private void notifyPriceInfo(PreiskickListener listener, View view) {
            if (listener != null) {
                listener.onPriceInfoClicked();
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ContainerTextBinding binding;

        HeaderViewHolder(ContainerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setHeaderText(String text) {
            binding.label.setText(text);
        }
    }

    public class SubheaderViewHolder extends RecyclerView.ViewHolder {
        private GuidelineTextBinding binding;

        SubheaderViewHolder(GuidelineTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setSubheaderText(String text) {
            binding.text.setText(text);
        }
    }

    /**
     * Static so it holds no reference to the adapter. The selection fields below are shared by all
     * product holders in the process, across every adapter instance.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        ProductCellItem item;
        ViewPreiskickListItemBinding binding;
        // Position whose snackbar stays visible when the item is bound again
        static int selectedPosition = -1;
        // Text and background colour of the bar shown at selectedPosition
        static CharSequence selectedText;
        /**
         * Holds a colour resource id rather than a resolved colour; bind resolves it through
         * ContextCompat.
         */
        static int selectedColor;
        boolean showMoreInfo;

        ListItemViewHolder(final ViewPreiskickListItemBinding binding, PreiskickListener listener, boolean showMoreInfo) {
            super(binding.getRoot());
            this.binding = binding;
            this.showMoreInfo = showMoreInfo;
            bindListeners(listener);
        }

        private void bindListeners(PreiskickListener listener) {
            // Each handler reads getBindingAdapterPosition at click time, so it reports the row's
            // current position. While the holder is not bound this is RecyclerView.NO_POSITION
            // (-1), which is passed on unchanged.
            binding.getRoot().setOnClickListener(view -> onInfoClick(listener, view));
            binding.seeOptionsButton.setOnClickListener(view -> onRemoveClick(listener, view));
            binding.shareIcon.setOnClickListener(view -> onMinusClick(listener, view));
            binding.favouriteIcon.setOnClickListener(view -> onPlusClick(listener, view));
            binding.productLabel.setOnClickListener(view -> onAddRequest(listener, view));
            binding.stockText.setOnClickListener(view -> onDetailRequest(listener, view));
            // Quantity steps go to onAddToBasket. A committed quantity first shows the max-stock
            // bar if the max screen triggered the commit, then reports onQuantityChanged.
            binding.addBasketButton.setListener(new BasketButton.BasketButtonListener() {
                @Override
                public void onFocusChanged(boolean isDecrementEnabled) {

                }

                @Override
                public void onQuantityChanged(boolean incrementEvent, int quantity) {
                    listener.onAddToBasket(getBindingAdapterPosition(), incrementEvent, quantity);
                }

                @Override
                public void onQuantityCommitted(boolean incrementEvent, int quantity, boolean triggeredByMaxScreen) {
                    if (triggeredByMaxScreen) {
                        showMaxStockError();
                    }
                    listener.onQuantityChanged(getBindingAdapterPosition(), incrementEvent, quantity);
                }
            });
            binding.secondaryActionButton.setOnClickListener(view -> onAddOneRequest(listener, view));
            binding.detailsButton.setOnClickListener(view -> onRemoveRequest(listener, view));
            // Every quantity change on this button reports a removal for the row, whatever the
            // quantity. Commits and focus changes are ignored.
            binding.removeBasketButton.setListener(new BasketButton.BasketButtonListener() {
                @Override
                public void onFocusChanged(boolean isDecrementEnabled) {

                }

                @Override
                public void onQuantityChanged(boolean incrementEvent, int quantity) {
                    listener.onRemoveFromBasket(getBindingAdapterPosition());
                }

                @Override
                public void onQuantityCommitted(boolean incrementEvent, int quantity, boolean triggeredByMaxScreen) {

                }
            });
        }

        /**
         * Records the position, text and colour so bind can restore the bar if the row is recycled
         * while it is showing. When the bar's action completes, the selection is cleared before
         * the optional completable runs.
         */
        public void showAddedSnackbar(int index, Action completable) {
            selectedPosition = index;
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.loggedin_wishlist_snackbar_added));
            // Reading the text back from the view stores exactly the CharSequence it displays.
            selectedText = binding.unitText.getText();
            selectedColor = R.color.lightBlue40;

            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                selectedPosition = -1;
                if (completable != null) {
                    completable.run();
                }
            });
        }

        /**
         * Works like showAddedSnackbar but formats the message with the product name and id, and
         * goes through setSelected and resetSelectionThen.
         */
        public void showGuestAddedSnackbar(int index, String productId, String messageProductName, Action completable) {
            setSelected(index);
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setText(String.format(binding.getRoot().getContext().getResources().getString(R.string.guest_wishlist_snackbar_added), messageProductName, productId));
            selectedText = binding.unitText.getText();
            selectedColor = R.color.lightBlue40;
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));

            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                resetSelectionThen(completable);
            });
        }

        /**
         * Declared to throw Exception because Action.run does. selectedText and selectedColor keep
         * their old values, but bind ignores them while selectedPosition is -1.
         */
        private static void resetSelectionThen(Action completable) throws Exception {
            setSelected(-1);
            if (completable != null) {
                completable.run();
            }
        }

        private static void setSelected(int index) {
            selectedPosition = index;
        }

        /**
         * Records no selection, so a rebind of this row hides the max-stock bar because bind sets
         * it to GONE.
         */
        public void showMaxStockError() {
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red40));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_maxstockerror_label));

            ViewAnimations.showErrorBar(binding.unitText);
        }

        /**
         * Same flow as showAddedSnackbar, but uses the fuller lightBlue background and stores that
         * id for restoring.
         */
        public void showMinOrderAddedSnackbar(int index, Action completable) {
            selectedPosition = index;
            binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue));
            binding.unitText.setText(binding.getRoot().getContext().getResources().getString(R.string.label_minorderitemadded_label));
            selectedText = binding.unitText.getText();
            selectedColor = R.color.lightBlue;

            ViewAnimations.showErrorBarWithAction(binding.unitText, () -> {
                selectedPosition = -1;
                if (completable != null) {
                    completable.run();
                }
            });
        }

        public void bind(ProductCellItem productCellItem, int position) {
            item = productCellItem;
            binding.setListingViewModel(productCellItem);
            binding.setProductName(binding.addBasketButton.getContext().getString(R.string.button_add_label));
            binding.setProductBadge(binding.seeOptionsButton.getContext().getString(R.string.button_seeoptions_label));
            binding.setProductPrice(binding.removeBasketButton.getContext().getString(R.string.button_liefert_label));
            // With quantity 3 the text becomes the see-options label, then "/", then 3.
            if (item.isShowOptionsButtonWithQuantity()) {
                binding.setAvailable(true);
                binding.setProductImageUrl(String.format("%s%s%s", binding.seeOptionsSmallButton.getContext().getString(R.string.button_seeoptions_label), "/", productCellItem.getQuantity()));
            } else {
                binding.setAvailable(false);
            }
            // A product pinned in the basket gets a minimum order of 1 on the add button.
            // Otherwise it uses the item's own minimum order quantity.
            if (item.isPinProductInBasket()) {
                binding.addBasketButton.setMinimumOrder(1);
            } else {
                binding.addBasketButton.setMinimumOrder(productCellItem.getMinOrderQuantity());
            }
            // Holders are recycled, so the bar is hidden first. Without this, a bar shown for an
            // earlier row would remain on whichever item is bound next.
            binding.unitText.setVisibility(View.GONE);
            // The restored bar uses the text and background recorded by the show method that set
            // selectedPosition.
            if (selectedPosition == position) {
                binding.unitText.setVisibility(View.VISIBLE);
                binding.unitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
                binding.unitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), selectedColor));
                binding.unitText.setText(selectedText);
            }
            // showMoreInfo picks between the two discontinued label strings.
            binding.view5.setText(binding.getRoot().getContext().getResources().getString(showMoreInfo ? R.string.productlist_discontinued_label : R.string.carousel_discontinued_label));
            // Picks the drawable from the energy rating together with the legacy-class flag.
            binding.productLabel.setImageResource(EnergyLabelResources.getEnergyLabelDrawable(productCellItem.getEnergyRating(), productCellItem.isEnergyClassLegacy()));

            SpannableString content = new SpannableString(binding.stockText.getContext().getResources().getString(R.string.productdetail_energylabeldatasheet_label));
            // Underlines the whole string; a flags value of 0 is passed for the span.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            binding.stockText.setText(content);
        }

        /**
         * Tapping the row itself, seeOptionsButton or detailsButton reports a removal for this
         * position.
         */
        private void onInfoClick(PreiskickListener listener, View view) {
            listener.onRemoveFromBasket(getBindingAdapterPosition());
        }

        private void onRemoveClick(PreiskickListener listener, View view) {
            listener.onRemoveFromBasket(getBindingAdapterPosition());
        }

        /**
         * shareIcon reports onAlternateSelected with true and favouriteIcon with false. Both are
         * no-ops unless the listener overrides them.
         */
        private void onMinusClick(PreiskickListener listener, View view) {
            listener.onAlternateSelected(getBindingAdapterPosition(), true);
        }

        private void onPlusClick(PreiskickListener listener, View view) {
            listener.onAlternateSelected(getBindingAdapterPosition(), false);
        }

        /**
         * The productLabel tap reports onInfoClicked and the stockText tap reports
         * onDetailClicked.
         */
        private void onAddRequest(PreiskickListener listener, View view) {
            listener.onInfoClicked(getBindingAdapterPosition());
        }

        private void onDetailRequest(PreiskickListener listener, View view) {
            listener.onDetailClicked(getBindingAdapterPosition());
        }

        /**
         * Reports a single-unit increment for this row, the same call the add button's quantity
         * steps make.
         */
        private void onAddOneRequest(PreiskickListener listener, View view) {
            listener.onAddToBasket(getBindingAdapterPosition(), true, 1);
        }

        private void onRemoveRequest(PreiskickListener listener, View view) {
            listener.onRemoveFromBasket(getBindingAdapterPosition());
        }

        /**
         * The next bind overwrites this value with the pinned or item-based minimum.
         */
        public void setMinimumOrder(int minOrder) {
            binding.addBasketButton.setMinimumOrder(minOrder);
        }

        /**
         * Only hides the view and leaves selectedPosition set, so a later rebind of that position
         * shows the bar again.
         */
        public void hideSnackbar() {
            binding.unitText.setVisibility(View.GONE);
        }
    }

    public interface PreiskickListener {
        /**
         * As an interface field this is implicitly public static final. It is computed once, when
         * the interface is initialized.
         */
        String timestamp = Long.toString(System.currentTimeMillis());

        void onAddToBasket(int position, boolean isIncrementEvent, final int productQuantity);

        void onRemoveFromBasket(int position);

        void onQuantityChanged(int position, boolean incrementEvent, int quantity);

        void onInfoClicked(int positon);

        void onDetailClicked(int positon);

        /**
         * The three default methods do nothing, so implementers override only the callbacks they
         * need.
         */
        default void onListUpdated() {
        }

        default void onAlternateSelected(int position, boolean isEnabled) {
        }

        default void onPriceInfoClicked() {
        }
    }
}
