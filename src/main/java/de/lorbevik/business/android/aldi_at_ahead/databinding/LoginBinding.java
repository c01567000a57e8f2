/*
 * Concrete binding for a login form with two text inputs, a link, a submit button and an info
 * message. Two string variables feed the link text and the submit button text. Each setter stores
 * its value, sets one dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then snapshots and clears the bits and calls only the adapters whose bits are
 * set. The constructor maps seven view slots, clears the tags of the views found by tag, and calls
 * invalidateAll so the first pass sets both texts.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

public class LoginBinding extends EditTextFormBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: link text, bit 1: button text, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are found by tag, and 3 to 6 by the ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setInputText(@Nullable String inputText) {
        // The value goes into the hintText field, which executeBindings passes to the link text
        // adapter.
        this.hintText = inputText;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 44 is the same property id that setVariable routes to this setter.
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setHintText(@Nullable String hintText) {
        // The value goes into the inputText field, which executeBindings passes to the submit
        // button text adapter. 137 is the id that setVariable routes here.
        this.inputText = hintText;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String hintTextt = this.hintText;
        String inputTextt = this.inputText;
        // Selects bit 1 or bit 2. After invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // button text is rebound. After only setHintText the flags are 2, and 2 & 6 = 2, which
        // also rebinds it.
        long dirtyFlagsOrSupportLibrary = dirtyFlags & 6L;
        // 5 is bit 0 or bit 2. After setInputText or invalidateAll the link text is rebound. With
        // flags of 2 only, 2 & 5 = 0, so the link is skipped.
        if ((dirtyFlags & 5L) != 0L) {
            ButtonBindingAdapters.bindAldiLinkText(this.linkView, hintTextt);
        }

        if (dirtyFlagsOrSupportLibrary != 0L) {
            ButtonBindingAdapters.bindPrimaryButtonText(this.submitButton, inputTextt);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the bit included in both masks, 5 and 6, so the next pass refreshes both the
            // link and the button.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by property id. Any other id returns false, so callers know this binding does
        // not hold that variable.
        if (44 == variableId) {
            this.setInputText((String)variable);
        } else if (137 == variableId) {
            this.setHintText((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the form root, 1 the link, 2 the submit button, 3 the separator, 4 and 5 the
        // email and password inputs, and 6 the info message.
        super(bindingComponent, root, 0, (EditTextLayout)bindings[4], (AldiLink)bindings[1], (AppCompatTextView)bindings[6], (ConstraintLayout)bindings[0], (EditTextLayout)bindings[5], (View)bindings[3], (PrimaryButton)bindings[2]);
        // These three views were located through their tags, so the tags are cleared after
        // mapping.
        this.linkView.setTag((Object)null);
        this.formLayout.setTag((Object)null);
        this.submitButton.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Only views matched by id appear here. Slots 0 to 2 are filled through tags.
        sViewsWithIds.put(R.id.top_separator, 3);
        sViewsWithIds.put(R.id.email_edittext, 4);
        sViewsWithIds.put(R.id.password_edittext, 5);
        sViewsWithIds.put(R.id.info_message, 6);
    }
}
