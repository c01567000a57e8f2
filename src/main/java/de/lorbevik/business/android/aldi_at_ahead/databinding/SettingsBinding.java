/*
 * Concrete binding for a settings screen inside a nested scroll view, with a header, a list, a
 * sign-out button, a version text and a text view under the crash id. It has no variables, so a
 * binding pass only clears the dirty flag. The public constructor resolves seven view slots with
 * mapBindings. The private constructor passes them to the parent's fields, clears the root's tag
 * and calls invalidateAll so the first pass is scheduled.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader;
import de.lorbevik.business.android.aldi_de.R;

public class SettingsBinding extends MoreHeaderListBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so work is reported before the first pass. invalidateAll
     * sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the scroll view root, found by its tag, and slots 1 to 6 come
        // from the static id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next pass runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the crash text view, 2 the header, 3 the list, 1 the inner constraint layout,
        // 0 the scroll view, 4 the sign-out button and 5 the version text.
        super(bindingComponent, root, 0, (TextView)bindings[6], (MoreHeader)bindings[2], (RecyclerView)bindings[3], (ConstraintLayout)bindings[1], (AldiNestedScrollView)bindings[0], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5]);
        // The scroll view root was located by its tag, so the tag is cleared once mapping is done.
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Slot 0 is missing from this table because the root is found by tag, not by id.
        sViewsWithIds.put(R.id.more_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.list_item_view, 3);
        sViewsWithIds.put(R.id.sign_out_button, 4);
        sViewsWithIds.put(R.id.version_text, 5);
        sViewsWithIds.put(R.id.crash, 6);
    }
}
