/*
 * Concrete binding for a screen with a toolbar, a fragment container and an included
 * offline/online bar, which it holds as a child binding. Most work is passed to that child:
 * executeBindings flushes the child's pending bindings, and hasPendingBindings also asks the
 * child. invalidateAll and setLifecycleOwner are passed down to it as well, and a change reported
 * by the child sets bit 0 of the dirty flags. The constructor registers the child as contained and
 * calls invalidateAll so the first pass is scheduled.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_de.R;

public class PdfViewerBinding extends ToolbarContainerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: included bar changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public PdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Called for changes reported by the included bar. Field id 0 (all properties) sets bit 0 and
     * returns true so a rebind follows. Other ids are ignored and return false.
     */
    private boolean onChangeBarBinding(ViewModelBinding ViewModelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The included bar holds its own variables, so the only work here is to run its pending
        // bindings right away.
        ViewDataBinding.executeBindingsOn(this.searchBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding still has dirty bits. Otherwise the included bar is asked
            // whether it has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.searchBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full refresh. The child is invalidated too, so the whole tree rebinds.
            this.mDirtyFlags = 2L;
        }

        this.searchBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so observers in that layout follow the same
        // lifecycle as this screen.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bar, the only observed field, as declared by passing 1 to
        // the parent constructor.
        switch(localFieldId) {
            case 0:
                return this.onChangeBarBinding((ViewModelBinding)object, fieldId);
            default:
                return false;
        }
    }

    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included bar, 2 the fragment container, 3 the toolbar and 0 the root
        // layout.
        super(bindingComponent, root, 1, (FrameLayout)bindings[2], (ViewModelBinding)bindings[1], (AldiToolbar)bindings[3], (ConstraintLayout)bindings[0]);
        // Registers the bar as a child binding so that it is bound and tracked together with this
        // one.
        this.setContainedBinding(this.searchBar);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Declares that slot 1 is filled by inflating the offline/online bar layout included
        // inside slot 0.
        sIncludes.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{1}, new int[]{R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.pdf_toolbar, 3);
    }
}
