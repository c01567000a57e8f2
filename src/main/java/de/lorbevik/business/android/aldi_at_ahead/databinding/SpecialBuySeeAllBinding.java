/*
 * Binds a special-buy see-all card layout to its parent binding's fields: the card, an inner root
 * layout and a text view. mapBindings fills three slots from the id table, and the private
 * constructor passes them on with the card from slot 0 as the root. No variables exist; one dirty
 * flag only marks whether a rebind requested by invalidateAll is still pending.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class SpecialBuySeeAllBinding extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers in the mapBindings array; the card takes slot 0.
        viewsWithIds.put(R.id.specialbuy_seeall_item_root, 1);
        viewsWithIds.put(R.id.specialbuy_seeall_text, 2);
    }

    /**
     * -1 keeps bindings pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public SpecialBuySeeAllBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the card plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag.
        synchronized (this) {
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
            // Set to 1 so hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private SpecialBuySeeAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card in slot 0 is the root view passed to the parent as its card field.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The card's binding tag, used to find it as slot 0, is cleared.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
