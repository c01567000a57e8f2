/*
 * Binds a text input form layout and supplies its typed views: a root ConstraintLayout, an edit
 * text, and error message, title, advice, counter and limit text views. No variables are bound, so
 * executeBindings just clears the dirty flag set by invalidateAll, and setVariable accepts
 * anything. The id-to-index map built in the static block decides which view each constructor cast
 * receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class TextInputBinding extends MultiTextFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 6 are assigned by id, and index 0 is the root; each index is read by the
        // matching cast in the private constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.title_advice, 2);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.text_counter, 3);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.text_limit, 4);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.edit_text, 5);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_de.R.id.error_message, 6);
    }

    /**
     * The root is kept here, because the superclass receives only the six inner views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without keeping it.
        return true;
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments run edit text, error, title, limit, counter, advice; each index must
        // match the id put above.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The root comes from index 0 and is the only view whose tag is cleared, because the
        // others were located by id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
