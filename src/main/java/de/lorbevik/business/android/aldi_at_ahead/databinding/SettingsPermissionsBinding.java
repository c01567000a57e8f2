/*
 * Binds the settings permissions screen: a NestedScrollView root holding a LinearLayout with five
 * included rows, each a ViewRowTitleNextBinding. On a full invalidation (bit 0x20) each row gets
 * its label from string resources, and every row then runs its own bindings. Bits 0x1 to 0x10
 * record changes reported by the rows but trigger no work here. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to all five rows, always in the order row1, row2, row5, row3,
 * row4.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class SettingsPermissionsBinding extends AbstractSettingsPermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // All five includes use the same row layout and sit inside slot 1, the LinearLayout. They
        // fill slots 2 to 6.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_row_title_next", "view_row_title_next", "view_row_title_next", "view_row_title_next", "view_row_title_next"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next});
        // No views are located by id alone, so there is no id map.
        VIEW_IDS = null;
    }

    /**
     * The root scroll view (slot 0) and the row container (slot 1) are kept in private fields. The
     * rows are handed to the parent class.
     */
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout rowsContainer;
    /**
     * All bits start set. The constructor's invalidateAll narrows them to 0x20.
     */
    private long dirtyFlags = -1L;

    public SettingsPermissionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the scroll view, the container and the five rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_IDS));

    }

    private SettingsPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields, one per row, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (ViewRowTitleNextBinding) bindings[2]
                , (ViewRowTitleNextBinding) bindings[3]
                , (ViewRowTitleNextBinding) bindings[5]
                , (ViewRowTitleNextBinding) bindings[6]
                , (ViewRowTitleNextBinding) bindings[4]
        );
        // Each row is registered with this binding as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.row1);
        setContainedBinding(this.row2);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rowsContainer = (LinearLayout) bindings[1];
        this.rowsContainer.setTag(null);
        setContainedBinding(this.row3);
        setContainedBinding(this.row4);
        setContainedBinding(this.row5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Labels are set only on a full invalidation. With flags 0x24 all five labels are set.
        // With 0x04, only a row change, they are skipped.
        if ((dirtyFlags & 0x20) != 0) {
            // Strings are resolved through the root view's resources, so they follow that
            // context's configuration.
            this.row1.setDescription(this.getRoot().getResources().getString(R.string.settingspreferences_favouritestore_label));
            this.row2.setDescription(this.getRoot().getResources().getString(R.string.settingspreferences_languageselection_label));
            this.row3.setDescription(this.getRoot().getResources().getString(R.string.permissions_newslink_label));
            this.row4.setDescription(this.getRoot().getResources().getString(R.string.permissions_onetrustlink_label));
            this.row5.setDescription(this.getRoot().getResources().getString(R.string.permissions_pushtitle_label));
        }
        // Each row runs its own binding pass after its label has been set above.
        executeBindingsOn(row1);
        executeBindingsOn(row2);
        executeBindingsOn(row5);
        executeBindingsOn(row3);
        executeBindingsOn(row4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (row1.hasPendingBindings()) {
            return true;
        }
        if (row2.hasPendingBindings()) {
            return true;
        }
        if (row5.hasPendingBindings()) {
            return true;
        }
        if (row3.hasPendingBindings()) {
            return true;
        }
        if (row4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, dropping earlier row bits. Every row is
            // invalidated directly below.
            dirtyFlags = 0x20L;
        }
        row1.invalidateAll();
        row2.invalidateAll();
        row5.invalidateAll();
        row3.invalidateAll();
        row4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        row1.setLifecycleOwner(lifecycleOwner);
        row2.setLifecycleOwner(lifecycleOwner);
        row5.setLifecycleOwner(lifecycleOwner);
        row3.setLifecycleOwner(lifecycleOwner);
        row4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order row1, row2, row5, row3, row4, not the row numbers. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onRow1Changed((ViewRowTitleNextBinding) object, fieldId);
            case 1:
                return onRow2Changed((ViewRowTitleNextBinding) object, fieldId);
            case 2:
                return onRow5Changed((ViewRowTitleNextBinding) object, fieldId);
            case 3:
                return onRow3Changed((ViewRowTitleNextBinding) object, fieldId);
            case 4:
                return onRow4Changed((ViewRowTitleNextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the all-properties id, sets the row's bit and asks for a rebind.
     */
    private boolean onRow1Changed(ViewRowTitleNextBinding row1, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onRow2Changed(ViewRowTitleNextBinding row2, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * row5 owns bit 0x4 because of its local id 2. The bits follow the registration order, not the
     * row number.
     */
    private boolean onRow5Changed(ViewRowTitleNextBinding row5, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onRow3Changed(ViewRowTitleNextBinding row3, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onRow4Changed(ViewRowTitleNextBinding row4, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing any value.
        return true;
    }

}
