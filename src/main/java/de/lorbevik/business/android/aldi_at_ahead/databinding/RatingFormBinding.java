/*
 * Binds a rating form made of spinners, text views, edit layouts, check boxes, a save button and
 * an included star layout. Construction fills a 27-slot array, passes slots 0 to 25 to the base
 * class and links the contained binding infoBlock to this one. Bits in mDirtyFlags record what
 * changed: 0x1 for infoBlock, 0x2 for the error message and 0x4 for a full rebind. executeBindings
 * consumes the bits, updates the save button when they call for it, then rebinds infoBlock.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class RatingFormBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 27 slots in all. Slot 0 is the root, slots 1 to 25 except 16 come from the id
        // map below, slot 16 is filled by the include, and slot 26 is the include's parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The stars are a child of the scroll view's column (binding_26).
        sIncludes.setIncludes(26,
                new String[] {"view_rating_stars"},
                new int[] {16},
                new int[] {R.layout.view_rating_stars});
        // Slot 16 is absent here because the include above fills it. A new view needs a free slot
        // number and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_spinner, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.separator_top, 3);
        sViewsWithIds.put(R.id.separator_bottom, 4);
        sViewsWithIds.put(R.id.separator_middle, 5);
        sViewsWithIds.put(R.id.info_text, 6);
        sViewsWithIds.put(R.id.state_spinner, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.date_text, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.terms_check_box, 11);
        sViewsWithIds.put(R.id.email_layout, 12);
        sViewsWithIds.put(R.id.phone_text, 13);
        sViewsWithIds.put(R.id.name_text, 14);
        sViewsWithIds.put(R.id.address_text, 15);
        sViewsWithIds.put(R.id.hint_text, 17);
        sViewsWithIds.put(R.id.helper_text, 18);
        sViewsWithIds.put(R.id.first_name_layout, 19);
        sViewsWithIds.put(R.id.last_name_layout, 20);
        sViewsWithIds.put(R.id.zip_layout, 21);
        sViewsWithIds.put(R.id.cancel_text, 22);
        sViewsWithIds.put(R.id.confirm_text, 23);
        sViewsWithIds.put(R.id.save_button, 24);
        sViewsWithIds.put(R.id.newsletter_check_box, 25);
    }

    private long mDirtyFlags = -1L;

    public RatingFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private RatingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout) bindings[19]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout) bindings[20]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[24]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]);
        this.formLayout.setTag(null);
        ((View) bindings[26]).setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.infoBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind. infoBlock is invalidated too, so both bindings redraw on
            // the next pass.
            mDirtyFlags = 0x4L;
        }
        infoBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in infoBlock counts as pending here, so callers waiting on this binding
        // also wait for the included one.
        if (infoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String errorMessage) {
        // Stores the text, sets bit 0x2 and schedules a rebind. The button itself is updated only
        // in executeBindings.
        this.errorMessage = errorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoBlock(fieldId);
        }
        return false;
    }

    private boolean onChangeInfoBlock(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets a rebind follow. Other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that infoBlock observes the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        infoBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during the updates
        // below sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The submit button carries the text set as errorMessage (0x2), or none on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // The mask 0x6 is 0x2 | 0x4. With only 0x1 set, 0x1 & 0x6 is 0, so a change in
            // infoBlock skips the button and only rebinds infoBlock.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonText(this.saveButton, errorMessage);
        }
        // Runs after this binding's own updates and lets infoBlock apply its pending flags.
        executeBindingsOn(infoBlock);
    }
}
