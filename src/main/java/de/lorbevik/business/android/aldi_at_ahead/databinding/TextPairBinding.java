/*
 * Shows a key and a value in two TextViews, taken from a KeyValue held in the nutrient variable.
 * setVariable or setNutrient stores the object, raises bit 0x1 and asks for a rebind;
 * invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit is set, it copies the key and value into the text views, writing null to both when
 * no KeyValue is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class TextPairBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    public final android.widget.TextView keyText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * This may be null; executeBindings then writes null to both texts instead of reading from it.
     */
    @Nullable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue nutrient;
    private long mDirtyFlags = -1L;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keyText = (android.widget.TextView) bindings[1];
        this.valueText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so the first pass after
            // construction writes the texts even with no nutrient set: 0x2 & 0x3 = 0x2, which is
            // non-zero.
            mDirtyFlags = 0x2L;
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
        // Only id 74 is accepted, and any other id returns false and changes nothing. The object
        // passed for 74 is cast to KeyValue, so an object of another type throws
        // ClassCastException.
        if (74 == variableId) {
            setNutrient((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNutrient(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue nutrient) {
        this.nutrient = nutrient;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending 0x2 from invalidateAll is not
            // lost before the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified with the same id 74 that setVariable matches.
        notifyPropertyChanged(74);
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
        // The row shows the nutrient's name and its amount.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyText, nutrient != null ? nutrient.getKey() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, nutrient != null ? nutrient.getValue() : null);
        }
    }
}
