/*
 * Binds two string labels to two AldiLink views through ButtonBindingAdapters.bindAldiLinkText:
 * firstLabel goes to primaryLink and secondLabel to secondaryLink. The layout has several root
 * views, so mapBindings walks all of them and the first root is passed up as the binding's root.
 * Each setter marks its own dirty bit, and executeBindings rewrites only the link whose label
 * changed, or both on a full refresh. hintText is bound to no variable.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSeeMoreRightTextBindingImpl extends LinkPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSeeMoreRightTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots, one per tagged view across the roots; there are no ids or includes to map.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewSeeMoreRightTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.primaryLink.setTag(null);
        this.secondaryLink.setTag(null);
        this.hintText.setTag(null);
        // Tags every root, not just the first, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; it is in both the 0x5 and 0x6 masks, so both links are
            // written.
            mDirtyFlags = 4;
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
        // Ids 96 and 97 map to the two labels; the String cast throws ClassCastException if
        // another type is passed.
        if (96 == variableId) {
            setFirstLabel((String) variable);
        }
        else if (97 == variableId) {
            setSecondLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstLabel(@Nullable String FirstLabel) {
        // Plain String fields are not observable, so a new label shows only after it is set
        // through this setter.
        this.firstLabel = FirstLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSecondLabel(@Nullable String SecondLabel) {
        this.secondLabel = SecondLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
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
            // Cleared under the lock, so a label set during the pass marks a fresh bit and is not
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String firstLabel = this.firstLabel;
        java.lang.String secondLabel = this.secondLabel;

        // Example: after only setFirstLabel, dirty is 0x1, so 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero; primaryLink is rewritten and secondaryLink is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.primaryLink, firstLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindAldiLinkText(this.secondaryLink, secondLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): firstLabel
        flag 1 (0x2L): secondLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
