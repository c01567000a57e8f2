/*
 * Makes FragmentComponent a child of the component installing it and exposes its builder as Hilt's
 * type.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = FragmentComponent.class)
interface FragmentComponentModule {
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentComponentBuilder(
        FragmentComponent.FragmentBuilder builder);
}
