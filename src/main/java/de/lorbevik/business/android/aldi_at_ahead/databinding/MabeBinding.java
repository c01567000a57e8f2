/*
 * Writes a SubcategoryViewModel's name into the title of a layout made of a title and a divider.
 * There are two construction paths. The public one maps a two-root merge layout, tags both roots
 * and invalidates. The protected one only passes views from a subclass, which must tag and
 * invalidate itself. setMabeViewModel sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings acts on either.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;

/**
 * Binding of view_pdp_button, a merge layout with two roots: the title (slot 0) and the divider
 * (slot 1). A subcategory row (ItemTextBinding) has the same two views under one root and shows the
 * name of the subcategory given to setMabeViewModel.
 */
public class MabeBinding extends ViewPdpButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Read only in executeBindings. setVariable does not reach it, so it can only be set through
     * setMabeViewModel.
     */
    @Bindable
    protected SubcategoryViewModel mabeViewModel;

    private long mDirtyFlags = -1L;

    public MabeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private MabeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the root for the superclass, while setRootTag below receives all
        // roots.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[0]
                , (View) bindings[1]);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    protected MabeBinding(DataBindingComponent bindingComponent, View root, TextView title, View divider) {
        // Leaves mDirtyFlags at -1L and the root untagged, so the subclass constructor must follow
        // with setRootTag and invalidateAll.
        super(bindingComponent, root, 0, title, divider);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Accepts no variable id, not even one for the subcategory model.
        return false;
    }

    public void setMabeViewModel(@Nullable SubcategoryViewModel mabeViewModel) {
        this.mabeViewModel = mabeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // There is no notifyPropertyChanged here, so observers of this binding hear nothing; only
        // the rebind is queued.
        super.requestRebind();
    }

    @Nullable
    public SubcategoryViewModel getMabeViewModel() {
        return mabeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so a model set before the first rebind is shown. A null model leaves the title as it
        // was.
        if ((dirtyFlags & 0x3L) != 0 && mabeViewModel != null) {
            TextViewBindingAdapter.setText(this.title, mabeViewModel.getName());
        }
    }
}
