/*
 * Binds a search bar with a LinearLayout root and two included layouts, one directly under the
 * root and one inside a ConstraintLayout, and declares no variables of its own. Its own dirty
 * flags only record that something is pending. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both contained bindings, which do the
 * actual drawing.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class SearchBarBinding extends ListTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // The bindings array has seven slots. The suggestion list layout sits under the root at
        // slot 0 with its binding at slot 3, and the text limit layout sits inside slot 1 with its
        // binding at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[] {"view_suggestion_recyclerview"}, new int[] {3}, new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_suggestion_recyclerview});
        includes.setIncludes(1, new String[] {"view_text_limit_layout"}, new int[] {2}, new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_text_limit_layout});
    }
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.text_search_view, 4);
        viewIds.put(R.id.clear_search_button, 5);
        viewIds.put(R.id.btn_done, 6);
    }
    @NonNull
    private final android.widget.LinearLayout root;

    public SearchBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: slot 0 for the RecyclerImageBinding and slot 1 for
        // the TwoTextBinding, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (RecyclerImageBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TwoTextBinding) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Registers this object as each child's containing binding, so the children's rebind
        // requests are routed through this one.
        setContainedBinding(this.headerBinding);
        this.container.setTag(null);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit invalidateAll uses. 0x1 and 0x2 come from property id 0 of
                // the first and second child.
                dirtyFlags = 0x4L;
        }
        errorBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled without storing anything, since no variable feeds the views
        // here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((RecyclerImageBinding) object, fieldId);
            case 1 :
                return onChangeLimit((TwoTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(RecyclerImageBinding Search, int fieldId) {
        // Setting a bit here only makes the binding pending, because executeBindings has nothing
        // of its own to redraw.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimit(TwoTextBinding Limit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits, then lets each child run its own pending bindings, errorBinding first
        // and headerBinding second.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(errorBinding);
        executeBindingsOn(headerBinding);
    }
    /**
     * Field initializers run after the superclass constructor, so this all-ones value holds until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
