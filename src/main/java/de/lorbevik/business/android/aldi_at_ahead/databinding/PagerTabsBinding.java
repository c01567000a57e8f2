/*
 * Binds a tab pager layout whose ConstraintLayout root holds a CustomViewPager, a tab strip, a
 * close button and an included offline/online bar. The include is a child binding, so
 * invalidation, pending checks, the lifecycle owner and execution are each forwarded to it after
 * this binding's own step. One local field watches the include: a change to its field 0 sets bit
 * 0x1, while invalidateAll sets bit 0x2.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager;
import de.lorbevik.business.android.aldi_de.R;

public class PagerTabsBinding extends TabsViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table at 5 to match the bindings array. Include index 0 is the root,
        // which holds view_offline_online_bar in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_offline_online_bar"},
            new int[] {1},
            new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bulk_product_images, 2);
        sViewsWithIds.put(R.id.dots, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
    private long mDirtyFlags = -1L;
    public PagerTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so that field 0 can observe the include. The
        // CustomViewPager is cast from slot 2, which the id table names bulk_product_images.
        super(bindingComponent, root, 1
            , (CustomViewPager) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[3]
            , (ViewModelBinding) bindings[1]
            );
        this.container.setTag(null);
        // Registers the include as a child so that its bindings run together with this one.
        setContainedBinding(this.contentInclude);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so both rebind on the same pass.
        contentInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the include is dirty.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOfflineBarChanged((ViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineBarChanged(ViewModelBinding OfflineBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the include. A change that arrives during that run
            // then marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentInclude);
    }
    /* flag mapping
        flag 0 (0x1L): OfflineBar
    flag mapping end*/
}
