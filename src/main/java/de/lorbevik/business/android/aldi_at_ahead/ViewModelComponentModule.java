package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;
import dagger.Module;

/**
 * A module to tie the {@link ViewModelComponent.ViewModelBuilder} type to the sub-component it builds.
 */
@Module(subcomponents = ViewModelComponent.class)
interface ViewModelComponentModule {
  /**
   * ActivityRetainedComponent installs this, so view-model graphs sit below the retained graph,
   * not the activity graph.
   */
  @Binds
  dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelComponentBuilder(
      ViewModelComponent.ViewModelBuilder builder);
}
