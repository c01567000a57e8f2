/*
 * Abstract binding for a screen layout combining a toolbar, an edit text layout, a message text, a
 * primary button, an overlay with a loader and an included offline bar binding. Its one bindable
 * variable is title, whose setter is abstract, so the concrete subclass decides where the title is
 * shown and when it rebinds.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LoaderToolbarBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final EditTextLayout editTextLayout;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView messageText;

    /**
     * A binding of an included layout rather than a view, so its own views are reached through its
     * fields.
     */
    @NonNull
    public final ViewModelBinding offlineBar;

    @NonNull
    public final View overlay;

    @NonNull
    public final AldiLoader loader;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AldiToolbar toolbar;
    // endregion

    @Bindable
    protected String title;

    // region constructor
    protected LoaderToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                   PrimaryButton primaryButton, View divider, EditTextLayout editTextLayout,
                                   Guideline startGuideline, TextView messageText, ViewModelBinding offlineBar,
                                   View overlay, AldiLoader loader, Guideline endGuideline, AldiToolbar toolbar) {
        // title is not a constructor argument and stays null until setTitle runs; the ten
        // references passed here are stored once in final fields.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.editTextLayout = editTextLayout;
        this.startGuideline = startGuideline;
        this.messageText = messageText;
        this.offlineBar = offlineBar;
        this.overlay = overlay;
        this.loader = loader;
        this.endGuideline = endGuideline;
        this.toolbar = toolbar;
    }
    // endregion

    public abstract void setTitle(@Nullable String title);
}
