/*
 * Displays a list entry from a MyListProductDetail: its label goes into the title text, and its
 * expanded state decides whether the delete icon is visible. setItem registers the item as an
 * observable at local id 0, stores it and sets bit 0x1. When the item later reports field 0,
 * onFieldChange routes to onItemChanged, which sets the same bit; invalidateAll sets bit 0x2.
 * executeBindings reads the item once per pass and, when either bit is set, pushes both values to
 * the views. A null item gives a null title and a hidden icon.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail;
import de.lorbevik.business.android.aldi_de.R;

public class FreeTextItemBinding extends MyListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // These are slot indexes for views reached by id; the array is sized 9 so that index 8
        // fits.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.child_view, 3);
        viewIds.put(R.id.start_guidline, 4);
        viewIds.put(R.id.end_guideline, 5);
        viewIds.put(androidx.appcompat.R.id.checkbox, 6);
        viewIds.put(R.id.freeText_image, 7);
        viewIds.put(R.id.bottom_space1, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FreeTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 8 is the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    /**
     * Only field id 0 marks the item dirty; any other field id returns false, so no rebind is
     * requested for it.
     */
    private boolean onItemChanged(MyListProductDetail item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MyListProductDetail Item) {
        // Registration comes before storing the field, so that changes on the new item reach
        // onFieldChange and the previously registered item no longer does.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemGetLabel = null;
        boolean itemExpanded = false;
        // 0 equals View.VISIBLE, which is kept when the item is expanded.
        int itemExpandedViewGone = 0;
        MyListProductDetail item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // With a null item, itemExpanded stays false and the label stays null.
                itemExpanded = item.isExpanded();
                itemGetLabel = item.getLabel();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemExpanded) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the image is only shown while the item is expanded
            if (!itemExpanded) {
                // Example: isExpanded() false gives GONE, true leaves 0 (VISIBLE), and a null item
                // counts as not expanded and so also gives GONE.
                itemExpandedViewGone = View.GONE;
            }
        }
        // The same 0x3 mask is used, so the views are only touched in passes where an item change
        // or a full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemGetLabel);
            this.deleteIcon.setVisibility(itemExpandedViewGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private FreeTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; local id 0 holds the item, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (Space) bindings[8]
                , (AppCompatCheckBox) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (Guideline) bindings[4]
                , (ImageView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteIcon.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks from the item at local id 0; returning true tells the library
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onItemChanged((de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 140 is the only accepted id; a value that is not a MyListProductDetail makes the cast
        // throw ClassCastException.
        if (140 == variableId) {
            setItem((de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
