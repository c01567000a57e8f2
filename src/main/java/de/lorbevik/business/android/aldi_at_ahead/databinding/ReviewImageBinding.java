/*
 * Concrete binding for an image viewer layout: a PhotoView from the PhotoView library inside a
 * ConstraintLayout root. The base class takes only the viewer, so this class keeps the root in its
 * own private field. No variables are bound, so a rebind only clears the pending flag set by the
 * constructor and by invalidateAll.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ReviewImageBinding extends ReviewImageBindingBase {

    @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable private static final android.util.SparseIntArray viewIdToIndex;

    // View ids and their index in the bindings array
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.review_image_viewer, 1);
    }

    /**
     * Taken from slot 0 of the mapped array because ReviewImageBindingBase receives only the
     * viewer. It is assigned before setTag is called on it below.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long pendingFlags = -1;

    public ReviewImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and review_image_viewer at 1, as viewIdToIndex says.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private ReviewImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root. setRootTag then ties the root
        // view to this binding, and invalidateAll queues the first pass.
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
        // There is nothing to copy into views, so only the pending flag is reset, under the same
        // lock that invalidateAll takes.
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
