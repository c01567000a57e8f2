/*
 * Binds the recipe ingredients section: a root ConstraintLayout with guidelines, an ingredients
 * list, a kitchen-equipment group, its lists and a secondary button. The button's label is the
 * only bound value. setDescription stores the string, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then passes the string to ButtonBindingAdapters.bindSecondaryButtonText whenever
 * bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class RecipeIngredientsBinding extends AbstractRecipeIngredientsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 2 to 9 are found by id. Slot 0, the root, and slot 1, the secondary button, are
        // located through the layout tags that the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.kitchen_equipment, 2);
        VIEW_IDS.put(R.id.start_guideline, 3);
        VIEW_IDS.put(R.id.end_guideline, 4);
        VIEW_IDS.put(R.id.ingredients_list, 5);
        VIEW_IDS.put(R.id.separator, 6);
        VIEW_IDS.put(R.id.kitchen_equipment_header, 7);
        VIEW_IDS.put(R.id.kitchen_equipment_separator, 8);
        VIEW_IDS.put(R.id.kitchen_equipment_list, 9);
    }

    private long dirtyFlags = -1L;

    public RecipeIngredientsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the button and the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));

    }

    private RecipeIngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never reacts to anything.
        super(bindingComponent, root, 0
                , (SecondaryButton) bindings[1]
                , (Guideline) bindings[4]
                , (RecyclerView) bindings[5]
                , (Group) bindings[2]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[9]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (Space) bindings[6]
                , (Guideline) bindings[3]
        );
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once into a local, so the value handed to the adapter stays fixed for
        // this pass.
        String description = this.description;
        // Mask 0x3 covers both setDescription (0x1) and invalidateAll (0x2). After construction
        // the flags are 0x2, so the first pass sets the label even if no description was given,
        // passing null.
        if ((dirtyFlags & 0x3L) != 0) {
            ButtonBindingAdapters.bindSecondaryButtonText(this.secondaryButton, description);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDescription(@Nullable String description) {
        // The value is stored before the bit is set, so a pass triggered by the rebind request
        // reads the new string.
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 1 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
