/*
 * Abstract binding with a single typed reference to a FeatureTile view and no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile;

public abstract class FeatureTileBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final FeatureTile tile;
    // endregion

    protected FeatureTileBinding(Object bindingComponent, View root, int localFieldCount, FeatureTile tile) {
        // tile is final and set once, so it always refers to the view inside this root.
        super(bindingComponent, root, localFieldCount);
        this.tile = tile;
    }
}
