/*
 * Binds a layout holding one ImageView to an image URL. setImageUrl stores the URL in the
 * inherited text field, sets dirty bit 1 and requests a rebind. executeBindings then hands the
 * current value to ImageBindingAdapters.bindFitXYImage whenever bit 1 or the full-refresh bit 2 is
 * set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;

public class ImageBinding extends BindableTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Kept here because the superclass receives no views; it is read from index 0 of the bindings
     * array.
     */
    @NonNull
    private final ImageView imageView;
    private long mDirtyFlags = -1L;

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textMText;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a URL set in between is already used now, and its
        // bit schedules one more pass.
        textMText = text;

        // Mask 3 covers both bits: flags 1 after setImageUrl and 2 after invalidateAll both pass.
        // A null URL is passed on as null.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.bindFitXYImage(this.imageView, textMText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and setImageUrl notifies the same id.
        if (16 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        // The URL is kept in text because that is the field executeBindings reads.
        this.text = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots nothing is registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass applies the current text even if no URL has been set yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
