/*
 * Abstract binding for a layout with a title and a subtitle text view, each held in a final field
 * set once by the constructor. It also declares one bindable catalog item variable, which concrete
 * subclasses store through the abstract setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem;

public abstract class CatalogTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    protected CatalogIndexedItem catalogViewModel;

    protected CatalogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView titleText,
                                 AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCatalogViewModel(@Nullable CatalogIndexedItem catalogViewModel);
}
