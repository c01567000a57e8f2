/*
 * Binds a navigation bar of five NavigationBarTab views inside a ConstraintLayout root, tabBar.
 * The constructor maps six slots, passes them to the parent in its parameter order, clears the
 * root's layout tag, tags the root with this binding and invalidates. There are no variables or
 * observed fields, so each pass only resets the one-bit dirty state.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewNavigationBarBindingImpl extends NavigationBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each tab needs an id entry here. A missing one would leave its slot null, and that null
        // would be handed to the parent constructor.
        viewIdMap = new SparseIntArray();
        // The tabs map by id to slots 1–5 in button order. Slot 0 is the tabBar.
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.first_button, 1);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.second_button, 2);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.third_button, 3);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.fourth_button, 4);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.fifth_button, 5);
    }
    // variables
    private long dirtyFlags = -1;

    public ViewNavigationBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed because the highest mapped slot is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ViewNavigationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, not slot order: slot 5 (fifth_button)
        // comes first, then 1, 4, the tabBar, 2 and 3. Reordering them would assign tabs to the
        // wrong fields.
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[3]
        );
        // tabBar is the root in slot 0, and its layout tag is cleared after mapping.
        this.tabBar.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field has been assigned, so the first rebind
        // request sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it stands for a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, true is returned for any id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // No view is bound to data, so the pass only zeroes the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
