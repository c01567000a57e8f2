/*
 * Concrete binding for a recipe button layout. It finds a card, a title, an arrow image and a
 * shadow Space under a ConstraintLayout root and passes them to RecipeButtonBindingBase. No
 * variables are bound, so its rebind cycle only moves a pending flag: the constructor and
 * invalidateAll set it, executeBindings clears it, and hasPendingBindings reports it.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class RecipeButtonBinding extends RecipeButtonBindingBase {

    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so recipe_button_card lands in slot 1 and is cast to CardView.
     */
    @Nullable private static final android.util.SparseIntArray viewIdToIndex;

    // View ids and their index in the bindings array
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.recipe_button_card, 1);
        viewIdToIndex.put(R.id.recipe_button_title, 2);
        viewIdToIndex.put(R.id.recipe_button_arrow, 3);
        viewIdToIndex.put(R.id.shadow_space, 4);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 1.
     */
    private long pendingFlags = -1;

    public RecipeButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root plus the four mapped ids. includedLayouts is null because no
        // nested bindings are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private RecipeButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: arrow
        // (3), card (1), root (0), title (2), space (4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[4]
        );
        // Clears the tag that mapBindings used to find the root. setRootTag then links the root to
        // this binding, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables: any id is ignored and true is returned.
     */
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
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
