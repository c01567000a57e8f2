package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Component;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.ConfigStringsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AldiGlideModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.di.TwitterIdentityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AppDataSourceModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.NetworkModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RepositoryBindings;

import javax.inject.Singleton;

/**
 * The root of the dependency graph.
 */
@Component(
    modules = {
        AldiGlideModule.class, AppModule.class, dagger.hilt.android.internal.modules.b.class,
        ActivityRetainedModule.class,
        ServiceComponentModule.class, dagger.hilt.android.flags.b.class, ConfigStringsModule.class, NetworkModule.class,
        RepositoryBindings.class, AppDataSourceModule.class, TwitterIdentityModule.class
    })
@Singleton
public abstract class AppComponent implements
    dagger.hilt.android.flags.a.a_2,
    dagger.hilt.android.internal.managers.b.b_2,
    dagger.hilt.android.internal.managers.h.a,
    dagger.hilt.internal.a,
    ApplicationInjector {

}
