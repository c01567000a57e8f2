/*
 * Abstract binding that holds three nested SwitchRowBinding instances for included rows, with no
 * views or bindable variables of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTilesBinding extends ViewDataBinding {

    // region includes references
    @NonNull
    public final SwitchRowBinding firstTile;

    @NonNull
    public final SwitchRowBinding secondTile;

    @NonNull
    public final SwitchRowBinding thirdTile;
    // endregion

    protected ThreeTilesBinding(Object bindingComponent, View root, int localFieldCount,
                                SwitchRowBinding firstTile, SwitchRowBinding secondTile,
                                SwitchRowBinding thirdTile) {
        // All three arguments share one type, so their order alone decides which included row
        // becomes firstTile, secondTile or thirdTile.
        super(bindingComponent, root, localFieldCount);
        this.firstTile = firstTile;
        this.secondTile = secondTile;
        this.thirdTile = thirdTile;
    }
}
