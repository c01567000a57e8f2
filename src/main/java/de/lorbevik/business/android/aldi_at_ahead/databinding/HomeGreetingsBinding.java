/*
 * Binds the greetings layout to the fields of BrochureTileBinding: an AccessibleViewGroup, a
 * greetings TextView and two ImageViews. The root ConstraintLayout is kept in this class. The
 * public constructor finds views by id and puts them into a five-slot array. The private
 * constructor passes slots 3, 4, 2 and 1 to the superclass in that order, keeps slot 0 and queues
 * a first pass. With no bound variables, a pass only resets the dirty flag.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_de.R;

public class HomeGreetingsBinding extends BrochureTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4. Slot 0 is the root, so the array passed to mapBindings
        // needs size 5.
        sViewsWithIds.put(R.id.top_accessible_view, 1);
        sViewsWithIds.put(R.id.greetings_text, 2);
        sViewsWithIds.put(R.id.brochure_image, 3);
        sViewsWithIds.put(R.id.find_store_image, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HomeGreetingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeGreetingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (AccessibleViewGroup) bindings[1]
        );
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be of that type or the
        // cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, and 0x1 is the only flag
            // defined. Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags start at all ones and invalidateAll leaves 0x1, so this is true until the
            // first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from a variable, so the pass only marks the binding as having no
            // pending work.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
