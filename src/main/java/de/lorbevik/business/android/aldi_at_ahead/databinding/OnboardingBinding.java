/*
 * Binds the onboarding pager screen, whose only bound part is an included offline/online bar row
 * that has its own binding and is held as header. The view pager, the indicator and the start and
 * skip controls go to the superclass by slot. This binding passes invalidation, pending checks and
 * the lifecycle owner on to the included row. Its executeBindings only clears its own flags and
 * then runs the row's bindings.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;
import de.lorbevik.business.android.aldi_de.R;

public class OnboardingBinding extends OnboardingPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots: the root at 0, the included bar at 1 and the five id-mapped views
        // at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {1},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.pager_indicator, 3);
        sViewsWithIds.put(R.id.start_button, 4);
        sViewsWithIds.put(R.id.skipParent, 5);
        sViewsWithIds.put(R.id.skip_button, 6);
    }

    /**
     * Bit 0x1 marks a change reported by the included bar and 0x2 marks a full refresh. The
     * initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields. Field 0 is the included bar, which
        // onFieldChange handles as a ViewModelBinding.
        super(bindingComponent, root, 1
                , (ViewModelBinding) bindings[1]
                , (PagerIndicator) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (PrimaryButtonSmall) bindings[4]
                , (ViewPager) bindings[2]
                );
        // Registering the bar as contained routes its rebind requests through this binding, which
        // runs them in executeBindings.
        setContainedBinding(this.header);
        // rootLayout is the superclass field filled from slot 0. Clearing its tag removes the
        // marker that mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits. Invalidating the bar as well makes the next pass redraw
            // it.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar may have work pending while this binding's own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineBarState((ViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineBarState(ViewModelBinding OfflineBarState, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            // Returning true asks for a rebind, and the bit keeps hasPendingBindings true until
            // the next pass clears it.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This binding has no values of its own to push, so the pass clears the flags and then
        // lets the bar run its bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
