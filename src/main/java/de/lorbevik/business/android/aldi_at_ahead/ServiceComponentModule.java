package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

/**
 * A module to tie the {@link ServiceComponent.ServiceBuilder} type to the sub-component it builds.
 */
@Module(subcomponents = ServiceComponent.class)
interface ServiceComponentModule {
    /**
     * AppComponent lists this module, so service graphs are created directly below the application
     * graph.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceComponent.ServiceBuilder builder);
}
