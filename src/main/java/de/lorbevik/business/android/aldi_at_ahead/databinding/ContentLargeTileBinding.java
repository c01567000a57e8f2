/*
 * Binds a layout that has no variables to the shimmer tile superclass. The public constructor maps
 * the inflated tree into four slots, hands slots 1 to 3 to the superclass and keeps slot 0 as the
 * card. A single dirty bit is set by invalidateAll and cleared by executeBindings, which writes
 * nothing to any view, so the bit only affects what hasPendingBindings reports.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.lorbevik.business.android.aldi_de.R;

public class ContentLargeTileBinding extends ShimmerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Each value is a slot index in the array mapBindings returns; slot 0 is the root, so the
        // ids start at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content_large_tile_container, 1);
        viewIds.put(R.id.label, 2);
        viewIds.put(R.id.submit_button, 3);
    }

    @NonNull
    private final CardView cardView;
    private long dirtyFlags = -1;

    public ContentLargeTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Plain assignment rather than OR, because 1 is the only flag this binding has.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ContentLargeTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ShimmerFrameLayout) bindings[2]
                , (ShimmerFrameLayout) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        // Only the root card's tag is cleared; the other three views were matched by id.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id by returning true, without storing the value.
        return true;
    }
}
