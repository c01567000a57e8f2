/*
 * Pushes a title and a subtitle string onto two link views of a three-root merge layout. Each
 * setter stores its value in a parent field, sets its own dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and rewrites only the links whose bit, or the
 * full-rebind bit 0x4, is set. Only the title can be set by id through setVariable. The label text
 * view gets no value here.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * Binding of view_see_more_text, a merge layout with three roots: the text (slot 0) and the two
 * links under it (slots 1 and 2). The title goes to the first link; the subtitle to the second.
 */
public class ViewSeeMoreTextBinding extends LinkTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4. Bit
     * 0x1 is the subtitle, 0x2 the title and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewSeeMoreTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ViewSeeMoreTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, and setRootTag(roots) links every root back
        // to this binding.
        super(bindingComponent, roots[0], 0
                , (AldiLink) bindings[1]
                , (AldiLink) bindings[2]
                , (TextView) bindings[0]);
        this.labelText.setTag(null);
        this.primaryLink.setTag(null);
        this.secondaryLink.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 131 is accepted. Its value is cast to String, so a non-String throws
        // ClassCastException, and every other id returns false.
        if (131 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Sets bit 0x1 and schedules a rebind. No property id is notified for the subtitle.
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle alone the flags are 0x2. Since 0x2 & 0x5 is 0 the subtitle link
        // is skipped, and since 0x2 & 0x6 is 2 the title link is rewritten. After invalidateAll,
        // 0x4 meets both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLink, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLink, title);
        }
    }
}
