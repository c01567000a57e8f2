/*
 * Shows one day's opening time. setItem stores a StoreDayOpeningTimeViewModel, marks bit 0x1,
 * notifies id 65 and requests a rebind. executeBindings then writes the day into dayText and
 * either the hours or a closed label into timeText. Bit 0x2 is the full-rebind bit that
 * invalidateAll sets, so the first pass after construction writes both texts. A null item clears
 * both views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class ViewStoreOpeningTimeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.TextView timeText;
    /**
     * setItem stores into this field. Null is allowed and shows as empty text.
     */
    @Nullable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel item;
    private long mDirtyFlags = -1L;

    public ViewStoreOpeningTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewStoreOpeningTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dayText = (android.widget.TextView) bindings[1];
        this.timeText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 65 is cast to StoreDayOpeningTimeViewModel, so another type throws
        // ClassCastException. Every other id returns false.
        if (65 == variableId) {
            setItem((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock. A setter that runs during the pass therefore
        // sets a bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both the item bit and the full-rebind bit, so either one rewrites both texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, item == null ? null : item.getDay());
            // The conditional nests as item == null ? null : (isClosed ? label : hours). Example:
            // a closed item shows the storelocator_closedstore_label string from timeText's
            // resources, an open item shows its getOpenedHours value, and a null item clears the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, item == null ? null : item.isClosed() ? this.timeText.getResources().getString(de.lorbevik.business.android.aldi_de.R.string.storelocator_closedstore_label) : item.getOpenedHours());
        }
    }
}
