/*
 * Binds a filter-sheet layout that holds two buttons, text views, a range seek bar, a toolbar and
 * one included layout. It maps the tagged views into a 13-slot array and passes them typed to the
 * FilterSheetBinding constructor. The primaryText and secondaryText setters each mark a dirty bit
 * and request a rebind, and executeBindings then copies the strings onto the two buttons. The
 * included binding is kept in step with this one: invalidation, pending checks, the lifecycle
 * owner and each rebind pass are all forwarded to it.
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

public class PriceRangeFilterBinding extends FilterSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 13 binding slots; slot 0, the root, includes view_offline_online_bar, and
        // that layout's binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {7},
                new int[] {R.layout.view_offline_online_bar});
        // Gives each view id its slot in the array that mapBindings fills. Slots 1 to 6 and 8 to
        // 12 are used here, 0 is the root and 7 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.min_value_text, 4);
        sViewsWithIds.put(R.id.max_value_text, 5);
        sViewsWithIds.put(R.id.apply_text, 6);
        sViewsWithIds.put(R.id.range_seek_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.min_label, 11);
        sViewsWithIds.put(R.id.max_label, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the included binding changed, 0x2 means primaryText was set, 0x4 means
     * secondaryText was set, and 0x8 means full invalidation. It starts at -1, so every bit is set
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PriceRangeFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PriceRangeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, 0, which onFieldChange routes to
        // onChangeViewModel. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) bindings[7]
                , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[8]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.viewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing into them. This is enough because 0x8 lies in
            // both text masks of executeBindings.
            mDirtyFlags = 0x8L;
        }
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is bound by id, so every call returns false; the texts go through their own
        // setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable java.lang.String primaryText) {
        this.primaryText = primaryText;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xa, so the next pass copies primaryText onto the primary
            // button.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable java.lang.String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags alone and
        // returns false.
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
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a setter that runs meanwhile starts
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setPrimaryText the flags are 0x2. Then 0x2 & 0xa is non-zero and 0x2
        // & 0xc is zero, so only the primary button changes. A null text leaves the button's
        // current text in place.
        if ((dirtyFlags & 0xaL) != 0) {
            if (this.primaryText != null) {
                this.primaryButton.setText(this.primaryText);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (this.secondaryText != null) {
                this.secondaryButton.setText(this.secondaryText);
            }
        }
        // The included binding's pending work runs after this layout's own.
        executeBindingsOn(viewModel);
    }
}
