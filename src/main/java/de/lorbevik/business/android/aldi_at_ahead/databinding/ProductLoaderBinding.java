/*
 * Concrete binding for a loading screen with a loader animation, a product image, a close button,
 * an info text and an included offline/online bar held as a child binding. Most work is passed to
 * that child: executeBindings flushes it, and hasPendingBindings also asks it. invalidateAll and
 * setLifecycleOwner reach it too, and a change it reports sets bit 0 of the dirty flags. The
 * constructor registers the child as contained, clears the root's tag and calls invalidateAll so
 * the first pass runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_de.R;

public class ProductLoaderBinding extends LoaderBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: included bar changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public ProductLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the included bar, and 2 to 5 come from the ids in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 means all properties of the bar changed. It sets bit 0 and returns true so a
     * rebind is requested. Other ids return false.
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

        // This binding has no variables of its own, so it only runs the included bar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.footerBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first. If there are none, the included bar decides.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.footerBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full refresh. The footer bar is invalidated as well, so it rebinds
            // too.
            this.mDirtyFlags = 2L;
        }

        this.footerBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets observers in the included layout follow the same lifecycle.
        this.footerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, matching the count of 1 given to the parent constructor.
        // Any other index reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeBarBinding((ViewModelBinding)object, fieldId);
            default:
                return false;
        }
    }

    private ProductLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the close button, 5 the info text, 3 the loader, 1 the included bar, 0 the
        // content layout and 2 the product image.
        super(bindingComponent, root, 1, (ImageView)bindings[4], (TextView)bindings[5], (AldiLoader)bindings[3], (ViewModelBinding)bindings[1], (ConstraintLayout)bindings[0], (ImageView)bindings[2]);
        // Registers the bar as a child so that it binds along with this binding.
        this.setContainedBinding(this.footerBar);
        // The root was found by its tag, so the tag is cleared after mapping.
        this.contentLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Slot 1 is filled by inflating the offline/online bar layout included in slot 0.
        sIncludes.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{1}, new int[]{R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        // Only views matched by id appear here. Slots 0 and 1 are the root and the include.
        sViewsWithIds.put(R.id.product_image_360, 2);
        sViewsWithIds.put(R.id.loader_animation, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.info_textview, 5);
    }
}
