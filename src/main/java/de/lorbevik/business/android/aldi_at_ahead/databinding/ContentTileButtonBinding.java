/*
 * Binds a layout holding one Button, ctaButton, to a ContentTileViewModel kept in the bindable
 * tile field. The constructor stores the button after handing the root to ViewDataBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel;

public abstract class ContentTileButtonBinding extends ViewDataBinding {


    protected ContentTileButtonBinding(Object _bindingComponent, View _root, int _localFieldCount

, Button ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaButton = ctaButton;
    }
     @NonNull



     public final Button ctaButton;
     /**
      * No setter for tile is declared here, so only this package or a subclass can assign it.
      */
     @Bindable

     protected ContentTileViewModel tile;
}
