/*
 * Feeds a sectioned shopping list to the com.f.a.c_2 base class, whose d.a collection holds the
 * sections as ShoppingListSection objects. The constructor injects productStore and sectionHelper,
 * then updateData sorts and groups the sections. addItem, moveItem and removeItem edit d.a through
 * sectionHelper, call refreshSections to bring each section's state in line with the
 * SectionExpansionFilter, and then notify the base class. Binding an item row combines the
 * ShoppingListItem with a price built from productsByCode. Taps are forwarded to listeners that
 * are set through package-private setters.
 */
package com.melretro.app.shoppinglist;

import android.app.Activity;
import android.graphics.Paint;
import androidx.appcompat.view.menu.MenuBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.ImageLoader;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.product.model.ProductPrice;
import com.melretro.app.shoppinglist.model.SectionModel;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.utils.ActivityHelper;
import com.melretro.app.utils.MenuItemClickListener;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.image.ImageViewTarget;
import com.bumptech.glide.GenericTransitionOptions;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * All listener fields start null and are filled by the setters. Item and check taps test for null
 * when the click happens, while the menu and annotation paths call their listener directly.
 */
public class ShoppingListAdapter extends com.f.a.c_2 {
    /**
     * Both injected fields are filled inside the constructor by AppInjector; productStore turns a
     * unit and ProductInfo into a ProductPrice for items that have a product code.
     */
    @Inject
    ProductRepository productStore;
    @Inject
    ShoppingListMapper sectionHelper;
    private final Activity activity;
    private final LayoutInflater inflater;
    private ItemCheckListener checkListener;
    private ItemClickListener itemClickListener;
    private ItemMenuListener menuListener;
    private AnnotationClickListener annotationListener;
    /**
     * Set by updateData; it selects the sort used there and is passed on to addSection when
     * moveItem reinserts a section.
     */
    private boolean hasKnownProducts;
    /**
     * Replaced on each updateData and may be null; addItem passes it to attachProduct, and
     * bindProduct looks prices up in it.
     */
    private Map<String, ProductInfo> productsByCode;
    private final SectionExpansionFilter sectionFilter;
    /**
     * The last menu opened by showItemMenu, kept so dismissItemMenu can close it; dismissing does
     * not reset it.
     */
    private androidx.appcompat.view.menu.MenuPopupHelper popupMenu;


    ShoppingListAdapter(Activity activity, SectionExpansionFilter sectionFilter, Map<String, ProductInfo> productsByCode,
                        List<ShoppingListSection> groupHeaders) {
        super(groupHeaders);
        this.activity = activity;
        this.sectionFilter = sectionFilter;
        // Injection has to come before updateData, which calls sectionHelper and would otherwise
        // dereference a null field.
        AppInjector.getComponent().inject(this);
        updateData(productsByCode, groupHeaders);
        // Only createItemViewHolder uses this inflater; b() inflates from the parent's context
        // instead.
        this.inflater = LayoutInflater.from(activity);
    }


    private void bindAsterisk(ProductPrice price, ShoppingListItemViewHolder vh, boolean checked) {
        // isAsterisk() is a Boolean, so null counts as false: null or FALSE hides the asterisk,
        // while TRUE shows it and marks it selected when the item is checked.
        if (price.isAsterisk() == null || !price.isAsterisk()) {
            vh.productAsterisk.setVisibility(View.GONE);
        } else {
            vh.productAsterisk.setVisibility(View.VISIBLE);
            vh.productAsterisk.setSelected(checked);
        }
    }


    private void bindSeparator(ShoppingListItemViewHolder vh, ProductPrice price, ShoppingListItem item) {
        // The separator is hidden when there is no amount, or when the item's market matches the
        // id held in R.string.marketid_hungary; otherwise it is shown and its selected state
        // follows the checked flag.
        if (TextUtils.isEmpty(price.getAmount()) || item.isMarket(activity.getString(R.string.marketid_hungary))) {
            vh.separatorAmount.setVisibility(View.GONE);
        } else {
            vh.separatorAmount.setVisibility(View.VISIBLE);
            vh.separatorAmount.setSelected(item.isChecked());
        }
    }


    private void bindPrices(ShoppingListItemViewHolder vh, ProductPrice price, boolean checked) {
        // All four price lines receive the same checked flag, so they share the item's checked
        // styling.
        ActivityHelper.applyText(vh.txtPriceText, price.getPriceText(), checked);
        ActivityHelper.applyText(vh.txtBasePrice, price.getBasePrice(), checked);
        ActivityHelper.applyText(vh.txtFormerPrice, price.getFormerPrice(), checked);
        ActivityHelper.applyText(vh.txtPrice, price.getPrice(), checked);

        // The bitwise OR adds strike-through and keeps any other paint flags already set on the
        // view.
        if (!TextUtils.isEmpty(price.getFormerPrice())) {
            vh.txtFormerPrice.setPaintFlags(vh.txtFormerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * Every step reads item.isChecked(), so rebinding after a toggle restyles the whole row.
     */
    private void bindItem(ShoppingListItemViewHolder vh, ShoppingListItem item) {
        bindTitle(item, vh);
        bindProduct(item, vh);
        bindClicks(item, vh);
        vh.btnMore.setSelected(item.isChecked());
        vh.chkDone.setSelected(item.isChecked());
        bindThumbnail(item, vh);
        bindAlpha(item, vh);
        bindGroupHeader(item, vh);
    }


    private void bindAmount(ShoppingListItemViewHolder vh, ShoppingListItem item, ProductPrice price) {
        ActivityHelper.applyText(vh.productAmount, price.getAmount(), item.isChecked());
    }


    private void bindGroupHeader(ShoppingListItem item, ShoppingListItemViewHolder vh) {
        // Only checked rows show a group header. Unchecked rows hide it, so a holder reused from a
        // checked row does not keep its old header.
        if (item.isChecked()) {
            String headerText;

            // Custom items get the fixed custom title. Product items use the product's section
            // title and fall back to its name when that is empty; for example, an empty section
            // title with the name "Milk" shows "Milk".
            if (item.isCustom()) {
                headerText = activity.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE);
            } else {
                headerText = item.getProduct().getSectionTitle();

                if (TextUtils.isEmpty(headerText)) {
                    headerText = item.getProduct().getName();
                }
            }

            vh.txtGroupHeader.setText(headerText);
            vh.txtGroupHeader.setVisibility(View.VISIBLE);
        } else {
            vh.txtGroupHeader.setVisibility(View.GONE);
        }
    }


    /**
     * c() supplies the section's item list here. When that list becomes empty, the section leaves
     * d.a and refreshSections runs over the remaining sections. Callers still notify the base
     * class themselves.
     */
    private void removeFromSection(ShoppingListItem item, ShoppingListSection section) {
        section.c().remove(item);

        if (section.c().isEmpty()) {
            d.a.remove(section);
            refreshSections();
        }
    }


    /**
     * Stores the map, picks the order of the sections, groups them, then redraws everything.
     */
    private void updateData(Map<String, ProductInfo> productsByCode, List<ShoppingListSection> groupHeaders) {
        this.productsByCode = productsByCode;
        hasKnownProducts = sectionHelper.hasKnownProducts(productsByCode);

        // With known products the known-product sort is used. Without them, an empty list is left
        // as is and any other list goes through sortByDefault.
        if (hasKnownProducts) {
            sectionHelper.sortByKnownProducts(groupHeaders);
        } else if (!groupHeaders.isEmpty()) {
            sectionHelper.sortByDefault(groupHeaders);
        }

        // Grouping runs on d.a, not on the groupHeaders argument.
        sectionHelper.groupSections(d.a);
        notifyDataSetChanged();
    }


    private boolean isDoneSection(ShoppingListSection header) {
        // A section counts as done only if a() equals the localized done title, so every done
        // check depends on that string resource.
        return header.a().equals(activity.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE));
    }


    private void showItemMenu(ShoppingListItemViewHolder vh, final ShoppingListItem item) {
        // Items without a product code get the menu variant without product entries.
        int menuRes = (TextUtils.isEmpty(item.getProductCode()))
            ? R.menu.popup_shoppinglist_item_without_product
            : R.menu.popup_shoppinglist_item_with_product;

        this.popupMenu = PopupMenus.show(activity, menuRes, vh.productInfoAnchor, new MenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuBuilder menu, MenuItem menuItem) {
                // Only menu_item_delete becomes a delete request; every other entry becomes
                // onActionRequested. Returning true marks each click as handled.
                switch (menuItem.getItemId()) {
                    case R.id.menu_item_delete:
                        menuListener.onDeleteRequested(item);
                        break;

                    default:
                        menuListener.onActionRequested(item);
                        break;
                }

                return true;
            }
        });
    }


    /**
     * Items without a product code build their price from the item itself. Items with a code need
     * productsByCode; while that map is null or yields no price, the price, amount, asterisk and
     * separator views are cleared.
     */
    private void bindProduct(ShoppingListItem item, ShoppingListItemViewHolder vh) {
        ProductPrice price;

        if (TextUtils.isEmpty(item.getProductCode())) {
            price = ProductPrice.fromItem(item);
        } else {
            // Whatever createPrice returns is used as is; a null result takes the clearing branch
            // below, just like a null map.
            price = (productsByCode != null)
                ? productStore.createPrice(item.getUnit(), productsByCode.get(item.getProductCode()))
                : null;
        }

        if (price != null) {
            bindAmount(vh, item, price);
            bindPrices(vh, price, item.isChecked());
            bindAsterisk(price, vh, item.isChecked());
            bindSeparator(vh, price, item);
        } else {
            // Every priced view is cleared here because a holder bound earlier to another item
            // would otherwise keep that item's prices and markers.
            vh.productAmount.setText(null);
            vh.txtPriceText.setText(null);
            vh.txtBasePrice.setText(null);
            vh.txtFormerPrice.setText(null);
            vh.txtPrice.setText(null);
            vh.productAsterisk.setVisibility(View.GONE);
            vh.separatorAmount.setVisibility(View.GONE);
        }
    }


    private void bindTitle(ShoppingListItem item, ShoppingListItemViewHolder vh) {
        // The quantity always gets unchecked styling (false), unlike the title, which follows the
        // checked state.
        ActivityHelper.applyStyledText(vh.txtTitle, item.getTitle(), item.isChecked(), true);
        ActivityHelper.applyText(vh.txtQuantity, String.valueOf(item.getQuantity()), false);
    }


    private ShoppingListSection findDoneSection() {
        ShoppingListSection result = null;

        // The scan runs in d.a order and the first section whose title matches wins; null means no
        // done section exists yet.
        for (com.f.a.b.a_2 header : d.a) {
            ShoppingListSection section = (ShoppingListSection) header;

            if (isDoneSection(section)) {
                result = section;
                break;
            }
        }

        return result;
    }


    private void bindThumbnail(ShoppingListItem item, ShoppingListItemViewHolder vh) {
        if (!item.hasThumbnail()) {
            vh.thumbnailContainer.setVisibility(View.GONE);
        } else {
            vh.thumbnailContainer.setVisibility(View.VISIBLE);
            // When the item has no product, the URL is null. The same fallback drawable serves as
            // both placeholder and error image.
            String imageUrl = (item.getProduct() != null) ? item.getProduct().getImageUrl() : null;

            ImageLoader.with(activity)
                .load(imageUrl)
                .transition(GenericTransitionOptions.with(R.anim.fade_alpha_in))
                .placeholder(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .into(ImageViewTarget.create(vh.thumbnail));
        }
    }


    private int toFlatPosition(int itemPosition) {
        // refreshSections passes a section's index in d.a and hands the result to c(); the other
        // three arguments are fixed.
        return d.a(com.f.a.b.c_2.obtain(2, itemPosition, -1, -1));
    }


    private void bindAlpha(ShoppingListItem item, ShoppingListItemViewHolder vh) {
        // Checked items fade their thumbnail to 40% opacity; unchecked items reset it to full
        // opacity, which also matters for reused holders.
        vh.thumbnail.setAlpha((item.isChecked()) ? 0.4f : 1.0f);
    }


    private void bindClicks(final ShoppingListItem item, final ShoppingListItemViewHolder vh) {
        // Listeners are re-attached on each bind so the lambdas capture the item this holder now
        // shows. The item and check listener fields are read when the click happens, so listeners
        // set after binding still receive clicks.
        vh.productInfoContainer.setOnClickListener(v -> showItemMenu(vh, item));
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(item);
        });
        vh.chkDoneContainer.setOnClickListener(v -> {
            if (checkListener != null) checkListener.onCheckChanged(item);
        });
    }


    @Override
    public int a(int flatPosition, com.f.a.b.a_2 group) {
        ShoppingListSection header = (ShoppingListSection) group;
        // A collapsed section gets type 4 and any other section gets type 3; b() uses the header
        // layout only for 3 and the annotation layout for 4.
        return (header.isCollapsed()) ? 4 : 3;
    }


    public ShoppingListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every item row uses shopping_list_item, whatever the viewType.
        View v = inflater.inflate(R.layout.shopping_list_item, parent, false);
        return new ShoppingListItemViewHolder(v);
    }


    public void bindViewHolder(ShoppingListItemViewHolder viewHolder, int section, com.f.a.b.a_2 itemPosition, int itemIndex) {
        // The group argument is the section itself: c() gives its items, and itemIndex picks the
        // one to bind.
        bindItem(viewHolder, (ShoppingListItem) itemPosition.c().get(itemIndex));
    }


    @Override
    public void a(com.f.a.c.a_2 viewHolder, int section, com.f.a.b.a_2 itemPosition, int itemIndex) {
        // Entry point from the base class; it only narrows the holder to this adapter's item type.
        bindViewHolder((ShoppingListItemViewHolder) viewHolder, section, itemPosition, itemIndex);
    }


    public void dismissItemMenu() {
        if (popupMenu != null) {
            PopupMenus.dismiss(popupMenu);
        }
    }


    void setCheckListener(ItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }


    void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    void setMenuListener(ItemMenuListener menuListener) {
        this.menuListener = menuListener;
    }


    /**
     * annotationListener is invoked without a null check when an annotation is tapped, so it has
     * to be set before such rows can be clicked.
     */
    void setAnnotationListener(AnnotationClickListener annotationListener) {
        this.annotationListener = annotationListener;
    }


    void addItem(ShoppingListItem item) {
        // attachProduct receives the current sections and product map; afterwards the expansion
        // states are realigned and the list is redrawn.
        sectionHelper.attachProduct(d.a, item, productsByCode);
        refreshSections();
        notifyDataSetChanged();
    }


    @Override
    public void a(com.f.a.c.b_2 vh, int section, com.f.a.b.a_2 sectionHeader) {
        // Any type other than 3 is treated as an annotation row and only gets a click listener;
        // type 3 gets the section title and arrow state.
        if (getItemViewType(section) != 3) {
            AnnotationViewHolder avh = (AnnotationViewHolder) vh;
            avh.annotation.setOnClickListener(v -> {
                annotationListener.onClick();
            });
        } else {
            ShoppingListHeaderViewHolder svh = (ShoppingListHeaderViewHolder) vh;
            svh.title.setText(sectionHeader.a());

            // When a(sectionHeader) is true, b() shows the expanded arrow; when it is false, a()
            // shows the collapsed arrow.
            if (a(sectionHeader)) {
                svh.b();
            } else if (!a(sectionHeader)) {
                svh.a();
            }
        }
    }


    @Override
    public boolean a(int viewType) {
        // Both section types, 3 and 4, pass this check; any other type returns false.
        return viewType == 4 || viewType == 3;
    }


    @Override
    public com.f.a.c.b_2 b(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType != 3) {
            return new AnnotationViewHolder(layoutInflater.inflate(R.layout.annotation_item, parent, false));
        } else {
            return new ShoppingListHeaderViewHolder(layoutInflater.inflate(R.layout.shopping_list_header_item, parent, false));
        }
    }


    /**
     * Moves an item between its section and the done section. From any other section it goes to
     * done; from done it goes back to a matching section, which is created when missing.
     */
    void moveItem(ShoppingListItem item) {
        ShoppingListSection sections;

        ShoppingListSection currentSection = sectionHelper.findCurrentSection(item, d.a);

        // Items not found in any section are ignored without a redraw.
        if (currentSection == null) {
            return;
        }

        // Removing first may drop the old section from d.a if it becomes empty; after that,
        // currentSection is only used for its title.
        removeFromSection(item, currentSection);

        if (!isDoneSection(currentSection)) {
            sections = findDoneSection();

            // A new done section starts empty with a sort value of 0, and it reaches d.a only
            // through addSection below.
            if (sections == null) {
                sections = new ShoppingListSection(
                    new SectionModel(
                        activity.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE),
                        0,
                        new ArrayList<>()
                    ),
                    false
                );
            }
        } else {
            // When leaving done, sectionHelper's matching section is reused if one exists.
            // Otherwise a new one is built: with the custom title when there is no product, or
            // with the product name and the product date in milliseconds, using 0 when there is no
            // date.
            sections = sectionHelper.findMatchingSection(item, d.a);

            if (sections == null) {
                Product product = item.getProduct();

                if (product == null) {
                    sections = new ShoppingListSection(
                        new SectionModel(
                            activity.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE),
                            0,
                            new ArrayList<>()
                        ),
                        false
                    );
                } else {

                    if (product.getDate() == null) {
                        sections = new ShoppingListSection(
                            new SectionModel(
                                product.getName(),
                                0,
                                new ArrayList<>()
                            ),
                            false
                        );
                    } else {
                        sections = new ShoppingListSection(
                            new SectionModel(
                                product.getName(),
                                product.getDate().getTime(),
                                new ArrayList<>()),
                            false
                        );
                    }
                }
            }
        }

        // The sort order is reset to 0 before the item is added and sortItems runs on the target
        // section.
        item.setSortOrder(0);
        sections.c().add(item);
        sectionHelper.sortItems(sections);
        // addSection returns the list that replaces d.a, so a newly built section only becomes
        // part of the adapter here.
        d.a = sectionHelper.addSection(d.a, sections, hasKnownProducts);
        // Example: checking the only item of a section empties that section, so removeFromSection
        // drops it and refreshes once; the item then lands in done, and this call refreshes again
        // before the redraw.
        refreshSections();
        notifyDataSetChanged();
    }


    /**
     * Takes the item out of its section; a section left empty is dropped.
     */
    void removeItem(ShoppingListItem item) {
        ShoppingListSection section = sectionHelper.findCurrentSection(item, d.a);
        // An item that is in no section changes nothing and triggers no redraw.
        if (section != null) {
            removeFromSection(item, section);
            notifyDataSetChanged();
        }
    }


    boolean isListEmpty() {
        // Becomes true once removeFromSection has dropped the last section.
        return d.a.isEmpty();
    }


    @Override
    public com.f.a.c.a_2 c(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    void refreshSections() {
        // Toggles every non-empty section whose expansion state differs from the filter's choice.
        for (com.f.a.b.a_2 holder : d.a) {
            ShoppingListSection section = (ShoppingListSection) holder;

            // The second argument to shouldExpand is false only for the done section; its result
            // is compared with a(section).
            if (sectionFilter.shouldExpand(section.a(), !isDoneSection(section)) != a((com.f.a.b.a_2) section)) {
                if (section.c().isEmpty()) {
                    continue;
                }

                // The position passed to c() is derived from the section's index in d.a through
                // toFlatPosition.
                c(toFlatPosition(d.a.indexOf(section)));
            }
        }
    }


    /**
     * refreshSections calls this with each section's title, passing false only for the done
     * section.
     */
    interface SectionExpansionFilter {
        boolean shouldExpand(String sectionName, boolean hasCheckedItems);
    }


    /**
     * Called when a row's done container is tapped.
     */
    interface ItemCheckListener {
        void onCheckChanged(ShoppingListItem item);
    }


    /**
     * Called when the annotation text is tapped.
     */
    interface AnnotationClickListener {
        void onClick();
    }


    /**
     * Called when a row's itemView is tapped.
     */
    interface ItemClickListener {
        void onItemClick(ShoppingListItem item);
    }


    /**
     * Receives the entry chosen in an item's popup menu: a delete request or any other action.
     */
    interface ItemMenuListener {
        void onDeleteRequested(ShoppingListItem item);

        void onActionRequested(ShoppingListItem item);
    }


    /**
     * Row used for every section type other than 3; ButterKnife.bind fills the annotation field.
     */
    static class AnnotationViewHolder extends com.f.a.c.b_2 {
        @BindView(R.id.txt_annotation)
        TextView annotation;


        AnnotationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * a() and b() switch the two arrows so that exactly one of them is visible.
     */
    static class ShoppingListHeaderViewHolder extends com.f.a.c.b_2 {
        @BindView(R.id.section_arrow_collapsed)
        ImageView arrowCollapsed;
        @BindView(R.id.section_arrow_expanded)
        ImageView arrowExpanded;
        @BindView(R.id.txt_section_header)
        TextView title;


        ShoppingListHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void a() {
            arrowExpanded.setVisibility(View.GONE);
            arrowCollapsed.setVisibility(View.VISIBLE);
        }


        @Override
        public void b() {
            arrowExpanded.setVisibility(View.VISIBLE);
            arrowCollapsed.setVisibility(View.GONE);
        }
    }


    /**
     * Views of one item row; bindItem and its helpers write them on each bind, and
     * productInfoAnchor serves only as the anchor for the popup menu.
     */
    static class ShoppingListItemViewHolder extends com.f.a.c.a_2 {
        @BindView(R.id.C1_product_info)
        ImageView btnMore;
        @BindView(R.id.img_item_done)
        ImageView chkDone;
        @BindView(R.id.img_item_done_container)
        ViewGroup chkDoneContainer;
        @BindView(R.id.product_amount)
        TextView productAmount;
        @BindView(R.id.product_asterisk)
        TextView productAsterisk;
        @BindView(R.id.product_info_anchor)
        View productInfoAnchor;
        @BindView(R.id.product_info_container)
        LinearLayout productInfoContainer;
        @BindView(R.id.separator_amount)
        View separatorAmount;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.thumbnail_container)
        View thumbnailContainer;
        @BindView(R.id.base_price)
        TextView txtBasePrice;
        @BindView(R.id.old_price)
        TextView txtFormerPrice;
        @BindView(R.id.txt_group_header)
        TextView txtGroupHeader;
        @BindView(R.id.product_price)
        TextView txtPrice;
        @BindView(R.id.product_price_text)
        TextView txtPriceText;
        @BindView(R.id.txt_quantity)
        TextView txtQuantity;
        @BindView(R.id.txt_title)
        TextView txtTitle;


        ShoppingListItemViewHolder(View itemView) {
            super(itemView);
            // The required lookups fail here if shopping_list_item lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
