/*
 * Dagger members injector for BaseApplication's two @Inject fields: injectMembers pulls one value
 * from each provider, and the static helpers assign the package-private fields directly, so it
 * must stay in that class's package.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<DebugConfigDataSource> debugDataSourceProvider;

    private final Provider<TokenRepository> repositoryProvider;

    public BaseApplicationMembersInjector(Provider<DebugConfigDataSource> debugDataSourceProvider, Provider<TokenRepository> repositoryProvider) {
        this.debugDataSourceProvider = debugDataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        // Providers are resolved at each injection, not when this injector is built, so the
        // component can create it before the values exist.
        injectDebugDataSource(instance, debugDataSourceProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectDebugDataSource(BaseApplication instance, DebugConfigDataSource debugDataSource) {
        instance.debugDataSource = debugDataSource;
    }

    public static void injectRepository(BaseApplication instance, TokenRepository repository) {
        instance.repository = repository;
    }
}
