/*
 * Per-view child of FragmentComponent with no modules of its own, so its views can also inject the
 * bound Fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    interface ViewWithFragmentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        /**
         * Binds the View instance; it must be non-null and set before build().
         */
        @Override
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
}
