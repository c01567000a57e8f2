/*
 * Binds a layout whose only view is a ComingSoonCard at the root, exposed through the parent's
 * card field. mapBindings fills a single slot, and the private constructor passes it to the parent
 * and clears its tag. No variables are bound; a dirty flag only records whether invalidateAll has
 * asked for a rebind that executeBindings has not yet cleared.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewComingSoonNotificationItemBindingImpl extends ComingSoonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because the only view is the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    /**
     * -1 keeps bindings pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public ViewComingSoonNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root card only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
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
            // Set to 1 so hasPendingBindings reports true until the next pass.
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
        // Reports any id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    private ViewComingSoonNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards.ComingSoonCard) bindings[0]
        );
        // The card is the root, and its binding tag is cleared after mapping.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
