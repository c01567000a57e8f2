/*
 * Binds a MyListItem to a list row. setViewModel, or setVariable with id 65, stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. On a binding pass the selected flag
 * drives the animated visibility of leftIcon directly and of rightIcon negated, the sku becomes
 * the title text and the name is passed to the rounded-image adapter for typeIcon. The remaining
 * mapped views are located but never bound.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class MyListAddedBinding extends MyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are absent because those views are found by binding tag; this table covers
        // only views reached by id, slots 5 to 9.
        viewsWithIds.put(R.id.free_text_layout, 5);
        viewsWithIds.put(R.id.end_guideline1, 6);
        viewsWithIds.put(R.id.end_guideline, 7);
        viewsWithIds.put(R.id.my_list_added_text, 8);
        viewsWithIds.put(R.id.bottom_border, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public MyListAddedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed so a pending 0x2 from invalidateAll is not lost.
            dirtyFlags |= 0x1L;
        }
        // 65 matches the id setVariable accepts for this setter.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called mid-pass marks the next pass
        // instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        java.lang.String viewModelName = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem viewModel = this.viewModel;
        java.lang.String viewModelSku = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = false;

        // 0x3 covers the setter bit 0x1 and the invalidate bit 0x2; for example, flags 0x1 after
        // setViewModel give 0x1 & 0x3 = 1, so all four views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, selected stays false and name and sku stay null, so the negated
            // flag is true and the adapters receive null strings.
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.isSelected();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.sku
                viewModelSku = viewModel.getSku();
            }
            // read !ViewModelSelected
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelected = !viewModelSelected;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both branches share the same mask, so values are applied only when they were just
            // read.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindAnimatedVisibility(this.leftIcon, viewModelSelected);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindAnimatedVisibility(this.rightIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSku);
            // The name, not the sku, is what the rounded-image adapter receives for typeIcon.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindRoundedImage(this.typeIcon, viewModelName);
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
            // Replaces pending bits with 0x2, which the 0x3 mask still matches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the view model unchanged.
        if (65 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private MyListAddedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot numbers appear out of sequence.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // Only the views placed by binding tag, slots 0 to 4, have their tags cleared here.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        // The root is held locally since the parent constructor does not receive it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
