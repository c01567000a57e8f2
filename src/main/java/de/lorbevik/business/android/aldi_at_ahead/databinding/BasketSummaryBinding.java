/*
 * Binds a BasketAdditionalService and a nullable highlight flag to a footer row with a price text
 * and a label text inside a root ConstraintLayout. setBasket stores into the superclass field
 * viewModel and setHighlighted stores into enabled. Each raises its own dirty bit, notifies its id
 * and requests a rebind. executeBindings writes the name and price only when the service or a full
 * rebind is pending, and recolors both texts only when the flag or a full rebind is pending, so
 * one setter does not redo the other's work.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketAdditionalService;
import de.lorbevik.business.android.aldi_de.R;

public class BasketSummaryBinding extends BasketFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 is the service, bit 2 the highlight flag and bit 4 a full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BasketSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 3 views: index 0 is the root layout, 1 the price text and 2 the label
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasketSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setBasket(@Nullable BasketAdditionalService Basket) {
        this.viewModel = Basket;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.enabled = Highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int colorPrice = 0;

        int labelTextColor = 0;

        String nameText = null;
        String priceText = null;
        BasketAdditionalService vm = this.viewModel;
        Boolean highlighted = this.enabled;
        // Mask 5 is the service bit plus the full-rebind bit. With a null service both strings
        // stay null and are still passed to the text views below.
        if ((dirtyFlags & 5L) != 0L && vm != null) {
            nameText = vm.getName();
            priceText = vm.getPrice();
        }

        // Mask 6 is the highlight bit plus the full-rebind bit. safeUnbox turns a null Boolean
        // into false, so an unset flag gives silver and true gives dark grey. For example,
        // setHighlighted(true) alone sets bit 2; 2 & 6 is nonzero and 2 & 5 is zero, so only the
        // colors change.
        if ((dirtyFlags & 6L) != 0L) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 6L) != 0L) {
                if (safeUnbox) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // Both texts always get the same color, each resolved against its own view's
            // resources.
            colorPrice = safeUnbox ? ViewDataBinding.getColorFromResource(this.priceText, R.color.darkGrey) : ViewDataBinding.getColorFromResource(this.priceText, R.color.silver);
            labelTextColor = safeUnbox ? ViewDataBinding.getColorFromResource(this.labelText, R.color.darkGrey) : ViewDataBinding.getColorFromResource(this.labelText, R.color.silver);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceText);
            TextViewBindingAdapter.setText(this.labelText, nameText);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.priceText.setTextColor(colorPrice);
            this.labelText.setTextColor(labelTextColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (65 == variableId) {
            this.setBasket((BasketAdditionalService) variable);
        } else if (81 == variableId) {
            this.setHighlighted((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
