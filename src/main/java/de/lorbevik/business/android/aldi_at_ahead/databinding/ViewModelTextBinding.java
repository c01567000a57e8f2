/*
 * Binds a StyledText to a single TextView that is also the layout root. setViewModel, or
 * setVariable with id 18, stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. On a binding pass the model's getTextColor value is passed to the
 * background-colour adapter and its text to the text adapter, using 0 and null when the model is
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewModelTextBinding extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * The root from slot 0, kept here because the parent constructor receives no views.
     */
    @NonNull
    private final android.widget.TextView textView;

    private long dirtyFlags = -1L;

    public ViewModelTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root TextView, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // 18 matches the id setVariable accepts for this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter called mid-pass marks the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        java.lang.String viewModelText = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText viewModel = this.viewModel;

        // 0x3 covers the setter bit and the invalidate bit; after setViewModel the flags are 0x1,
        // and 0x1 & 0x3 = 1, so both adapters run.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the colour stays 0 and the text null, and both are still passed to
            // the adapters.
            if (viewModel != null) {
                // read viewModel.textColor
                viewModelTextColor = viewModel.getTextColor();
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters.setBackgroundColorRes(this.textView, viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelText);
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
        // Any other id returns false and leaves the model unchanged.
        if (18 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.StyledText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewModelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (android.widget.TextView) bindings[0];
        // Clears the tag mapBindings used to find the root TextView.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
