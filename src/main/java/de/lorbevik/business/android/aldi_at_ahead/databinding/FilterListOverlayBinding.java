/*
 * Concrete binding for an overlay layout with a list, toolbar, loader and two buttons: it maps the
 * inflated views into nine slots, passes them to FavListGroupingModel and writes title and
 * subtitle into the button texts. Setters and changes from the included offline bar set bits in
 * dirtyFlags under a lock and request a rebind; executeBindings later takes and clears those bits
 * and runs only the affected adapters. Invalidation, lifecycle owner and pending checks are
 * forwarded to the offline bar binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class FilterListOverlayBinding extends FavListGroupingModel {
    /**
     * Built once in the static block: slot 3 holds an included view_offline_online_bar whose
     * parent is the root in slot 0.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is set when the offline bar reports a change; every read and write happens inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public FilterListOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, sparseViewIds));
    }

    private FilterListOverlayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 0 root, 1 secondary button, 2 primary button, 3 offline bar, 4 list, 5
        // toolbar, 6 divider, 7 overlay background, 8 loader; localFieldCount 1 reserves local
        // field 0 for the offline bar.
        super(bindingComponent, view, 1, (PrimaryButton) bindings[2], (SecondaryButton) bindings[1], (View) bindings[6], (RecyclerView) bindings[4], (ViewModelBinding) bindings[3], (View) bindings[7], (AldiLoader) bindings[8], (AldiToolbar) bindings[5]);
        // Every bit is set at first; invalidateAll below narrows this to 8.
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.offlineBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns instead of ORing: bit 8 already covers both button texts, and the offline
            // bar is rebound on every pass, so earlier bits need not survive.
            this.dirtyFlags = 8;
        }
        this.offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 returns false, so no rebind is requested for it.
        if (localFieldId != 0) {
            return false;
        }
        return onOfflineBarChanged((ViewModelBinding) object, fieldId);
    }

    private boolean onOfflineBarChanged(ViewModelBinding viewModelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // de.lorbevik.business.android.aldi_at_ahead.databinding.FavListGroupingModel
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // de.lorbevik.business.android.aldi_at_ahead.databinding.FavListGroupingModel
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 24 goes to setSubtitle and 12 to setTitle, matching the ids they notify; other ids
        // return false. A non-String value throws ClassCastException, while null is passed
        // through.
        if (24 == variableId) {
            setSubtitle((String) variable);
        } else if (12 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes that arrive during binding
            // set fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        // flag 2 marks the subtitle, 4 the title and 8 a full rebind
        long subtitleFlags = flags & 10;
        // Example: after setTitle alone flags is 4, so 4 & 12 = 4 updates the primary button and 4
        // & 10 = 0 skips the secondary; after invalidateAll flags is 8 and both update.
        if ((flags & 12) != 0) {
            ButtonBindingAdapters.bindPrimaryButtonText(this.primaryButton, title);
        }
        if (subtitleFlags != 0) {
            ButtonBindingAdapters.bindSecondaryButtonText(this.secondaryButton, subtitle);
        }
        ViewDataBinding.executeBindingsOn(this.offlineBar);
    }

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"view_offline_online_bar"}, new int[]{3}, new int[]{R.layout.view_offline_online_bar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.filter_list, 4);
        sparseViewIds.put(R.id.toolbar, 5);
        sparseViewIds.put(R.id.divider, 6);
        sparseViewIds.put(R.id.overlay_background, 7);
        sparseViewIds.put(R.id.overlay_logo, 8);
    }
}
