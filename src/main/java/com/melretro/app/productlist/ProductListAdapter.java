/*
 * Adapts a flat list of ListItem rows to a RecyclerView. Each row's class picks a view type, the
 * view type picks one of four ViewBuilders, and that builder creates and binds the row's holder.
 * Product actions go to the listener handed to the product builder, and a tap on the annotation
 * row opens the imprint dialog. Item ids come from the rows themselves, with stable ids switched
 * on.
 */
package com.melretro.app.productlist;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.product.model.Product;
import com.melretro.app.product.view.AnnotationBuilder;
import com.melretro.app.product.view.AnnotationItem;
import com.melretro.app.product.view.DividerItem;
import com.melretro.app.product.view.DividerProductBuilder;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.product.view.ListItem;
import com.melretro.app.product.view.ProductListItem;
import com.melretro.app.product.view.ProductViewBuilder;
import com.melretro.app.product.view.SectionBuilder;
import com.melretro.app.product.view.ViewBuilder;

import java.util.List;

/**
 * The rows of a product list: section headers, products, dividers and the annotation row, each
 * built by its ViewBuilder.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ItemViewHolder> {

    /**
     * View type codes. builderFor maps them back to builders, and any code other than these falls
     * to the section builder.
     */
    static final int TYPE_SECTION = 0;
    static final int TYPE_PRODUCT = 1;
    static final int TYPE_ANNOTATION = 2;
    static final int TYPE_DIVIDER = 3;

    /** The holder all row builders create. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * What a product row offers. The product list and the related products name the actions
     * differently; each default hands on to the other names, so an implementation overrides one
     * name of each action.
     */
    public interface ProductActionListener {

        /**
         * onProductClick forwards to openProductDetails, so a listener that overrides either name
         * receives the click; if a listener overrides both, only onProductClick runs unless it
         * calls the other.
         */
        default void onProductClick(String productId, String title, String location) {
            openProductDetails(productId, title, location);
        }

        default void openProductDetails(String productId, String title, String location) {
        }

        /**
         * Unlike the click, this runs both names in order, configureMenuItem then
         * onReminderClicked, each a no-op unless overridden; overriding onAddReminder itself
         * replaces both.
         */
        default void onAddReminder(MenuItem item, Product product) {
            configureMenuItem(item, product);
            onReminderClicked(item, product);
        }

        default void configureMenuItem(MenuItem item, Product product) {
        }

        default void onReminderClicked(MenuItem item, Product product) {
        }

        default void onShareClick(Product product) {
            shareProduct(product);
            onShareClicked(product);
        }

        default void shareProduct(Product product) {
        }

        default void onShareClicked(Product product) {
        }

        /**
         * For example, a listener that overrides only addToShoppingList has it called from this
         * method, after which the no-op onAddToShoppingList runs.
         */
        default void onProductMenuItemClick(Product product) {
            addToShoppingList(product);
            onAddToShoppingList(product);
        }

        default void addToShoppingList(Product product) {
        }

        default void onAddToShoppingList(Product product) {
        }

        default void onHeaderClicked(String categoryId, String categoryName, String productId) {
        }
    }

    private final List<ListItem> items;
    private final SectionBuilder sectionBuilder = new SectionBuilder();
    private final ProductViewBuilder productBuilder;
    private final AnnotationBuilder annotationBuilder = new AnnotationBuilder();
    private final DividerProductBuilder dividerBuilder;

    public ProductListAdapter(Activity activity, List<ListItem> items, ProductActionListener listener,
                              ImprintDialog imprintDialog) {
        this.items = items;
        // The product builder holds the listener and the divider builder holds the activity; the
        // section and annotation builders need neither.
        productBuilder = new ProductViewBuilder(activity, listener);
        dividerBuilder = new DividerProductBuilder(activity);
        // A tap on the annotation row shows the imprint dialog.
        annotationBuilder.setClickListener(imprintDialog::show);
        // Ids come from ListItem.getItemId. Rows built by ListItem.fromProductList carry their
        // index at build time, so their ids are unique within one list.
        setHasStableIds(true);
    }

    private ViewBuilder builderFor(int viewType) {
        switch (viewType) {
            case TYPE_PRODUCT: return productBuilder;
            case TYPE_ANNOTATION: return annotationBuilder;
            case TYPE_DIVIDER: return dividerBuilder;
            default: return sectionBuilder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any ListItem not matched below, such as a SectionItem, is shown as a section header.
        ListItem item = items.get(position);
        if (item instanceof ProductListItem) {
            return TYPE_PRODUCT;
        } else if (item instanceof AnnotationItem) {
            return TYPE_ANNOTATION;
        } else if (item instanceof DividerItem) {
            return TYPE_DIVIDER;
        }
        return TYPE_SECTION;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Calls the createViewHolder name; the ViewBuilder default forwards to onCreateViewHolder,
        // so a builder may override either one.
        return builderFor(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The view type is computed again from the row, so binding picks the same builder that
        // created the holder, as long as the row has not changed.
        builderFor(getItemViewType(position)).bindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Closes an open product menu. */
    public void pause() {
        productBuilder.dismissPopupMenu();
    }
}
