/*
 * Shows an AlertBanner in the no-results layout: the header and footer texts go into the title and
 * subtitle, the icon into the image, and the button text onto a PrimaryButton. The root
 * ConstraintLayout is bound as container in ButtonBinding rather than kept here. Setting the
 * banner through setViewModel, or through id 140 in setVariable, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings writes the views when either bit is set and a banner
 * exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

public class LayoutNoResultsStateBindingImpl extends ButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.image, 3);
        // The root takes slot 0 and these four views take slots 1 to 4, giving the count 5.
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutNoResultsStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutNoResultsStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root is reached through container because slot 0 was passed to the super
        // constructor.
        this.container.setTag(null);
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
        // Other ids return false, and a non-null value that is not an AlertBanner fails the cast.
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
        // Right after construction the flags are 0x2, so the first rebind binds a banner that is
        // already set. A null banner leaves all views unchanged.
        if ((dirtyFlags & 0x3L) != 0 && banner != null) {
            // The banner's texts, icon and its one button, which BaseFragment binds to onRetryClicked.
            this.title.setText(banner.getHeaderText());
            this.subtitle.setText(banner.getFooterText());
            if (banner.getIcon() != 0) {
                this.image.setImageResource(banner.getIcon());
            }
            // A null button text is not written, so the button keeps its old text but is hidden by
            // the next line. Any non-null text, even an empty one, shows the button.
            if (banner.getButtonText() != null) {
                this.button.setText(banner.getButtonText());
            }
            this.button.setVisibility(banner.getButtonText() != null ? View.VISIBLE : View.GONE);
        }
    }
}
