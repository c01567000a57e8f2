/*
 * Binds a LinearLayout that holds a count TextView and an included star-rating layout to three
 * variables: a StarRatings rating, an Integer ratingValue and a Boolean selected. Each setter
 * stores its value, sets one dirty bit, notifies observers and requests a rebind, and
 * executeBindings applies only what changed. The rating goes to the included RatingStarsBinding,
 * the count becomes text and an accessibility description, and selected drives the root's
 * visibility flag. The child binding shares invalidation, the pending check, the lifecycle owner
 * and execution with this one.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class RatingCountBinding extends RatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final RatingStarsBinding mboundView2;
    private long mDirtyFlags = -1L;

    static {
        final String[] includeElements = new String[]{"view_rating_stars"};
        final int[] includeIds = new int[]{2};
        final int[] includeLayouts = new int[]{R.layout.view_rating_stars};
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The included view_rating_stars layout fills slot 2 of the three-slot array, and its
        // parent is the view in slot 0.
        sIncludes.setIncludes(0, includeElements, includeIds, includeLayouts);
        sViewsWithIds = null;
    }

    public RatingCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RatingCountBinding(DataBindingComponent bindingComponent, View root,  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RatingStarsBinding) bindings[2];
        // Links the included binding to this one as its container, so the two are managed
        // together.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside all three masks used by executeBindings (0x9, 0xa and 0xc),
                // so a full invalidation reapplies the stars, the count and visibility.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits for bindings to
        // settle covers both.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setRating((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings) variable);
        }
        else if (84 == variableId) {
            setRatingValue((Integer) variable);
        }
        else if (141 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings Rating) {
        this.rating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setRatingValue(@Nullable Integer RatingValue) {
        this.ratingValue = RatingValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings rating = this.rating;
        java.lang.Integer ratingValue = this.ratingValue;
        java.lang.Boolean selected = this.selected;
        long dirtyFlagsAnd0x9L = dirtyFlags & 0x9L;
        // Mask 0xa pairs ratingValue (0x2) with the full-invalidation bit (0x8). For example,
        // after setRatingValue(12) alone the flags are 0x2: 0x2 & 0xa = 0x2, so the text becomes
        // (12), while 0x2 & 0x9 = 0 leaves the stars alone.
        long dirtyFlagsAnd0xaL = dirtyFlags & 0xaL;
        java.lang.String ratingContentDescription;
        java.lang.String ratingText;
        if (dirtyFlagsAnd0xaL != 0) {
            // The description comes from a string resource that takes the value as its argument,
            // while the visible text uses the fixed (%d) pattern.
            ratingContentDescription = mboundView1.getResources().getString(R.string.accessibility_numberrating_label, ratingValue);
            ratingText = String.format("(%d)", ratingValue);
        } else {
            ratingContentDescription = null;
            ratingText = null;
        }
        long dirtyFlagsAnd0xcL = dirtyFlags & 0xcL;
        if (dirtyFlagsAnd0x9L != 0) {
            this.mboundView2.setRatingViewModel(rating);
        }
        if (dirtyFlagsAnd0xcL != 0) {
            LayoutBindingAdapters.setVisibilityFlag(this.mboundView0, selected);
        }
        if (dirtyFlagsAnd0xaL != 0) {
            // setContentDescription exists from API level 4 onward, and getBuildSdkInt gives the
            // running SDK level.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(ratingContentDescription);
            }
            TextViewBindingAdapter.setText(this.mboundView1, ratingText);
        }
        // Runs the included binding's pending work in the same pass, after its view model was set
        // above.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): ratingValue
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
