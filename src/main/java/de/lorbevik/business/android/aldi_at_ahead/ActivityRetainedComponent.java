package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

/**
 * Child of AppComponent through ActivityRetainedModule; it parents ActivityComponent and
 * ViewModelComponent through the modules listed here.
 */
@Subcomponent(
    modules = {
        ActivityComponentModule.class,
        ViewModelComponentModule.class,
        dagger.hilt.android.internal.managers.g.class
    })
public abstract class ActivityRetainedComponent implements
    dagger.hilt.android.components.b,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.b.d,
    dagger.hilt.internal.a {
    @Subcomponent.Builder
    interface ActivityRetainedBuilder
        extends dagger.hilt.android.internal.builders.b {}
}
