/*
 * Binds a ConstraintLayout row holding a text label and an arrow icon to two Boolean variables,
 * selected and enabled. Each setter stores its value in an inherited field, sets one bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later reads and clears
 * those bits under the same lock and updates only the views whose bits were set. Selected drives
 * the root's visibility flag, and enabled drives both the root's clickability and the label's
 * enabled state.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class ArrowToggleBinding extends ViewSortingBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow icon is found by its id and lands in slot 2 of the three-slot array from
        // mapBindings. Slot 0 is the root, and slot 1, the label, is not listed here.
        sViewsWithIds.put(R.id.arrow_icon, 2);
    }

    public ArrowToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ArrowToggleBinding(DataBindingComponent bindingComponent, View root,  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, as is also done for the label
        // below.
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used by executeBindings, since 0x4 & 0x5 and 0x4
                // & 0x6 are nonzero, so a full invalidation reapplies visibility, clickability and
                // the label state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 141 is the same id setSelected passes to notifyPropertyChanged; an id other than 141
        // or 38 makes the method return false without storing anything.
        if (141 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (38 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            // Only bit 0x1 is set: after setSelected alone, executeBindings sees 0x1 & 0x6 == 0
            // and leaves clickability and the label untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs after this point
            // marks a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = isSelected;
        java.lang.Boolean enabled = this.enabled;
        long dirtyFlagsAnd0x5L = dirtyFlags & 0x5L;
        boolean javaLangBooleanEnabledSafeUnbox = false;
        // safeUnbox turns a null Boolean into false, so a null selected still gives a definite
        // visibility value.
        boolean javaLangBooleanSelectedSafeUnbox = dirtyFlagsAnd0x5L != 0 ? ViewDataBinding.safeUnbox(selected) : false;
        long dirtyFlagsAnd0x6L = dirtyFlags & 0x6L;
        if (dirtyFlagsAnd0x6L != 0) {
            javaLangBooleanEnabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
        }
        if (dirtyFlagsAnd0x5L != 0) {
            LayoutBindingAdapters.setVisibilityFlag(this.mboundView0, javaLangBooleanSelectedSafeUnbox);
        }
        if (dirtyFlagsAnd0x6L != 0) {
            this.mboundView0.setClickable(javaLangBooleanEnabledSafeUnbox);
            this.label.setEnabled(javaLangBooleanEnabledSafeUnbox);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
