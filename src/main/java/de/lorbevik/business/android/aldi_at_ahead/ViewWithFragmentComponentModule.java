package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

/**
 * A module to tie the {@link ViewWithFragmentComponent.ViewWithFragmentBuilder} type to the sub-component it builds.
 */
@Module(subcomponents = ViewWithFragmentComponent.class)
interface ViewWithFragmentComponentModule {
    /**
     * FragmentComponent lists this module; unlike ViewComponent, views built here also see
     * fragment bindings.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentComponent.ViewWithFragmentBuilder builder);
}
