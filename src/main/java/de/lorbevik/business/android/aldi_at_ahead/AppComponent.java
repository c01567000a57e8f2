package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Component;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.ConfigStringsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AldiGlideModule;
import de.lorbevik.business.android.aldi_at_ahead.di.AppModule;
import de.lorbevik.business.android.aldi_at_ahead.di.TwitterIdentityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AppDataSourceModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.NetworkModule;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RepositoryBindingsModule;

import javax.inject.Singleton;

/**
 * The root of the dependency graph.
 */
@Component(
    modules = {
        AldiGlideModule.class, AppModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class,
        ActivityRetainedModule.class,
        ServiceComponentModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ConfigStringsModule.class, NetworkModule.class,
        RepositoryBindingsModule.class, AppDataSourceModule.class, TwitterIdentityModule.class
    })
@Singleton
public abstract class AppComponent implements
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    ApplicationInjector {

}
