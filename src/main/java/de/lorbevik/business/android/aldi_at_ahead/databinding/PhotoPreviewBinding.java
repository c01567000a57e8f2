/*
 * Binds a photo preview screen. mapBindings fills a seven-slot array: the root ConstraintLayout in
 * slot 0, then the photo view, loader, two page text views and two plain views. All of them go
 * straight to the base class, and none is kept here. The layout has no variables or observed
 * fields, so invalidateAll only sets a pending bit and schedules executeBindings, which clears it
 * without touching any view.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.R;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

public class PhotoPreviewBinding extends BasePhotoPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // Ids come from two different R classes. Each maps a view to one of slots 1 to 6, and slot
        // 0 is left for the root.
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.loader_animation, 2);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.shadow_space, 3);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.pdf_previous_textview, 4);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.view, 5);
        VIEW_IDS.put(de.lorbevik.business.android.aldi_de.R.id.pdf_next_textview, 6);
    }


    /**
     * -1 reads as pending until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public PhotoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root slot plus six id-listed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));

    }
    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed to the base class, so this class keeps no
        // root field of its own.
        super(bindingComponent, root, 0
                , (PhotoView) bindings[1]
                , (AldiLoader) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (View) bindings[5]
                );

        // container, set by the base class, has its lookup tag cleared once mapping is done.
        this.container.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the single bit is the whole bind step. hasPendingBindings turns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
