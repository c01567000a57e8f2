/*
 * Binds an email-change screen: a toolbar, an input field, a message text, a primary button, a
 * loader overlay and an included offline/online bar that has its own binding. The title variable,
 * set through setVariable or setTitle, becomes the primary button's label. Three dirty bits share
 * mDirtyFlags: 0x1 when the included bar reports a change, 0x2 when the title is set, and 0x4 for
 * a full invalidation. invalidateAll and hasPendingBindings also cover the included binding.
 * executeBindings runs the bar's bindings after its own, so both are updated in one pass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class EmailChangeBinding extends LoaderToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots hold the root and its ten views. The include placed at root slot 0 is
        // view_offline_online_bar, and its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {6},
                new int[] {R.layout.view_offline_online_bar});
        // The ids fill slots 1 to 5 and 7 to 10, leaving slot 6 for the included bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.edit_text_layout, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EmailChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EmailChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the offline bar binding.
        super(bindingComponent, root, 1
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[1]
                , (android.view.View) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding) bindings[6]
                , (android.view.View) bindings[7]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[10]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as field
        // 0.
        setContainedBinding(this.offlineBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included bar is invalidated too, so a full rebind redraws it along with this layout.
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts as pending work here.
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 131 is the only variable id this layout accepts; any other id returns false without
        // changing anything.
        if (131 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the same id that setVariable matches, after the field has been
        // stored.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the offline bar registered by setContainedBinding; other field ids
                // return false.
                return onChangeOfflineBar(fieldId);
        }
        return false;
    }

    private boolean onChangeOfflineBar(int fieldId) {
        // Only fieldId 0, the whole-object change, raises bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar uses the same lifecycle owner as this binding.
        offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is the primary button's label (the screen's toolbar title is set by the screen).
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs for bit 0x2 or 0x4. After setTitle alone the flags are 0x2, and 0x2 & 0x6
            // is non-zero. A change reported only by the bar (0x1) skips the label.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.bindPrimaryButtonLabel(this.primaryButton, title);
        }
        // Runs the included bar's pending bindings in the same pass, whichever bits were set here.
        executeBindingsOn(offlineBar);
    }
}
