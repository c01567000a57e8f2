/*
 * Holds references to a login-style form under a root ConstraintLayout: two EditTextLayout inputs,
 * a link, an error message view, a toolbar, a loader, a divider, a submit button and a nested
 * ViewModelBinding. Two bindable strings, primaryText and secondaryText, are stored here and
 * written only through abstract setters, so each concrete subclass decides how they reach the
 * views.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final EditTextLayout firstInputLayout;
    @NonNull
    public final AldiLink linkView;
    @NonNull
    public final ErrorMessageView errorView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AldiToolbar toolbar;
    /**
     * This is an included layout's own binding, so its views and variables are reached through
     * that object rather than directly.
     */
    @NonNull
    public final ViewModelBinding contentPanel;
    @NonNull
    public final View divider;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final EditTextLayout secondInputLayout;
    @NonNull
    public final PrimaryButton submitButton;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;

    /**
     * The constructor only stores the references; it neither clears tags nor requests a rebind.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount, EditTextLayout firstInputLayout, AldiLink linkView, ErrorMessageView errorView, ConstraintLayout rootLayout, AldiToolbar toolbar, ViewModelBinding contentPanel, View divider, AldiLoader loader, EditTextLayout secondInputLayout, PrimaryButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstInputLayout = firstInputLayout;
        this.linkView = linkView;
        this.errorView = errorView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.contentPanel = contentPanel;
        this.divider = divider;
        this.loader = loader;
        this.secondInputLayout = secondInputLayout;
        this.submitButton = submitButton;
    }

    /**
     * The signature accepts null; what a null value shows depends on the implementing subclass.
     */
    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);
}
