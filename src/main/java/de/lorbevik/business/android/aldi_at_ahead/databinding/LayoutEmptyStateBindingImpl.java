/*
 * Shows an AlertBanner in the empty-state layout: its header and footer texts, icon and button
 * text go into the title, subtitle, icon and the two EmptyStateButtons. setViewModel, or
 * setVariable with id 140, stores the banner, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and writes the
 * views when either bit is set and a banner is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class LayoutEmptyStateBindingImpl extends EmptyStateButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        // There are seven slots: the root at 0 and these six views at 1 to 6, cast in that order
        // in the constructor.
        sViewsWithIds.put(R.id.button_row, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new banner and bit 0x2 a full invalidate. All bits start set until the
     * constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 140 is taken and its value is cast to AlertBanner, so a non-null value of
        // another type fails the cast. Other ids return false.
        if (140 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified for id 140 first; then the rebind that reads the
        // new banner is queued.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner banner = this.viewModel;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the first rebind writes a banner that is already set. With a null banner nothing is
        // written and the views keep their previous content, although the flags are still cleared.
        if ((dirtyFlags & 0x3L) != 0 && banner != null) {
            // The banner's texts and icon; its one button text goes to the primary or the secondary
            // button, as the banner's builder set it.
            this.title.setText(banner.getHeaderText());
            this.subtitle.setText(banner.getFooterText());
            // An icon of 0 leaves the image as it was instead of setting resource 0.
            if (banner.getIcon() != 0) {
                this.icon.setImageResource(banner.getIcon());
            }
            this.primaryButton.setText(banner.getButtonText());
            // Each button's visibility follows its own flag. For example, a banner with
            // isPrimaryAction true and isDismissible false shows only the primary button, though
            // both carry the same text.
            this.primaryButton.setVisibility(banner.isPrimaryAction() ? View.VISIBLE : View.GONE);
            this.secondaryButton.setText(banner.getButtonText());
            this.secondaryButton.setVisibility(banner.isDismissible() ? View.VISIBLE : View.GONE);
        }
    }
}
