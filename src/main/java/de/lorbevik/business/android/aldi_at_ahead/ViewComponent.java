/*
 * Per-view child of ActivityComponent with no modules of its own; it sees activity-level bindings
 * plus the bound View.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface ViewBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        /**
         * The View must be non-null and set before build().
         */
        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(@BindsInstance View view);
    }
}
