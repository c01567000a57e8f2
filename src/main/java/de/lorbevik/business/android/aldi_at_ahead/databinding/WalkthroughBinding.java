/*
 * Binds a layout with no variables to the inherited CardDetailBinding fields: two guidelines, an
 * image card with its image, a title block with two TextViews, and the root ConstraintLayout. The
 * constructor maps eight views, passes them to the superclass in its own order, clears the
 * leftLayout tag and invalidates once. executeBindings only resets the single dirty bit, because
 * no expression needs to be applied.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class WalkthroughBinding extends CardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.card_view_image, 3);
        sViewsWithIds.put(R.id.walkthrough_image, 4);
        sViewsWithIds.put(R.id.walk_through_title_sub_title, 5);
        // The title id comes from the androidx.media resource class rather than this app's R, and
        // it maps the view carrying that id to slot 6.
        sViewsWithIds.put(androidx.media.R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
    }

    public WalkthroughBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WalkthroughBinding(DataBindingComponent bindingComponent, View root,  @NonNull Object[] bindings) {
        // The superclass receives slots in the order 3, 2, 1, 7, 6, 0, 5, 4. That is
        // card_view_image, end_guideline, start_guideline, subtitle, title, the root,
        // walk_through_title_sub_title and walkthrough_image, following the id table above.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
        );
        this.leftLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only marks that a pass is pending; executeBindings clears it
                // without touching any view.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
