/*
 * Binds a filter header layout to the views of its parent binding: a text view, a close button and
 * two guidelines. The id table tells mapBindings which slot each view goes into, and the private
 * constructor hands those slots to the parent and keeps the root layout from slot 0 itself. No
 * variables are bound; a single dirty flag only tracks whether invalidateAll has requested a
 * rebind that executeBindings has not yet run.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class FilterHeaderBinding extends ViewFilterSelectedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the bindings array; slot 0 is the root.
        viewsWithIds.put(R.id.filter_text, 1);
        viewsWithIds.put(R.id.end_guideline, 2);
        viewsWithIds.put(R.id.close_button, 3);
        // end_guideline1 takes slot 4, after the close button, so slot order does not follow id
        // names.
        viewsWithIds.put(R.id.end_guideline1, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks everything dirty until the first pass.
     */
    private long dirtyFlags = -1L;

    public FilterHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass only resets the flag.
            this.dirtyFlags = 0;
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
            // Replaces any value with 1 so hasPendingBindings returns true until the next pass.
            dirtyFlags = 1L;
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
        // Every id is reported as set although nothing is stored.
        return variableSet;
    }

    private FilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent's parameters: close button (slot 3), guidelines (slots 2 and
        // 4), then the text (slot 1).
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // The root is kept here because the parent constructor does not receive it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
