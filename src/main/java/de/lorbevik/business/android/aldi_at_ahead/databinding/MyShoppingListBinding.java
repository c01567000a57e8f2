/*
 * Binds the shopping-list screen: a root ConstraintLayout with an error text, a ViewFlipper, an
 * inner layout, five views found by id and six included child bindings. mapBindings fills a
 * 15-slot array, the private constructor hands the slots to the parent class and registers each
 * child with setContainedBinding. Its own dirty bits 0x1 to 0x20 record changes reported by the
 * six children, and 0x80 marks a full invalidation. executeBindings sets the error text only on
 * 0x80, then runs every child's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to all six children.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText;
import de.lorbevik.business.android.aldi_de.R;

public class MyShoppingListBinding extends AbstractMyShoppingListBinding {

    /**
     * Sized to the 15 slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Includes placed directly in slot 0, the root. The k-th name, k-th slot and k-th layout
        // resource belong together: for example, view_offline_online_bar fills slot 8, which the
        // constructor casts to ViewModelBinding.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"view_free_text_item", "view_my_list_product_item", "view_offline_online_bar"}, new int[]{4, 5, 8}, new int[]{R.layout.view_free_text_item, R.layout.view_my_list_product_item, R.layout.view_offline_online_bar});
        // These two includes sit inside slot 2, the ViewFlipper. The recycler-view layout fills
        // slot 6 and the empty-state layout fills slot 7, so they are the flipper's children.
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"view_my_list_recyclerview", "view_my_shopping_list_empty_state"}, new int[]{6, 7}, new int[]{R.layout.view_my_list_recyclerview, R.layout.view_my_shopping_list_empty_state});
        // The text-limit layout sits inside slot 3, the inner ConstraintLayout, and fills slot 9.
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"view_text_limit_layout"}, new int[]{9}, new int[]{R.layout.view_text_limit_layout});
        // Slots 10 to 14 hold views located only by their id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.search_suggestion, 10);
        // This id comes from the Material Components R class, not the app's own R.
        VIEW_IDS.put(com.google.android.material.R.id.search_mag_icon, 11);
        VIEW_IDS.put(R.id.text_search_view, 12);
        VIEW_IDS.put(R.id.loader, 13);
        VIEW_IDS.put(R.id.item_edit_text, 14);
    }

    /**
     * Unlike the other views, the root layout from slot 0 is kept in a private field here rather
     * than passed to the parent class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 come from the free-text, product-item, text-limit,
     * offline-bar, recycler-view and empty-state children. 0x80 marks a full invalidation. All
     * bits start set.
     */
    private long dirtyFlags = -1L;

    public MyShoppingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));

    }

    private MyShoppingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields, one per included child binding, matching onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[3]
                , (TextImageTextBinding) bindings[7]
                , (ListTextInputEditText) bindings[14]
                , (ViewModelBinding) bindings[8]
                , (AldiLoader) bindings[13]
                , (ViewMyListRecyclerviewBinding) bindings[6]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (TwoTextBinding) bindings[9]
                , (TextView) bindings[12]
                , (MyListItemBinding) bindings[4]
                , (ViewMyListProductItemBinding) bindings[5]
                , (ViewFlipper) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[3]).setTag(null);
        // Registers the child with this binding as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.emptyStateBinding);
        setContainedBinding(this.recyclerViewBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.textLimitBinding);
        setContainedBinding(this.productItemBinding);
        setContainedBinding(this.freeTextBinding);
        setContainedBinding(this.offlineBarBinding);
        this.viewFlipper.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change reported during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation reaches this step. With flags 0x81 the error text is set. With
        // 0x01, only a child change, it is skipped, so the text is set once per invalidateAll.
        if ((dirtyFlags & 0x80) != 0) {
            TextViewBindingAdapter.setText(this.errorText, this.errorText.getResources().getString(R.string.wishlist_snackbar_error));
        }
        // Children are executed after this binding's own views are updated.
        executeBindingsOn(freeTextBinding);
        executeBindingsOn(offlineBarBinding);
        executeBindingsOn(textLimitBinding);
        executeBindingsOn(emptyStateBinding);
        executeBindingsOn(recyclerViewBinding);
        executeBindingsOn(productItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child in turn. The first one with pending work
        // ends the check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (freeTextBinding.hasPendingBindings()) {
            return true;
        }
        if (offlineBarBinding.hasPendingBindings()) {
            return true;
        }
        if (textLimitBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        if (productItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so bits from earlier child changes are
            // dropped. Each child is invalidated directly below instead.
            dirtyFlags = 0x80L;
        }
        freeTextBinding.invalidateAll();
        offlineBarBinding.invalidateAll();
        textLimitBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        recyclerViewBinding.invalidateAll();
        productItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The parent class is updated first, then each included child, so their observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        freeTextBinding.setLifecycleOwner(lifecycleOwner);
        offlineBarBinding.setLifecycleOwner(lifecycleOwner);
        textLimitBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        recyclerViewBinding.setLifecycleOwner(lifecycleOwner);
        productItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot 0 to 5. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onFreeTextChanged((MyListItemBinding) object, fieldId);
            case 1:
                return onProductItemChanged((ViewMyListProductItemBinding) object, fieldId);
            case 2:
                return onTextLimitChanged((TwoTextBinding) object, fieldId);
            case 3:
                return onOfflineBarChanged((ViewModelBinding) object, fieldId);
            case 4:
                return onRecyclerViewChanged((ViewMyListRecyclerviewBinding) object, fieldId);
            case 5:
                return onEmptyStateChanged((TextImageTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id covering all properties, sets bit 0x1 and returns true so a rebind
     * follows. Any other field id is ignored.
     */
    private boolean onFreeTextChanged(MyListItemBinding freeTextBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern as the free-text handler, with bit 0x2 for the product item.
     */
    private boolean onProductItemChanged(ViewMyListProductItemBinding productItemBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onTextLimitChanged(TwoTextBinding textLimitBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 for the offline bar. The remaining handlers use 0x10 and 0x20.
     */
    private boolean onOfflineBarChanged(ViewModelBinding offlineBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onRecyclerViewChanged(ViewMyListRecyclerviewBinding recyclerViewBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onEmptyStateChanged(TextImageTextBinding emptyStateBinding, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setSearchText(@Nullable String searchText) {
        this.searchText = searchText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 135 is the variable id of the search text. Any other id returns false.
        if (135 == variableId) {
            setSearchText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
