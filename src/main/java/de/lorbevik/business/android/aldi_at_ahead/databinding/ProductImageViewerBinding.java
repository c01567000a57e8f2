/*
 * Binds an image viewer layout with an image, a back button and an included
 * view_offline_online_bar, whose binding is kept in offlineOnlineBanner. The included binding is
 * registered as a child and kept in step with this one: invalidation, pending checks, the
 * lifecycle owner and each rebind pass are forwarded to it. This layout binds nothing of its own,
 * so executeBindings only clears its flags and runs the child's bindings.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class ProductImageViewerBinding extends BaseProductImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots; slot 0, the root, includes view_offline_online_bar, and that layout's
        // binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {1},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the image and the back button.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.back_button, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the included binding changed and 0x2 means full invalidation; -1 sets both
     * at first.
     */
    private long mDirtyFlags = -1L;

    public ProductImageViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, 0, which onFieldChange sends to
        // onChangeOfflineOnlineBanner.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineOnlineBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarded so that the included bar also redoes a full pass.
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (offlineOnlineBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineOnlineBanner(fieldId);
        }
        return false;
    }

    private boolean onChangeOfflineOnlineBanner(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id is left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its bindings run under the same lifecycle.
        offlineOnlineBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout has a binding of its own, so only the child's pass remains.
        executeBindingsOn(offlineOnlineBanner);
    }
}
