/*
 * Declares ActivityRetainedComponent as a child and lets Hilt request its builder through Hilt's
 * builder type.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = ActivityRetainedComponent.class)
interface ActivityRetainedModule {

  @Binds
  dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
      ActivityRetainedComponent.ActivityRetainedBuilder builder);
}
