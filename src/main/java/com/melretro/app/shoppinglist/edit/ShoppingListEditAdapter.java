/*
 * Binds an editable, sectioned shopping list where single rows and whole sections can be ticked
 * for bulk actions, reordered within a section and deleted. Selection lives in selectedItems as
 * ItemSelection entries keyed by section index and item index, with -1 marking a whole section.
 * setItemSelected keeps each section entry in step with its items, and moveSelection shifts
 * entries when swapItems reorders a section. The bind methods fill item and header holders and
 * attach checkbox listeners that edit the selection and then notify selectionListener. Prices come
 * through productManager and the products map, while sorter orders, moves and removes items in d.a
 * and gives each row's styling position.
 */
package com.melretro.app.shoppinglist.edit;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ImageLoader;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.shoppinglist.ShoppingListMapper;
import com.melretro.app.shoppinglist.ShoppingListSection;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;
import com.melretro.app.utils.image.ImageViewTarget;
import com.bumptech.glide.GenericTransitionOptions;
import com.f.a.c_2;
import com.listkit.core.listener.AdapterListener;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListEditAdapter extends c_2 {

    private final BaseActivity activity;
    private final SectionStateChecker sectionChecker;
    /**
     * Product data looked up by product id when binding prices; while it is null, items that have
     * a product id get no price views rebound.
     */
    private Map<String, ProductInfo> products;
    /**
     * Called after each checkbox change; item checkboxes change nothing while it is null.
     */
    private SelectionListener selectionListener;
    // An entry with item index -1 stands for the whole section
    private List<ItemSelection> selectedItems;
    private AdapterListener itemActionListener;

    @Inject
    ProductRepository productManager;

    @Inject
    ShoppingListMapper sorter;

    @Inject
    ScreenMetrics appUtils;

    ShoppingListEditAdapter(BaseActivity activity, SectionStateChecker sectionChecker, List<ShoppingListSection> sections, Map<String,
            ProductInfo> products, List<ItemSelection> selectedItems) {
        super(sections);

        // Must run before setProducts below, which calls sorter.sortSections; until then the
        // @Inject fields are still null.
        AppInjector.get().inject(this);

        this.activity = activity;
        this.sectionChecker = sectionChecker;

        // A passed-in list is kept, not copied, so the caller sees every later selection change;
        // null starts an empty selection.
        if (selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        } else {
            this.selectedItems = selectedItems;
        }

        setProducts(products);
    }

    /**
     * Carries the selection along when the item at location1 moves to location2, and runs before
     * the section is reordered, so c() still holds the old order. direction is true when moving up
     * (location1 > location2). Example: moving 4 to 1 gives startPos 1, endLoc 3 and offset +1, so
     * the states of 1, 2 and 3 land on 2, 3 and 4, and the moved item's state lands on 1. Moving 1
     * to 3 shifts 2 and 3 onto 1 and 2, and puts the moved state on 3.
     */
    private void moveSelection(int section, int location1, int location2, boolean direction) {
        ShoppingListItem currentItem = ((ShoppingListSection) d.a.get(section)).c().get(location1);
        boolean currentState = isSelected(section, location1);

        // Items between the two locations shift by one towards the vacated position
        int endPos = direction ? 1 : -1;
        int startPos = direction ? location2 : location1 + 1;
        int endLoc = direction ? location1 - 1 : location2;

        // States are snapshotted first because the loop below overwrites positions it still has to
        // read.
        List<Boolean> tempSelectedStates = new ArrayList<>();
        for (int index = startPos; index <= endLoc; index++) {
            tempSelectedStates.add(isSelected(section, index));
        }

        for (int index = startPos; index <= endLoc; index++) {
            if (tempSelectedStates.get(index - startPos)) {
                // Dropped first so the entry is re-added with the item that now moves to this position.
                selectedItems.remove(new ItemSelection(section, index + endPos, null));
            }
            setItemSelected(section, index + endPos, ((ShoppingListSection) d.a.get(section)).c().get(index),
                    tempSelectedStates.get(index - startPos));
        }

        // As in the loop, the old entry at location2 is dropped so that the moved item's entry
        // replaces it.
        if (currentState) {
            selectedItems.remove(new ItemSelection(section, location2, null));
        }
        setItemSelected(section, location2, currentItem, currentState);

        notifyDataSetChanged();
    }

    /**
     * Adds or removes the entry for (section, item) only when its state really changes; a no-op
     * returns before any refresh. For an item (item >= 0) it then recounts the section and sets
     * the section entry (-1) only if every index below parentGroup.d() is selected. Example: with
     * d() of 3 and items 0 and 1 selected, selecting 2 gives a count of 3 and adds the section
     * entry, and deselecting any item drops it again. The recursive call passes -1, so it stops
     * there.
     */
    private void setItemSelected(int section, int item, ShoppingListItem shoppingListItem, boolean selected) {
        ShoppingListSection parentGroup = (ShoppingListSection) d.a.get(section);
        ItemSelection sel = new ItemSelection(section, item, shoppingListItem);

        if (selected && !isSelected(section, item)) {
            selectedItems.add(sel);
        } else if (!selected && isSelected(section, item)) {
            selectedItems.remove(sel);
        } else {
            return;
        }

        if (item >= 0) {
            boolean groupSelected = false;
            int count = 0;
            for (int i = 0; i < parentGroup.d(); i++) {
                if (isSelected(section, i)) {
                    count++;
                }
            }

            if (count == parentGroup.d()) {
                groupSelected = true;
            }

            setItemSelected(section, -1, null, groupSelected);
        }

        notifyDataSetChanged();
    }

    private void bindAsterisk(ProductPrice price, ShoppingListItemEditViewHolder holder, boolean isStrikeEnabled) {
        // getShowAsterisk can be null; it is checked first so unboxing cannot throw, and null
        // counts as no asterisk.
        if (price.getShowAsterisk() != null && price.getShowAsterisk()) {
            // The selected state follows the done flag, as the strike-through does on the text
            // views.
            holder.productAsterisk.setSelected(isStrikeEnabled);
            holder.productAsterisk.setVisibility(View.VISIBLE);
        } else {
            holder.productAsterisk.setVisibility(View.GONE);
        }
    }

    /**
     * Items without a product id carry their own price data; items with one are priced by
     * productManager from the products entry and the item's market. When no price results, the
     * amount, price, asterisk and separator views are not touched.
     */
    private void bindProduct(ShoppingListItem item, ShoppingListItemEditViewHolder holder) {
        ProductPrice price = null;

        if (TextUtils.isEmpty(item.getProductId())) {
            price = ProductPrice.fromItem(item);
        } else if (products != null) {
            price = productManager.createPrice(item.getMarket(), products.get(item.getProductId()));
        }

        if (price != null) {
            bindAmount(holder, item, price);
            bindPrices(holder, price, item.isDone());
            bindAsterisk(price, holder, item.isDone());
            bindSeparator(holder, price, item);
        }
    }

    private void bindSeparator(ShoppingListItemEditViewHolder holder, ProductPrice price, ShoppingListItem item) {
        // Hidden when there is no amount to separate, or when the item's market matches the
        // marketid_hungary string.
        if (TextUtils.isEmpty(price.getAmount()) || item.isMarket(activity.getString(R.string.marketid_hungary))) {
            holder.separatorAmount.setVisibility(View.GONE);
        } else {
            holder.separatorAmount.setVisibility(View.VISIBLE);
            holder.separatorAmount.setSelected(item.isDone());
        }
    }

    private void bindPrices(ShoppingListItemEditViewHolder holder, ProductPrice price, boolean isStrikeEnabled) {
        ActivityHelper.setStrikeText(holder.txtPriceText, price.getPriceText(), isStrikeEnabled);
        ActivityHelper.setStrikeText(holder.txtFormerPrice, price.getFormerPrice(), isStrikeEnabled, true);
        ActivityHelper.setStrikeText(holder.txtPrice, price.getPrice(), isStrikeEnabled);
        ActivityHelper.setStrikeText(holder.txtBasePrice, price.getBasePrice(), isStrikeEnabled);
    }

    /**
     * Sets title and quantity, then the price views, then the thumbnail, then the done styling. An
     * item without an image hides the whole thumbnail container. Otherwise the URL comes from the
     * product when there is one and stays null when not, with one fallback drawable used both as
     * placeholder and as error image.
     */
    private void bindItem(ShoppingListItemEditViewHolder holder, ShoppingListItem item) {
        bindTitleQuantity(item, holder);
        bindProduct(item, holder);

        if (!item.hasImage()) {
            holder.thumbnailContainer.setVisibility(View.GONE);
        } else {
            holder.thumbnailContainer.setVisibility(View.VISIBLE);
            String imageUrl = null;

            if (item.getProduct() != null) {
                imageUrl = item.getProduct().getImageUrl();
            }

            ImageLoader.with(activity)
                    .load(imageUrl)
                    .transition(GenericTransitionOptions.with(R.anim.fade_alpha_in))
                    .placeholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                    .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                    .into(ImageViewTarget.from(holder.thumbnail));
        }

        // Done rows show a group label and a thumbnail faded to 40% opacity. A done item that is
        // not custom must have a product, because its category name is read without a null check.
        if (item.isDone()) {
            if (item.isCustom()) {
                holder.txtGroupHeader.setText(activity.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE));
            } else {
                holder.txtGroupHeader.setText(item.getProduct().getCategoryName());
            }
            holder.txtGroupHeader.setVisibility(View.VISIBLE);
            holder.thumbnail.setAlpha(0.4f);
        } else {
            // Both branches set visibility and alpha because holders are reused for other rows.
            holder.txtGroupHeader.setVisibility(View.GONE);
            holder.thumbnail.setAlpha(1f);
        }
    }

    private void bindAmount(ShoppingListItemEditViewHolder holder, ShoppingListItem item, ProductPrice price) {
        ActivityHelper.setStrikeText(holder.productAmount, price.getAmount(), item.isDone());
    }

    /**
     * Sorts d.a through sorter before the refresh, so the constructor's sections appear in the
     * sorter's order.
     */
    private void setProducts(Map<String, ProductInfo> products) {
        this.products = products;
        sorter.sortSections(d.a);
        notifyDataSetChanged();
    }

    private void bindTitleQuantity(ShoppingListItem item, ShoppingListItemEditViewHolder holder) {
        ActivityHelper.setStrikeText(holder.txtTitle, item.getTitle(), item.isDone(), true);
        ActivityHelper.setStrikeText(holder.txtQuantity, String.valueOf(item.getQuantity()), item.isDone(), true);
    }

    /**
     * Counts item entries only; section entries (-1) are skipped, so a fully ticked section of 3
     * items counts 3, not 4.
     */
    int getSelectedCount() {
        int result = 0;
        for (ItemSelection selectedItem : selectedItems) {
            if (selectedItem.getItemPosition() >= 0) {
                result++;
            }
        }
        return result;
    }

    /**
     * The probe carries a null item, so this lookup depends on ItemSelection equality matching
     * entries by section and position.
     */
    private boolean isSelected(int section, int item) {
        return selectedItems.contains(new ItemSelection(section, item, null));
    }

    /**
     * Used by updateSectionHeaders to turn a section index into the position it passes to c().
     */
    private int toFlatPosition(int position) {
        return d.a(com.f.a.b.c_2.obtain(2, position, -1, -1));
    }

    public ShoppingListItemEditViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.shopping_list_edit_item, parent, false);
        return new ShoppingListItemEditViewHolder(view);
    }

    /**
     * Both arguments are flat list positions; the .a and .b of d.a(position) serve as section
     * index and item index. A move happens only inside one section and only onto an item (toItem
     * >= 0), and the selection shifts before sorter.moveItem so that moveSelection still reads the
     * old order.
     */
    void swapItems(int fromPosition, int toPosition) {
        int sectionFrom = d.a(fromPosition).a;
        int sectionTo = d.a(toPosition).a;
        int fromItem = d.a(fromPosition).b;
        int toItem = d.a(toPosition).b;

        if (sectionFrom == sectionTo && toItem >= 0) {
            ShoppingListSection customSection = (ShoppingListSection) d.a.get(sectionFrom);
            moveSelection(sectionFrom, fromItem, toItem, fromItem > toItem);
            sorter.moveItem(customSection, fromItem, toItem);
        }
    }

    /**
     * When a(itemHolder) is true, holder.a() shows the expanded arrow; otherwise holder.b() shows
     * the collapsed one.
     */
    public void bindSectionHeader(final ShoppingListEditHeaderViewHolder holder, int position, final com.f.a.b.a_2 itemHolder) {
        final int groupPos = d.a(position).a;
        holder.title.setText(itemHolder.a());

        if (a(itemHolder)) {
            holder.a();
        } else if (!a(itemHolder)) {
            holder.b();
        }

        // The listener is detached before setChecked so that restoring a recycled holder's state
        // does not run a listener and change the selection.
        holder.groupCheckBox.setOnCheckedChangeListener(null);
        holder.groupCheckBox.setChecked(isSelected(groupPos, -1));
        // The section entry is set first and then each item; the per-item calls recount the
        // section, so afterwards the section entry matches isChecked.
        holder.groupCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setItemSelected(groupPos, -1, null, isChecked);
            for (int i = 0; i < itemHolder.d(); i++) {
                setItemSelected(groupPos, i, ((ShoppingListSection) itemHolder).c().get(i), isChecked);
            }
            selectionListener.onSelectionChanged();
        });

        ViewUtils.updateItemView(activity, holder.itemView, sorter.positionOf(d, groupPos, -1), appUtils);
    }

    public void bindListItem(final ShoppingListItemEditViewHolder holder, int groupPos, final com.f.a.b.a_2 itemHolder, int childPos) {
        int parentPos = d.a.indexOf(itemHolder);
        final ShoppingListItem item = (ShoppingListItem) itemHolder.c().get(childPos);
        final int finalParentPos = parentPos;
        final int finalChildPos = childPos;

        bindItem(holder, item);

        holder.chkChecked.setOnCheckedChangeListener(null);
        holder.chkChecked.setChecked(isSelected(finalParentPos, finalChildPos));
        // The new state is the inverse of the stored selection rather than isChecked. Nothing
        // changes while selectionListener is null or the captured section index is past the end of
        // d.a.
        holder.chkChecked.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (selectionListener != null && finalParentPos < d.a.size()) {
                setItemSelected(finalParentPos, finalChildPos, item, !isSelected(finalParentPos, finalChildPos));
                selectionListener.onSelectionChanged();
            }
        });

        // A tap anywhere on the row flips the checkbox, which runs the listener above.
        holder.itemView.setOnClickListener(v -> holder.chkChecked.setChecked(!holder.chkChecked.isChecked()));

        ViewUtils.updateItemView(activity, holder.itemView, sorter.positionOf(d, finalParentPos, finalChildPos), appUtils);
    }

    /** Told when an item is checked off or on. */
    void setItemActionListener(AdapterListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * These overrides forward to the typed bind and create methods; the casts assume this adapter
     * created the holders.
     */
    @Override
    public void a(com.f.a.c.a_2 viewHolder, int position, com.f.a.b.a_2 group, int childIndex) {
        bindListItem((ShoppingListItemEditViewHolder) viewHolder, position, group, childIndex);
    }

    @Override
    public void a(com.f.a.c.b_2 viewHolder, int position, com.f.a.b.a_2 group) {
        bindSectionHeader((ShoppingListEditHeaderViewHolder) viewHolder, position, group);
    }

    @Override
    public com.f.a.c.b_2 b(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    /**
     * Removes each item entry through sorter, skipping section entries, then clears the whole
     * selection and brings the header expansion back in line with updateSectionHeaders before the
     * refresh.
     */
    void deleteSelected() {
        for (ItemSelection entry : selectedItems) {
            if (entry.getItemPosition() >= 0) {
                sorter.removeItem(d.a, entry.getItem(), products);
            }
        }

        selectedItems.clear();

        activity.trackAction(activity.getString(R.string.tracking_action_delete_selected));
        updateSectionHeaders();

        notifyDataSetChanged();
    }

    @Override
    public com.f.a.c.a_2 c(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the live list itself, so callers share state with the adapter.
     */
    List<ItemSelection> getSelectedItems() {
        return selectedItems;
    }

    public ShoppingListEditHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.shopping_list_edit_header_item, parent, false);
        return new ShoppingListEditHeaderViewHolder(view);
    }

    /**
     * Builds a new list of item entries only, so changing it leaves the adapter's selection as it
     * is.
     */
    List<ItemSelection> getCheckedItems() {
        List<ItemSelection> items = getSelectedItems();
        List<ItemSelection> result = new ArrayList<>();
        for (ItemSelection item : items) {
            if (item.getItemPosition() >= 0) {
                result.add(item);
            }
        }
        return result;
    }

    boolean hasSelection() {
        return !selectedItems.isEmpty();
    }

    boolean isEmpty3() {
        return d.a.isEmpty();
    }

    /**
     * Selects everything unless every section entry is already set; in that case it clears
     * everything. Example: with three sections of which two are fully ticked, all is false and
     * every section and item gets selected. With no sections, all stays true, so select-none is
     * tracked and nothing changes.
     */
    void toggleSelectAll() {
        boolean all = true;
        for (int i = 0; i < d.a.size(); i++) {
            if (!isSelected(i, -1)) {
                all = false;
                break;
            }
        }

        boolean isSelect = !all;

        activity.trackAction(isSelect ? activity.getString(R.string.tracking_action_select_all) : activity.getString(R.string.tracking_action_select_none));

        for (int i = 0; i < d.a.size(); i++) {
            setItemSelected(i, -1, null, isSelect);
            for (int j = 0; j < d.a.get(i).d(); j++) {
                setItemSelected(i, j, ((ShoppingListSection) d.a.get(i)).c().get(j), isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sections default to expanded, except the one whose a() equals the done-title string. When
     * sectionChecker's answer differs from a(current) and current.c() is not empty, c() is called
     * with the section's flat position.
     */
    void updateSectionHeaders() {
        for (com.f.a.b.a_2 section : d.a) {
            ShoppingListSection current = (ShoppingListSection) section;
            boolean expanded = !current.a().equals(activity.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE));

            if (sectionChecker.isSectionExpanded(current.a(), expanded) != a(current)) {
                if (!current.c().isEmpty()) {
                    int position = toFlatPosition(d.a.indexOf(current));
                    c(position);
                }
            }
        }
    }

    interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Callers pass the state to fall back on; updateSectionHeaders passes false only for the done
     * section.
     */
    interface SectionStateChecker {
        boolean isSectionExpanded(String sectionId, boolean defaultState);
    }

    static class ShoppingListItemEditViewHolder extends com.f.a.c.a_2 {
        @BindView(R.id.txt_group_header)
        TextView txtGroupHeader;
        @BindView(R.id.img_item_checked)
        AppCompatCheckBox chkChecked;
        @BindView(R.id.product_asterisk)
        TextView productAsterisk;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.thumbnail_container)
        View thumbnailContainer;
        @BindView(R.id.base_price)
        TextView txtBasePrice;
        @BindView(R.id.old_price)
        TextView txtFormerPrice;
        @BindView(R.id.product_price)
        TextView txtPrice;
        @BindView(R.id.product_price_text)
        TextView txtPriceText;
        @BindView(R.id.product_amount)
        TextView productAmount;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_quantity)
        TextView txtQuantity;
        @BindView(R.id.separator_amount)
        View separatorAmount;

        ShoppingListItemEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ShoppingListEditHeaderViewHolder extends com.f.a.c.b_2 {
        @BindView(R.id.txt_section_header)
        TextView title;
        @BindView(R.id.img_group_checked)
        AppCompatCheckBox groupCheckBox;
        @BindView(R.id.section_arrow_collapsed)
        ImageView arrowCollapsed;
        @BindView(R.id.section_arrow_expanded)
        ImageView arrowExpanded;

        ShoppingListEditHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * a() and b() each leave exactly one of the two arrows visible.
         */
        @Override
        public void a() {
            arrowExpanded.setVisibility(View.VISIBLE);
            arrowCollapsed.setVisibility(View.GONE);
        }

        @Override
        public void b() {
            arrowExpanded.setVisibility(View.GONE);
            arrowCollapsed.setVisibility(View.VISIBLE);
        }
    }

}
