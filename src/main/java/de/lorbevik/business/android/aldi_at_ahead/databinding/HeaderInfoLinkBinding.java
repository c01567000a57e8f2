/*
 * Binds a header layout of a title text, an info text and a link view. The layout holds no
 * variables and no observed objects, so the binding only locates the views and tracks whether a
 * pass is pending. mapBindings fills a four-slot array from the root view, and the private
 * constructor casts each slot to the view type the parent class expects.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_de.R;

public class HeaderInfoLinkBinding extends AbstractHeaderInfoLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. Slot 0 holds the root, cast to
        // RelativeLayout in the constructor, so id-found views start at 1.
        VIEW_IDS.put(R.id.header_title, 1);
        VIEW_IDS.put(R.id.header_info, 2);
        VIEW_IDS.put(R.id.header_link, 3);
    }

    /**
     * All bits start set, so a fresh binding counts as pending. The invalidateAll call in the
     * constructor then narrows this to 0x1.
     */
    private long dirtyFlags = -1L;

    public HeaderInfoLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));

    }

    private HeaderInfoLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (AldiLink) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag so hasPendingBindings turns false.
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing any value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
