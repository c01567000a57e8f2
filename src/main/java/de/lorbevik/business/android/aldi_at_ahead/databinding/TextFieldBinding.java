/*
 * Binds a text field layout. It has a root layout plus nine child views found by id in slots 1 to
 * 9: a title, advice text, counter, limit, edit text, error message and three icons. These are
 * passed to the parent in its constructor order. It declares no variables and observes no fields,
 * so a binding pass only clears the single full-rebind flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextFieldBinding extends EditSearchFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The title id comes from the androidx.media R class, while the other eight ids come from
        // the app's R class. Slot 1 is filled only when a view in the layout has that id value.
        viewIdMap.put(androidx.media.R.id.title, 1);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.title_advice, 2);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.text_counter, 3);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.text_limit, 4);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.edit_text, 5);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.error_message, 6);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.clear_text_icon, 7);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.field_correct_icon, 8);
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.password_visibility_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1;

    public TextFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine id-mapped views at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: 7, 5, 6, 8, 9, 3, 4,
        // 1, 2. For example, clear_text_icon (slot 7) comes first and edit_text (slot 5) second.
        // Swapping two arguments of the same type would still compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The root is assigned after super, and its layout tag is then cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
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
                // Bit 0x1 is the only flag, and it means a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id and value are accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no bound values, the pass just zeroes the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
