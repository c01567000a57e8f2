/*
 * Binds a card content tile: a CardView root whose content LinearLayout includes a
 * content_tile_button layout as a child binding, plus an accessible group, title, body, bottom
 * space and no-link text found by id. Two objects are observed: the child button binding (local id
 * 0, bit 0x1) and the ContentTileViewModel given to setModel (local id 1, bit 0x2). No bit drives
 * a view update here: executeBindings only clears the flags and runs the child button's bindings.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_de.R;

public class ViewCardContentTileBindingImpl extends AbstractAemTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The button layout is included inside slot 1, the LinearLayout, and fills slot 2.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"content_tile_button"}, new int[]{2}, new int[]{R.layout.content_tile_button});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.accessibleViewGroup, 3);
        // The title id comes from the androidx.media R class rather than the app's own R.
        VIEW_IDS.put(androidx.media.R.id.title, 4);
        VIEW_IDS.put(R.id.body, 5);
        VIEW_IDS.put(R.id.view_bottom_space, 6);
        VIEW_IDS.put(R.id.no_link_text, 7);
    }

    private long dirtyFlags = -1L;

    public ViewCardContentTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the card, the content layout, the button binding and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));

    }

    private ViewCardContentTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: the button binding and the tile model.
        super(bindingComponent, root, 2
                , (AccessibleViewGroup) bindings[3]
                , (TextView) bindings[5]
                , (ContentTileButtonBinding) bindings[2]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (TextView) bindings[7]
        );
        setContainedBinding(this.ctaLayout);
        // this.root is the inherited field holding the CardView from slot 0. The bare root passed
        // to setRootTag is the View parameter.
        this.root.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions of its own, a pass only clears the flags before running
            // the child.
            dirtyFlags = 0L;
        }
        executeBindingsOn(ctaLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if its own flags or the button child have work.
        if (ctaLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation. 0x1 comes from onFieldChange, 0x2 also from setModel.
            dirtyFlags = 0x4L;
        }
        ctaLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ctaLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the button binding and 1 is the tile model. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onContentTileButtonChanged((ContentTileButtonBinding) object, fieldId);
            case 1:
                return onTileViewModelChanged((ContentTileViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the all-properties id, sets bit 0x1 and asks for a rebind.
     */
    private boolean onContentTileButtonChanged(ContentTileButtonBinding contentTileButton, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onTileViewModelChanged(ContentTileViewModel tileViewModel, int fieldId) {
        switch (fieldId) {
            case 0:

                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ContentTileViewModel tileViewModel) {
        // Moves the observer in slot 1 to the new model, so its changes reach
        // onTileViewModelChanged. The registration happens before the field is assigned.
        updateRegistration(1, tileViewModel);
        this.tileViewModel = tileViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 140 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            setModel((ContentTileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
