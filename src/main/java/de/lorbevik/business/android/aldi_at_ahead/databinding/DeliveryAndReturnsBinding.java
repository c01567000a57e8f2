/*
 * Binds a DeliveryAndReturnsInfo to four text views under a constraint layout root. The public
 * constructor maps the inflated view tree, and the private one takes the views it found and
 * schedules a first pass. setInfo and invalidateAll set bits in dirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and copies the four info strings into the
 * views. dirtyFlags is the only state shared between the setters and the binding pass, and each
 * access to it sits inside synchronized (this).
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;

public class DeliveryAndReturnsBinding extends DeliveryInfoBinding {

    /**
     * No included layouts and no extra view ids, so mapBindings finds every view by its binding
     * tag across five slots: the root at 0 and the four texts at 1 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Bit 0x1 marks a changed deliveryInfo, 0x2 forces a full rebind
    private long dirtyFlags = -1;

    public DeliveryAndReturnsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private DeliveryAndReturnsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has no cases; slots 1 to 4 are passed in the parent constructor's order,
        // not in index order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.linkView.setTag(null);
        this.returnsDescription.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deliveryDescription.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all four texts even if
        // setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone is enough: the only mask in
            // executeBindings includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 140 is the only variable id this layout handles; any other id returns false so the
        // caller can tell the variable was not applied.
        if (140 == variableId) {
            setInfo((DeliveryAndReturnsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable DeliveryAndReturnsInfo deliveryInfo) {
        // The field is stored before the bit is set, so a pass triggered by this bit reads the new
        // info.
        this.info = deliveryInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setInfo arriving while the views update sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String deliveryInfoDeliveryTitle = null;
        java.lang.String deliveryInfoDeliveryDescription = null;
        java.lang.String deliveryInfoReturnsDescription = null;
        java.lang.String deliveryInfoReturnsTitle = null;
        DeliveryAndReturnsInfo deliveryInfo = this.info;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info the four strings stay null, so the texts are cleared rather than
            // left showing the previous values.
            if (deliveryInfo != null) {
                deliveryInfoReturnsTitle = deliveryInfo.getReturnsTitle();
                deliveryInfoReturnsDescription = deliveryInfo.getReturnsDescription();
                deliveryInfoDeliveryDescription = deliveryInfo.getDeliveryDescription();
                deliveryInfoDeliveryTitle = deliveryInfo.getDeliveryTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // linkView shows the returns title and titleText shows the delivery title.
            this.linkView.setText(deliveryInfoReturnsTitle);
            this.returnsDescription.setText(deliveryInfoReturnsDescription);
            this.deliveryDescription.setText(deliveryInfoDeliveryDescription);
            this.titleText.setText(deliveryInfoDeliveryTitle);
        }
    }
}
