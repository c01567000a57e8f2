/*
 * Scoped subcomponent between the root and activity components: ActivityRetainedModule installs
 * it, and it installs the activity and view-model component modules plus Hilt's retained lifecycle
 * module, so objects scoped here survive the activity's configuration changes.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

@dagger.hilt.android.scopes.ActivityRetainedScoped
@Subcomponent(
    modules = {
        ActivityComponentModule.class,
        ViewModelComponentModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
    })
public abstract class ActivityRetainedComponent implements
    dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
    // Needs no setters, so build() can be called directly.
    @Subcomponent.Builder
    interface ActivityRetainedBuilder
        extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
}
