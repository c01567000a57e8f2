/*
 * Binds a carousel tile layout to the view fields of its parent binding class, with no data
 * variables. The static table maps view ids to slots in the array that mapBindings fills, and the
 * private constructor casts those slots into the parent's fields, keeping slot 0 as the root
 * layout. One dirty flag records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class CarouselTileBinding extends ViewHolderHomeHighlightTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the array mapBindings returns; slot 0 is the root, so these run
        // from 1 and must stay below the size 10 passed in the constructor.
        viewsWithIds.put(R.id.carousel_header_text, 1);
        viewsWithIds.put(R.id.carousel_dates, 2);
        viewsWithIds.put(R.id.tile_card, 3);
        viewsWithIds.put(R.id.tile_root, 4);
        viewsWithIds.put(R.id.tile_image, 5);
        viewsWithIds.put(R.id.onsale_text, 6);
        viewsWithIds.put(R.id.date_text, 7);
        viewsWithIds.put(R.id.category_text, 8);
        viewsWithIds.put(R.id.tile_button, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a new binding reports pending bindings until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1L;

    public CarouselTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a binding pass only clears the pending state.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set but stores nothing, because this binding has no variables to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    private CarouselTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbers, so
        // bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag was used by mapBindings to place it in slot 0; clearing it leaves the
        // view's tag free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

}
