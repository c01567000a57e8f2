/*
 * Binds one ImageView that loads a center-cropped image from a URL string through
 * ImageBindingAdapters.bindCenterCropImage. setImageUrl, or setVariable with id 15, stores the URL
 * in the inherited text field, sets bit 0x1 and requests a rebind. executeBindings calls the
 * adapter when that bit or the full-rebind bit 0x2 is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBadgePdpHorizontalBindingImpl extends BindableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Neither included layouts nor id lookups are used. The only view is the root in slot 0.
        viewIdMap = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView imageView;
    // variables
    private long dirtyFlags = -1;

    public ViewBadgePdpHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the image view root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private ViewBadgePdpHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no views, so the image view is kept in this class.
        super(bindingComponent, root, 0
        );
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 marks a URL change. The mask 0x3 in
                // executeBindings covers both.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted. Other ids return false.
        if (15 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        // The URL is stored in the parent's text field, and executeBindings reads it back from
        // there.
        this.text = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before anything is read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field text
        java.lang.String text = this.text;

        // Example: right after construction, invalidateAll has set 0x2, so the adapter runs with
        // text still null if setImageUrl was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.bindCenterCropImage(this.imageView, text);
        }
    }
}
