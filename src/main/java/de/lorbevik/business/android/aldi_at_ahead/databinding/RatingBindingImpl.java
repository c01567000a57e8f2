/*
 * Binds a RatedFacetItem to a rating row. Its selected state drives the icon's animated
 * visibility, and its rating goes into an included RatingStarsBinding held as offlineBar.
 * setViewModel and the property callbacks routed by onFieldChange mark bits in mDirtyFlags under
 * the object lock. executeBindings takes and clears those bits, updates only the affected views,
 * then runs the included binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class RatingBindingImpl extends ViewSubfilterRatingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots in all. The root in slot 0 includes layout view_rating_stars, and that
        // binding is placed in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0
            , new String[] {"view_rating_stars"}
            , new int[] {2}
            , new int[] {R.layout.view_rating_stars});
        VIEW_IDS = new SparseIntArray();
        // above_text has no expression, so it is found by id and put into slot 3; slot 1 is the
        // tagged icon.
        VIEW_IDS.put(R.id.above_text, 3);
    }

    public RatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private RatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the view model and id 1 the included stars binding, the two
        // ids onFieldChange tells apart. The casts must follow the slot layout.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.icon.setTag(null);
        setContainedBinding(this.offlineBar);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xd and 0x9 tests in executeBindings. A full
                // invalidation therefore re-reads selected and rating and updates both the icon
                // and the stars.
                mDirtyFlags = 0x8L;
        }
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 70 is handled; any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (70 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem ViewModel) {
        // Moves the change listener to the new model under local field 0 before storing it, so
        // that model's later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem) object, fieldId);
            case 1 :
                return onChangeRatingStars((de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like a new model (0x1); 100 means
        // only selected changed (0x4). Returning true asks the base class for a rebind; any other
        // property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingStars(de.lorbevik.business.android.aldi_at_ahead.databinding.RatingStarsBinding RatingStars, int fieldId) {
        // Bit 0x2 is in neither mask of executeBindings, so it changes no view here. It only keeps
        // hasPendingBindings true until a pass runs and calls executeBindingsOn(offlineBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem viewModel = this.viewModel;
        boolean viewModelSelected = false;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings viewModelRating = null;

        if ((dirtyFlags & 0xdL) != 0) {

                // Rating is re-read only for a new model or a full invalidation. For example, a
                // selected-only change sets 0x4: 0x4 & 0xd is non-zero but 0x4 & 0x9 is zero, so
                // only the icon updates.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rating
                            viewModelRating = viewModel.getRating();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindAnimatedVisibility(this.icon, viewModelSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.offlineBar.setRatingViewModel(viewModelRating);
        }
        // Runs on every pass, so the stars binding applies its own pending changes after the
        // rating is set on it.
        executeBindingsOn(offlineBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): offlineBar
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
