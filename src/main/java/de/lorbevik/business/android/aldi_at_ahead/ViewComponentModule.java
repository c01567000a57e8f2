package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

/**
 * A module to tie the {@link ViewComponent.ViewBuilder} type to the sub-component it builds.
 */
@Module(subcomponents = ViewComponent.class)
interface ViewComponentModule {
    /**
     * ActivityComponent installs this module, so these view graphs hang off an activity's graph.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewComponentBuilder(ViewComponent.ViewBuilder builder);
}
