/*
 * Binds a layout holding four constraint-layout placeholders, a remove text and a remove icon, and
 * hands them to PlaceholderBinding without binding any data. The views are found by id through
 * sViewsWithIds, and no variables are declared. executeBindings only clears the pending bit, so
 * the binding's only effect is typed access to the views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlaceholderRemoveBinding extends PlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the seven-slot bindings array; slot 0 is the root
        // layout, and the constructor casts slots 1 to 6 to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.image_top_placeholder, 1);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.text_top_placeholder, 2);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.image_left_placeholder, 3);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.text_left_placeholder, 4);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.remove_text, 5);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.remove_icon, 6);
    }

    public PlaceholderRemoveBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlaceholderRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Placeholder) bindings[3]
            , (androidx.constraintlayout.widget.Placeholder) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Placeholder) bindings[4]
            , (androidx.constraintlayout.widget.Placeholder) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root's tag is cleared, because the other views were located by id, not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until executeBindings runs
                // once.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
