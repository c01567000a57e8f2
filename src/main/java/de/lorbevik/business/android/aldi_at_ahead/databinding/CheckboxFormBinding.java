/*
 * Drives the visibility of six included checkbox rows and one input field from a
 * RegistrationUserNameViewModel. Setting the view model marks a dirty bit and schedules a rebind.
 * executeBindings then snapshots and clears the bits, reads the view model's flags and components
 * once, and turns each boolean into VISIBLE or GONE. The six included CheckboxTextBinding children
 * are observed as local fields 0 to 5. Lifecycle, invalidation, pending checks and bind passes are
 * all forwarded to each child after this binding's own work.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.ActionConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.RegistrationUserNameViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class CheckboxFormBinding extends EditTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 to 0x20 mark changes from local fields 0 to 5, one per included checkbox
     * binding. 0x40 marks a new view model and 0x80 a full invalidation. The mask 0xc0 therefore
     * means "view model replaced or everything stale".
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;

    static {
        // Twelve slots. Slot 0 is the ScrollView root, slot 1 the ConstraintLayout hosting the
        // includes and slot 2 the EditTextLayout. Slots 3 to 8 hold the six view_label_checkbox
        // includes, and slots 9 to 11 the error text views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Registers six includes on parent slot 1, each the same view_label_checkbox layout in its
        // own slot, so mapBindings creates a separate child binding for every row.
        sIncludes.setIncludes(1,
                new String[] {"view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox"},
                new int[] {3, 4, 5, 6, 7, 8},
                new int[] {R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox, R.layout.view_label_checkbox});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_message, 9);
        sViewsWithIds.put(R.id.type_error_message, 10);
        sViewsWithIds.put(R.id.NL_DM_type_error_message, 11);
    }

    public CheckboxFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckboxFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching the six cases that onFieldChange
        // handles.
        super(bindingComponent, root, 6
                , (CheckboxTextBinding) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (CheckboxTextBinding) bindings[8]
                , (CheckboxTextBinding) bindings[6]
                , (CheckboxTextBinding) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (CheckboxTextBinding) bindings[3]
                , (CheckboxTextBinding) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (EditTextLayout) bindings[2]
        );
        // Registers each included binding as a child of this one, so rebinds requested by a child
        // are routed through this binding.
        setContainedBinding(this.iconStart);
        setContainedBinding(this.iconEnd);
        setContainedBinding(this.iconTop);
        setContainedBinding(this.iconBottom);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.iconClear);
        setContainedBinding(this.iconInfo);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and cascades invalidation to all six children, so the
        // first bind pass applies every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x80 falls inside the 0xc0 mask, so every value is
                // recomputed regardless of earlier partial bits.
                mDirtyFlags = 0x80L;
        }
        iconClear.invalidateAll();
        iconBottom.invalidateAll();
        iconStart.invalidateAll();
        iconTop.invalidateAll();
        iconInfo.invalidateAll();
        iconEnd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if any child reports pending
        // work. The children are asked only when this binding's own flags are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconClear.hasPendingBindings()) {
            return true;
        }
        if (iconBottom.hasPendingBindings()) {
            return true;
        }
        if (iconStart.hasPendingBindings()) {
            return true;
        }
        if (iconTop.hasPendingBindings()) {
            return true;
        }
        if (iconInfo.hasPendingBindings()) {
            return true;
        }
        if (iconEnd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 140 is the view model variable, the same id setEditTextViewModel announces through
        // notifyPropertyChanged. Any other id leaves the state unchanged and returns false.
        if (140 == variableId) {
            setEditTextViewModel((RegistrationUserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditTextViewModel(@Nullable RegistrationUserNameViewModel EditTextViewModel) {
        // Stores the reference before setting bit 0x40, so the next executeBindings reads the new
        // object. The view model itself is not registered as an observed field, so its values are
        // re-read only when this setter or invalidateAll runs again.
        this.editTextViewModel = EditTextViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed local field N (0 to 5) to a handler that sets bit 1<<N;
        // for example, field 3 sets 0x8. Returning true tells the base class that a rebind is
        // needed, and unknown field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCheckbox((CheckboxTextBinding) object, fieldId);
            case 1 :
                return onChangeSecondCheckbox((CheckboxTextBinding) object, fieldId);
            case 2 :
                return onChangeThirdCheckbox((CheckboxTextBinding) object, fieldId);
            case 3 :
                return onChangeFourthCheckbox((CheckboxTextBinding) object, fieldId);
            case 4 :
                return onChangeFifthCheckbox((CheckboxTextBinding) object, fieldId);
            case 5 :
                return onChangeSixthCheckbox((CheckboxTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCheckbox(CheckboxTextBinding FirstCheckbox, int fieldId) {
        // Only fieldId 0, the data binding id for "all properties", dirties this binding; changes
        // to a single property of the child are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCheckbox(CheckboxTextBinding SecondCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdCheckbox(CheckboxTextBinding ThirdCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthCheckbox(CheckboxTextBinding FourthCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthCheckbox(CheckboxTextBinding FifthCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthCheckbox(CheckboxTextBinding SixthCheckbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all six children, so LiveData in the included layouts observes
        // on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        iconClear.setLifecycleOwner(lifecycleOwner);
        iconBottom.setLifecycleOwner(lifecycleOwner);
        iconStart.setLifecycleOwner(lifecycleOwner);
        iconTop.setLifecycleOwner(lifecycleOwner);
        iconInfo.setLifecycleOwner(lifecycleOwner);
        iconEnd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationUserNameViewModel editTextViewModel = this.editTextViewModel;
        boolean ratingIsVisible = false;
        boolean registrationTermsIsVisible = false;
        boolean newsletterIsVisible = false;
        int ratingIsVisibility = 0;
        int ratingVisibility = 0;
        boolean ratingIsDisplay = false;
        int registrationTermsIsVisibility = 0;
        int registrationTermsVisibility = 0;
        ActionConfig registrationTermsComponent = null;
        boolean registrationTermsIsDisplay = false;
        boolean newsletterDM_Enabled = false;
        int newsletterVisibility = 0;
        boolean isReady = false;
        int newsletterDM_Visibility = 0;
        int isReadyVisibility = 0;
        ActionConfig ratingComponent = null;

        // Runs only when the view model was replaced or everything was invalidated. With a null
        // view model every flag stays false, so all six checkbox rows and the input layout end up
        // GONE.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (editTextViewModel != null) {
                    // read editTextViewModel.ratingIsVisible
                    ratingIsVisible = editTextViewModel.isRatingVisible();
                    // read editTextViewModel.registrationTermsIsVisible
                    registrationTermsIsVisible = editTextViewModel.isRegistrationTermsVisible();
                    // read editTextViewModel.newsletterIsVisible
                    newsletterIsVisible = editTextViewModel.isNewsLetterEnabled();
                    // read editTextViewModel.registrationTermsComponent
                    registrationTermsComponent = editTextViewModel.getRegistrationTermsComponent();
                    // read editTextViewModel.ratingComponent
                    ratingComponent = editTextViewModel.getRatingComponent();
                    // read editTextViewModel.newsletterDM_Enabled
                    newsletterDM_Enabled = editTextViewModel.isNewsLetterDmEnabled();
                    // read editTextViewModel.isReady
                    isReady = editTextViewModel.isReady();
                }
            // Each branch sets one bit of a pair on the local copy only, recording which way the
            // condition went. The pairs are: rating visible 0x200000/0x100000, terms visible
            // 0x80000/0x40000, newsletter 0x2000/0x1000, newsletter DM 0x20000/0x10000 and ready
            // 0x800/0x400.
            if((dirtyFlags & 0xc0L) != 0) {
                if(ratingIsVisible) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(registrationTermsIsVisible) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(newsletterIsVisible) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(newsletterDM_Enabled) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(isReady) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
            }
                // Booleans map to VISIBLE or GONE, never INVISIBLE, so hidden rows take up no
                // space in the layout.
                ratingIsVisibility = ratingIsVisible ? View.VISIBLE : View.GONE;
                registrationTermsIsVisibility = registrationTermsIsVisible ? View.VISIBLE : View.GONE;
                newsletterVisibility = newsletterIsVisible ? View.VISIBLE : View.GONE;
                newsletterDM_Visibility = newsletterDM_Enabled ? View.VISIBLE : View.GONE;
                isReadyVisibility = isReady ? View.VISIBLE : View.GONE;

                // Both components are nullable, and a missing component counts as not displayed.
                // Example: a null rating component leaves ratingIsDisplay false, so
                // ratingVisibility becomes GONE.
                if (registrationTermsComponent != null) {
                    // read editTextViewModel.registrationTermsComponent.isDisplay
                    registrationTermsIsDisplay = registrationTermsComponent.isDisplay();
                }
            // Same pairing as above: terms component displayed 0x8000/0x4000, rating component
            // displayed 0x200/0x100.
            if((dirtyFlags & 0xc0L) != 0) {
                if(registrationTermsIsDisplay) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
            }

                if (ratingComponent != null) {
                    // read editTextViewModel.ratingComponent.isDisplay
                    ratingIsDisplay = ratingComponent.isDisplay();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(ratingIsDisplay) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
                registrationTermsVisibility = registrationTermsIsDisplay ? View.VISIBLE : View.GONE;
                ratingVisibility = ratingIsDisplay ? View.VISIBLE : View.GONE;
        }

        // Each feature has two sources. The rating flag drives iconStart while the rating
        // component's isDisplay drives iconInfo; the terms flag drives iconBottom while the terms
        // component drives iconTop. The two newsletter flags drive iconClear and iconEnd, and
        // isReady drives inputLayout. Visibility is applied to each child's root view.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.iconStart.getRoot().setVisibility(ratingIsVisibility);
            this.iconEnd.getRoot().setVisibility(newsletterDM_Visibility);
            this.iconTop.getRoot().setVisibility(registrationTermsVisibility);
            this.iconBottom.getRoot().setVisibility(registrationTermsIsVisibility);
            this.iconClear.getRoot().setVisibility(newsletterVisibility);
            this.iconInfo.getRoot().setVisibility(ratingVisibility);
            this.inputLayout.setVisibility(isReadyVisibility);
        }
        // Runs each child's own bindings within this same pass, after this binding has set the
        // children's root visibility.
        executeBindingsOn(iconClear);
        executeBindingsOn(iconBottom);
        executeBindingsOn(iconStart);
        executeBindingsOn(iconTop);
        executeBindingsOn(iconInfo);
        executeBindingsOn(iconEnd);
    }
}
