package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

/**
 * A module to tie the {@link ActivityComponent.ActivityComponentBuilder} type to the sub-component it builds.
 */
@Module(subcomponents = ActivityComponent.class)
interface ActivityComponentModule {
    /**
     * Requests for the supertype builder receive the builder that creates ActivityComponent.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityComponentBuilder(
        ActivityComponent.ActivityComponentBuilder builder);
}
