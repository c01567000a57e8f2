/*
 * Shows a catalog attribute's name and value in two text views. setCatalogItem stores the
 * attribute and sets bit 0x1, which is also the only bit invalidateAll sets. executeBindings
 * clears the flags under the lock and then always writes both texts, whatever bits were set, using
 * null when no attribute is held. setVariable rejects every id and no field is observed, so the
 * attribute changes only through setCatalogItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_de.R;

/**
 * The nutrition row of a recipe (view_recipe_nutrition_item): the attribute's name and value, and
 * the divider below them, as the CatalogItemBinding that the nutrition list binds.
 */
public class ViewRecipeNutritionItemBinding extends CatalogItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are filled by id. Slot 0 is the root, and the constructor clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.price_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    /**
     * The constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewRecipeNutritionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewRecipeNutritionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, with the divider from slot 3 first,
        // not the slot order.
        super(bindingComponent, root, 0, (View) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCatalogItem(@Nullable CatalogAttribute catalogItem) {
        this.catalogItem = catalogItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after each setCatalogItem or
            // invalidateAll call until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being tested, because every pass rewrites both texts.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null attribute gives both text views null text, which a TextView shows as empty.
        titleText.setText(catalogItem == null ? null : catalogItem.getName());
        priceText.setText(catalogItem == null ? null : catalogItem.getValue());
    }
}
