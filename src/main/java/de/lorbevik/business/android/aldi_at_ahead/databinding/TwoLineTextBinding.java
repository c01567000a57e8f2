/*
 * Shows two strings, title and subtitle, in the titleText and subtitleText views. Each setter
 * stores its string, sets its own dirty bit (0x1 for title, 0x2 for subtitle) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock
 * and updates each view only when its own bit or the invalidate bit is set. All three views are
 * found by binding tag, so there is no id table.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TwoLineTextBinding extends ViewRowTitleValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every view, slots 0 to 2, is located by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TwoLineTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, titleText and subtitleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 belongs to the title; ORing keeps the other bits pending.
            dirtyFlags |= 0x1L;
        }
        // 131 matches the id setVariable routes to setTitle.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x2 belongs to the subtitle, and 139 is its variable id.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a setter during the pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x5 is title or invalidate; if only setSubtitle ran, flags are 0x2, 0x2 & 0x5 = 0, so
        // the title is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x6 is subtitle or invalidate; in the same case 0x2 & 0x6 = 2, so only the subtitle is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
            // 0x4 is in both masks, so a full invalidate rewrites both views.
            dirtyFlags = 0x4L;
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
        // Ids other than 131 and 139 return false without storing anything.
        if (131 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (139 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TwoLineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText and slot 2 subtitleText in the parent.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The root is held here since the parent does not receive it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
