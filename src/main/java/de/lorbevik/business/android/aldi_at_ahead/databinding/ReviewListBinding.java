/*
 * Pushes a RatingSummaryViewModel and a title string into two included bindings under a
 * coordinator layout root. setTitle, setSummary and the observer callbacks routed through
 * onFieldChange each OR a bit into dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, calls only the view-model getters whose bits changed, forwards the results to
 * heroLayout and ratingSummary, and then runs their pending bindings. invalidateAll and
 * setLifecycleOwner also cascade to both included bindings, so the root and its children are
 * refreshed together.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.AverageRatingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Binds a RatingSummaryViewModel and a search query into a coordinator layout. Values are pushed into the
 * two included bindings, except for the review list, which gets no values here.
 */
public class ReviewListBinding extends RatingHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six slots: root 0, app bar 1 and collapsing toolbar 2; the view_average_rating include
        // fills slot 3 inside slot 2, the view_sorting_bar include fills slot 4 inside slot 1, and
        // the review list, found by id, fills slot 5.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"view_sorting_bar"}, new int[]{4}, new int[]{R.layout.view_sorting_bar});
        includedLayouts.setIncludes(2, new String[]{"view_average_rating"}, new int[]{3}, new int[]{R.layout.view_average_rating});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.review_list, 5);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // One bit per observed field and variable; 0x40 forces a full rebind
    private long dirtyFlags = -1;

    public ReviewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0 to 2, matching the local field ids handled in onFieldChange;
        // slot 3 becomes heroLayout and slot 4 becomes ratingSummary.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.IncludedHeroBinding) bindings[3]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSortingBarBinding) bindings[4]
        );
        this.appBar.setTag(null);
        setContainedBinding(this.heroLayout);
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.ratingSummary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) is part of every mask in executeBindings, so one pass rewrites all four
            // child values, while the child invalidations make the children rebind their own
            // views.
            dirtyFlags = 64L;
        }
        heroLayout.invalidateAll();
        ratingSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has changes not yet executed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (heroLayout.hasPendingBindings()) {
            return true;
        }
        if (ratingSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88 maps to the title and 140 to the summary; any other id returns false.
        if (88 == variableId) {
            setTitle((String) variable);
        }
        else if (140 == variableId) {
            setSummary((RatingSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String searchQuery) {
        this.headerTitle = searchQuery;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable RatingSummaryViewModel ratingViewModel) {
        // Moves the observer in slot 2 from the old view model to this one, so its property
        // changes reach onRatingViewModelChange.
        updateRegistration(2, ratingViewModel);
        this.summary = ratingViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAverageRatingChange((de.lorbevik.business.android.aldi_at_ahead.databinding.IncludedHeroBinding) object, fieldId);
            case 1:
                return onSortingBarChange((de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSortingBarBinding) object, fieldId);
            case 2:
                return onRatingViewModelChange((RatingSummaryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onAverageRatingChange(de.lorbevik.business.android.aldi_at_ahead.databinding.IncludedHeroBinding averageRating, int fieldId) {
        // Field id 0 signals that the whole object changed; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSortingBarChange(de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSortingBarBinding sortingBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onRatingViewModelChange(RatingSummaryViewModel ratingViewModel, int fieldId) {
        // Id 0 reuses bit 4, like a new summary; 115 sets 16 and 116 sets 32, which
        // executeBindings turns into the enabled state and the selected state respectively.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String searchQuery = this.headerTitle;
        RatingSummaryViewModel ratingViewModel = this.summary;
        AverageRatingViewModel ratingViewModelAverageRating = null;
        // These defaults are pushed when the summary is null: no average rating and false for both
        // flags.
        boolean ratingViewModelIsReviewButtonEnabled = false;
        boolean ratingViewModelRatingsVisible = false;

        // Bits 4 and 64 are in every read mask, while 16 and 32 each narrow the work to one
        // getter; for example, a change with id 115 leaves 0x10, which passes 0x74 and 0x54 but
        // not 0x44 or 0x64, so only isLoading is read and only setEnabled is called.
        if ((dirtyFlags & 0x74L) != 0) {
            if ((dirtyFlags & 0x54L) != 0 && ratingViewModel != null) {
                ratingViewModelIsReviewButtonEnabled = ratingViewModel.isLoading();
            }
            if ((dirtyFlags & 0x44L) != 0 && ratingViewModel != null) {
                ratingViewModelAverageRating = ratingViewModel.getAverageRating();
            }
            if ((dirtyFlags & 0x64L) != 0 && ratingViewModel != null) {
                ratingViewModelRatingsVisible = ratingViewModel.getHasError();
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.heroLayout.setAverageRating(ratingViewModelAverageRating);
        }
        // A title-only change sets 8, which fails the 0x74 test, so no view-model getter runs and
        // only setSearchQuery fires.
        if ((dirtyFlags & 0x48L) != 0) {
            this.heroLayout.setSearchQuery(searchQuery);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.ratingSummary.setEnabled(ratingViewModelIsReviewButtonEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.ratingSummary.setSelected(ratingViewModelRatingsVisible);
        }
        // Runs the included bindings now, so the values just set reach their views in this same
        // pass.
        executeBindingsOn(heroLayout);
        executeBindingsOn(ratingSummary);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this binding, so their observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.heroLayout.setLifecycleOwner(lifecycleOwner);
        this.ratingSummary.setLifecycleOwner(lifecycleOwner);
    }
}
