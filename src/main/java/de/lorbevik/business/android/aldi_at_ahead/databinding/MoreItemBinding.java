/*
 * Shows a navigation menu item's title in the label view. setNavigationItem, reached directly or
 * through setVariable with id 140, stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * and when either bit is set reads the title from the item and writes it to the label. Icons and
 * the divider are only located, never bound.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_de.R;

public class MoreItemBinding extends NavigationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The label in slot 1 has no entry here; like the root it is found by its binding tag,
        // which the constructor later clears.
        viewsWithIds.put(R.id.more_icon, 2);
        viewsWithIds.put(R.id.arrow_icon, 3);
        viewsWithIds.put(R.id.more_item_divider, 4);
    }

    /**
     * -1 keeps every bit set until invalidateAll narrows it to 0x2 in the constructor.
     */
    private long dirtyFlags = -1L;

    public MoreItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public void setNavigationItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both causes stay recorded until the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        // 140 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets bits for the next pass rather than having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String navigationItemTitle = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem navigationItem = this.navigationItem;

        // 0x3 covers bit 0x1 (item changed) and 0x2 (invalidateAll); after construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the label is set on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the title stays null and the label is set with null text.
            if (navigationItem != null) {
                // read navigationItem.title
                navigationItemTitle = navigationItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The second check uses the same mask, so the label is written only when the title was
            // read.
            TextViewBindingAdapter.setText(this.label, navigationItemTitle);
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
            // Assignment rather than OR, so any earlier bits are replaced by 0x2, which the 0x3
            // mask still catches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 140 is handled; any other id returns false and leaves the item unchanged.
        if (140 == variableId) {
            setNavigationItem((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.NavigationMenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private MoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, so slot 3 comes first and the
        // root (slot 0) is second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // container and label are the two views placed by tag, so only their tags are cleared.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
