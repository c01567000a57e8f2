/*
 * Concrete binding for a dialog layout with a scroll view, a text container, a title, a
 * description and two buttons. It has no variables, so a binding pass only clears the dirty flag.
 * The public constructor resolves views into a seven-slot array with mapBindings. The private
 * constructor passes those slots to the parent's fields and calls invalidateAll, which schedules
 * the first pass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_de.R;

public class DialogLiefertBindingImpl extends ButtonsScrollBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. It is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work before the first pass.
     * invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout buttonContainer2;

    public DialogLiefertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root container, found by its tag, and slots 1 to 6 come from
        // the ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only resets the dirty flag under the lock, because there are no variables or expressions to
     * push into views.
     */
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as set and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogLiefertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the static id table: 6 is button_1, 5 is button_2, 4 is the description, 3
        // is the title, 1 is the scroll view and 2 is the text container.
        super(bindingComponent, root, 0, (SecondaryButton)bindings[6], (PrimaryButton)bindings[5], (TextView)bindings[4], (ScrollView)bindings[1], (LinearLayout)bindings[2], (TextView)bindings[3]);
        this.buttonContainer2 = (LinearLayout)bindings[0];
        // The root container was located by its tag, so the tag is cleared once mapping is done.
        this.buttonContainer2.setTag((Object)null);
        this.setRootTag(root);
        // Marks everything dirty and requests a rebind so that the initial pass runs.
        this.invalidateAll();
    }

    static {
        // Slot 0 is left out of this table because the root container is found by tag, not by id.
        sViewsWithIds.put(R.id.dialog_scrollview, 1);
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.button_2, 5);
        sViewsWithIds.put(R.id.button_1, 6);
    }
}
