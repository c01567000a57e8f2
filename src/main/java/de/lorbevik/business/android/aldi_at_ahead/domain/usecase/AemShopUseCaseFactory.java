/*
 * Supplies AemShopUseCase instances for dependency injection. get pulls a repository from the
 * wrapped provider and builds a new use case on every call, while newInstance builds one from a
 * repository it is given.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.ShopRepository;

import javax.inject.Provider;

public final class AemShopUseCaseFactory implements Provider {
  private final Provider<ShopRepository> repositoryProvider;

  public AemShopUseCaseFactory(Provider<ShopRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AemShopUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AemShopUseCase newInstance(ShopRepository repository) {
    return new AemShopUseCase(repository);
  }
}
