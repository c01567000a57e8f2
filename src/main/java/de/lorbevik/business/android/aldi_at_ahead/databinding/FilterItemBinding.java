/*
 * Shows one string, the filter text, in a labelled switch row. setFilterText, also reached through
 * setVariable with id 131, stores the text, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the flags under the lock. When either
 * bit is set, it writes the text into the label and, as the content description, into the switch.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_de.R;

public class FilterItemBinding extends SwitchRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Ids map to slots 3 to 7; slots 0 to 2 are not listed here, and the constructor clears
        // the tags on three views after mapping.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filter_root, 3);
        viewIds.put(R.id.filter_divider, 4);
        viewIds.put(R.id.universal_filter_space, 5);
        viewIds.put(R.id.filter_text, 6);
        viewIds.put(R.id.filter_space, 7);
    }

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    /**
     * Bit 0x1 marks a new filter text and bit 0x2 a full invalidation; the starting -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1;
    @Override
    public void setFilterText(@Nullable String FilterText) {
        // The text may be null; it is handed to the views unchanged on the next rebind.
        this.mFilterText = FilterText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside the lock means a setter that runs during this pass adds
            // its bit to a fresh value and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String filterText = mFilterText;

        // Example: right after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // initial text, null until it is set, is written once.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.switchLabel, filterText);
            // The content description is only applied when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.filterSwitch.setContentDescription(filterText);
            }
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
            // This replaces any pending 0x1, which loses nothing because 0x2 alone passes the same
            // 0x3 mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (SwitchCompat) bindings[2]
                , (View) bindings[5]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.switchLabel.setTag(null);
        this.filterContainer.setTag(null);
        this.filterSwitch.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 131 is the only variable id accepted; any other id returns false so the caller can tell
        // it was not used.
        if (131 == variableId) {
            setFilterText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
