/*
 * Binds the error message layout to the fields of ViewErrorMessageBinding: a ConstraintLayout
 * container, a message TextView and an ImageView. The public constructor uses mapBindings to
 * collect the views into a three-slot array. The private constructor casts the slots into the
 * superclass and queues a first pass. No variable feeds any view, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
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

import com.google.android.material.R;

public class ErrorMessageBinding extends ViewErrorMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the triangle image and slot 2 the error message text. Slot 0 holds the
        // container, which the superclass receives first.
        sViewsWithIds.put(R.id.triangle, 1);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.error_message, 2);
    }

        public ErrorMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array to hold slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }

        private ErrorMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
            // Clearing the container's tag removes the marker mapBindings used to find it.
            // setRootTag then links this binding to the root view.
            this.errorContainer.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
        // The field starts at all ones, and this call replaces it with 0x1. hasPendingBindings
        // therefore stays true until executeBindings has run once.
        mDirtyFlags = 0x1L;
        }
        requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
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
