/*
 * Concrete binding for a linear-layout tile with a title, a card, a subtitle, a divider and an
 * included button layout whose binding serves as the expandable header. This class adopts that
 * included binding as a child and forwards invalidation, pending checks, the lifecycle owner and
 * each rebind pass to it. The tile binds no data itself; its bits only record invalidation (0x2)
 * or a header change (0x1).
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class ContentTileBinding extends ExpandableCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the view in slot 0, and its binding, built from the
        // content_tile_button layout, fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"content_tile_button"},
                new int[] {2},
                new int[] {R.layout.content_tile_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    private long mDirtyFlags = -1L;

    public ContentTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the included header, the only id
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ContentTileButtonBinding) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]);
        this.contentLayout.setTag(null);
        // Links the header to this binding so the header's rebind requests go through this one.
        setContainedBinding(this.expandableHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the header so its views are rebound on the next pass, not only this
        // binding's.
        expandableHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with work waiting counts as pending even when this binding's flags are clear.
        if (expandableHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandableHeader(fieldId);
        }
        return false;
    }

    private boolean onChangeExpandableHeader(int fieldId) {
        // Only field id 0 sets 0x1 and returns true, asking for a rebind; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandableHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings whatever the flags held, so a header change is
        // applied in the same pass.
        executeBindingsOn(expandableHeader);
    }
}
