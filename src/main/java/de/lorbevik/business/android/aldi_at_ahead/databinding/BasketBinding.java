/*
 * Binds a navigation tab layout to one ObservableToggleItem. Setting the item, or a change the
 * item reports, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and pushes the item's image URL, checked state and title into the icon, arrow
 * and subtitle views through TabBindingAdapters. Bit 1 marks the whole item, bit 2 one reported
 * property, and bit 4 a full refresh from invalidateAll. Every read and write of the flags holds
 * the binding's own lock, so a flag set while a pass runs is kept for the next pass instead of
 * being lost.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.TabBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;
import de.lorbevik.business.android.aldi_de.R;

public class BasketBinding extends NavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression get fixed slots 4 to 6 in the bindings array,
        // and the constructor casts read them from there.
        sViewsWithIds.put(R.id.vertical_barrier, 4);
        sViewsWithIds.put(R.id.horizontal_barrier, 5);
        sViewsWithIds.put(R.id.basket_counter, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public BasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each view index 0 to 6 that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean navigationViewModelIsCheckedVar = false;
        String navigationViewModelTitle = null;
        String navigationViewModelImageUrl = null;
        synchronized (this) {
            // Copy and clear in one locked step, so a change flagged during the view updates below
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableToggleItem navigationViewModel = this.navigationViewModel;

        // Mask 7 covers every bit, so any change re-reads the image URL and checked state. A null
        // view model leaves them at null and false, and the adapters then receive those values.
        if ((dirtyFlags & 7) != 0) {

            if ((dirtyFlags & 7) != 0) {

                if (navigationViewModel != null) {
                    // read navigationViewModel.imageUrl
                    navigationViewModelImageUrl = navigationViewModel.getImageUrl();
                    // read navigationViewModel.checked
                    navigationViewModelIsCheckedVar = navigationViewModel.isChecked();
                }
            }
            // The title is re-read only for bits 1 and 4. With flags 2, 2&7=2 runs the icon
            // adapters, but 2&5=0 skips the title read and setText.
            if ((dirtyFlags & 5) != 0) {

                if (navigationViewModel != null) {
                    // read navigationViewModel.title
                    navigationViewModelTitle = navigationViewModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // One checked flag and URL drive both icons, and the same flag drives the subtitle's
            // animated selection.
            TabBindingAdapters.bindHomeTabIcon(this.iconImage, navigationViewModelIsCheckedVar, navigationViewModelImageUrl);
            TabBindingAdapters.bindTabIcon(this.arrowImage, navigationViewModelIsCheckedVar, navigationViewModelImageUrl);
            TabBindingAdapters.bindAnimatedSelection(this.subtitleText, navigationViewModelIsCheckedVar);
        }
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, navigationViewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the bit only a full refresh uses; it passes both masks in executeBindings, so
            // every view is rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 65 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (65 == variableId) {
            setNavigationViewModel((ObservableToggleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationViewModel(@Nullable ObservableToggleItem NavigationViewModel) {
        // Moves local slot 0 to listen to the new item, so the item's later property changes reach
        // onFieldChange.
        updateRegistration(0, NavigationViewModel);
        this.navigationViewModel = NavigationViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of this binding with the same id that setVariable checks, then
        // schedules executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    private BasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching the single slot used by
        // updateRegistration. The casts take views out of the array by the indices mapped above.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        // Clears the tags mapBindings used to locate these four views; setRootTag(root) then
        // attaches this binding to its root view.
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass fills every view from whatever view model is set by then.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; changes reported on any other slot
                // return false.
                return onNavigationChanged((ObservableToggleItem) object, fieldId);
        }
        return false;
    }

    // Marks the bindings depending on the changed view model property as dirty.
    private boolean onNavigationChanged(ObservableToggleItem navigationViewModel, int fieldId) {
        // fieldId 0 sets bit 1, the same bit as replacing the item, so the image, checked state
        // and title are all re-read; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        // fieldId 100 sets only bit 2, so only the image URL and checked state are refreshed; any
        // other id returns false and changes nothing.
        if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

}
