/*
 * Binds a radio option row whose label shows an option's language label. setOption, or setVariable
 * with id 66, stores the option, sets bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the flags under the lock and writes the label when bit 0x1 or the full-rebind bit 0x2
 * is set. The root layout sits in slot 0, the label in slot 1 and the radio button in slot 2.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LanguageRadioBinding extends RadioOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the radio button is found through this id map, in slot 2. The label in slot 1 has
        // no entry here.
        viewIdMap.put(de.lorbevik.business.android.aldi_de.R.id.languageRadioBtn, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1;

    public LanguageRadioBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the label and the radio button, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private LanguageRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RadioButton) bindings[2]
        );
        this.label.setTag(null);
        // The root is assigned after super because the parent constructor has no parameter for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // 0x2 marks a full rebind and 0x1 marks an option change. The mask 0x3 in
                // executeBindings covers both.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 belongs to this binding. Any other id returns false, so the caller can tell
        // the variable was not taken.
        if (66 == variableId) {
            setOption((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel Option) {
        // The label is not touched here. Setting bit 0x1 and requesting a rebind moves the text
        // update to the next executeBindings, and notifyPropertyChanged(66) tells this binding's
        // listeners about the new option.
        this.option = Option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during the pass sets
        // fresh bits for another pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field option
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel option = this.option;
        // read option.languageLabel
        java.lang.String optionLanguageLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null option, optionLanguageLabel stays null and the label gets null text.
                if (option != null) {
                    optionLanguageLabel = option.getLanguageLabel();
                }
        }
        // Example: invalidateAll sets 0x2, and 0x2 & 0x3 is nonzero, so the label is written even
        // though setOption was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, optionLanguageLabel);
        }
    }
}
