/*
 * Binds a list tile from a ListingItem and an expanded flag. The view model supplies name, badge,
 * image, label, count and rating values, and the expanded flag decides whether the saved state
 * reaches rightImage and leftImage. Setters and observed property changes only set bits in
 * dirtyFlags and request a rebind. executeBindings snapshots those bits and redraws just the view
 * groups they cover. The included RatingBinding child is invalidated, checked and executed along
 * with this binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.RecipeBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;
import de.lorbevik.business.android.aldi_de.R;

public class RatingTileBinding extends ViewRecipeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // The bindings array has sixteen slots. The include below places the rating layout inside
        // the view at slot 1 and stores its binding at slot 9, which the constructor passes on as
        // the RatingBinding.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1, new String[] {"view_rating_stars_with_counter"}, new int[] {9}, new int[] {de.lorbevik.business.android.aldi_de.R.layout.view_rating_stars_with_counter});
    }
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.start_guideline, 10);
        viewIds.put(R.id.end_guideline, 11);
        viewIds.put(R.id.timer_icon, 12);
        viewIds.put(R.id.separator, 13);
        viewIds.put(R.id.fotterView, 14);
        viewIds.put(R.id.error_text, 15);
    }
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public RatingTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private RatingTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the rating child and slot 1 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (RatingBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        this.icon.setTag(null);
        this.view4.setTag(null);
        this.rightImage.setTag(null);
        this.leftImage.setTag(null);
        this.arrowIcon.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.view7.setTag(null);
        // Registers this object as the child's containing binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.itemBinding);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both the 0x1e and 0x12 masks of executeBindings, so the next
                // pass refreshes every view group.
                dirtyFlags = 0x10L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the rating child also counts, since this binding runs the child at
        // the end of its own pass.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 102 carries the expanded flag and id 140 the view model. Any other id returns false
        // so the caller knows this layout has no such variable.
        if (102 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (140 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Bit 0x4 only enters the 0x1e mask. A change here therefore redraws the saved-state
        // images but not the texts or the rating child's values.
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem ViewModel) {
        // Moves the observer in local slot 1 to the new object, so its property changes arrive in
        // onFieldChange with localFieldId 1 and the previous object is no longer watched.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RatingBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ListingItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RatingBinding Item, int fieldId) {
        // Only property id 0 of the child sets bit 0x1. That bit lies outside the 0x12 and 0x1e
        // masks, so it makes the binding pending without redrawing any of its own views.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem ViewModel, int fieldId) {
        // Property id 0 sets 0x2, which refreshes all view-model values, while id 93 sets 0x8,
        // which only re-evaluates the saved-state images. Returning false for other ids leaves
        // them without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        ListingItem viewModel = mViewModel;
        java.lang.String viewModelBadge = null;
        StarRatings viewModelAverageRating = null;
        java.lang.String viewModelImageUrl = null;
        int viewModelTotalStarRating = 0;
        java.lang.String viewModelLabel = null;
        boolean viewModelShouldDisplayRating = false;
        int viewModelCount = 0;
        java.lang.String viewModelName = null;
        boolean viewModelIsSaved = false;
        boolean viewModelIsNotSaved = false;
        boolean showUnsaved = false;
        boolean showSaved = false;

        // Branch bits follow the expanded flag: 0x100 and 0x400 when expanded, 0x80 and 0x200
        // otherwise. Only the expanded pair lies in the 0x500 mask, so isSaved is read only when
        // the tile is expanded.
        if ((dirtyFlags & 0x1eL) != 0) {
            // the saved state is only evaluated for the branch selected by expanded
            if (expanded) {
                dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                dirtyFlags |= 0x80L | 0x200L;
            }
        }
        // A null view model leaves every value at its default, so texts and images are bound with
        // null and the counts with 0. shouldDisplayRating then stays false and bit 0x20 is chosen.
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                viewModelCount = viewModel.getCount();
                viewModelLabel = viewModel.getLabel();
                viewModelAverageRating = viewModel.getAverageRating();
                viewModelBadge = viewModel.getBadge();
                viewModelShouldDisplayRating = viewModel.isShouldDisplayRating();
                viewModelImageUrl = viewModel.getImageUrl();
                viewModelTotalStarRating = viewModel.getTotalStarRating();
                viewModelName = viewModel.getName();
            }
            if (viewModelShouldDisplayRating) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // True only when bit 0x40 is set and the average is above zero. For example, an average of
        // 4.5 gives true, while a null rating counts as 0.0 and gives false.
        boolean showRating = (dirtyFlags & 0x40L) != 0
                && (viewModelAverageRating != null ? viewModelAverageRating.getAverage() : 0.0) > 0.0;
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                viewModelIsSaved = viewModel.isSaved();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                viewModelIsNotSaved = !viewModelIsSaved;
            }
        }
        // Forces the value off whenever the view-model bits are clean or the rating should not be
        // displayed. It can therefore only be true in a pass that also rewrites the rating child.
        if ((dirtyFlags & 0x12L) == 0 || !viewModelShouldDisplayRating) {
            showRating = false;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Collapsed tiles pass false for both flags, while expanded tiles pass opposite
            // values. For example, isSaved true gives showSaved true and showUnsaved false.
            showUnsaved = expanded ? viewModelIsNotSaved : false;
            showSaved = expanded ? viewModelIsSaved : false;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisibilityIfNotEmpty(this.icon, viewModelBadge);
            ImageBindingAdapters.bindCenterImage(this.icon, viewModelBadge);
            RecipeBindingAdapters.bindRecipeDifficulty(this.view7, viewModelLabel);
            ImageBindingAdapters.bindRoundedImage(this.arrowIcon, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.view4, viewModelName);
            this.itemBinding.setRatingValue(viewModelTotalStarRating);
            this.itemBinding.setRating(viewModelAverageRating);
            this.itemBinding.setSelected(showRating);
            RecipeBindingAdapters.bindRecipeTime(this.footerText, viewModelCount);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            LayoutBindingAdapters.setVisibilityFlag(this.rightImage, showUnsaved);
            LayoutBindingAdapters.setVisibilityFlag(this.leftImage, showSaved);
        }
        // Runs the child's pending bindings after its values were set above, so the child is drawn
        // in the same pass.
        executeBindingsOn(itemBinding);
    }
    /**
     * Bits 0x1 to 0x10 mark the rating child, the view model, the expanded flag, view-model
     * property 93 and invalidateAll. Bits 0x20 to 0x400 are branch bits derived during
     * executeBindings.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
