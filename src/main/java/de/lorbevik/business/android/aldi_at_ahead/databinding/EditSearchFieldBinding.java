/*
 * Abstract binding for a search input layout, holding final references to nine views: three
 * AppCompat image views, one editable text field and five text views. It declares no bindable
 * variables and only stores the views it is given.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditSearchFieldBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final AppCompatImageView leadingIcon;

    /**
     * searchInput is the only AppCompatEditText here; the remaining eight views are image or text
     * views.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView actionText;
    // endregion

    // region constructor
    protected EditSearchFieldBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView leadingIcon, AppCompatEditText searchInput,
                                     AppCompatTextView titleText, AppCompatImageView clearIcon,
                                     AppCompatImageView searchIcon, AppCompatTextView hintText,
                                     AppCompatTextView countText, AppCompatTextView errorText,
                                     AppCompatTextView actionText) {
        // Arguments are positional, so swapping two of the same type, such as two of the three
        // image views or two of the five text views, still compiles but stores the wrong view in
        // each field.
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.hintText = hintText;
        this.countText = countText;
        this.errorText = errorText;
        this.actionText = actionText;
    }
    // endregion

}
