/*
 * Creates DebugInformationPresenter instances from five providers: the view, the
 * environment-switch interactor, the debug config source, the campaign topic subscriber and the
 * health store. The constructor stores the providers without calling them. get asks every provider
 * again on each call, so each call builds a new presenter with whatever those providers return at
 * that moment. newInstance passes the same five dependencies straight to the package-visible
 * constructor, which is why this factory sits in the presenter's package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.debug.DebugConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore;

import javax.inject.Provider;

public final class DebugInformationPresenter_Factory implements Provider<DebugInformationPresenter> {
  private final Provider<DebugInformationView> viewProvider;

  private final Provider<EnvironmentSwitchInteractor> interactorProvider;

  private final Provider<DebugConfigDataSource> debugDataSourceProvider;

  private final Provider<CampaignTopicSubscriber> appConfigProvider;

  private final Provider<HybrisHealthyStore> hybrisHealthSourceProvider;

  public DebugInformationPresenter_Factory(Provider<DebugInformationView> viewProvider,
      Provider<EnvironmentSwitchInteractor> interactorProvider,
      Provider<DebugConfigDataSource> debugDataSourceProvider,
      Provider<CampaignTopicSubscriber> appConfigProvider,
      Provider<HybrisHealthyStore> hybrisHealthSourceProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.debugDataSourceProvider = debugDataSourceProvider;
    this.appConfigProvider = appConfigProvider;
    this.hybrisHealthSourceProvider = hybrisHealthSourceProvider;
  }

  @Override
  public DebugInformationPresenter get() {
    // The providers are read in constructor-parameter order, view first and health store last.
    return newInstance(viewProvider.get(), interactorProvider.get(), debugDataSourceProvider.get(), appConfigProvider.get(), hybrisHealthSourceProvider.get());
  }

  public static DebugInformationPresenter newInstance(DebugInformationView view,
      EnvironmentSwitchInteractor interactor, DebugConfigDataSource debugDataSource,
      CampaignTopicSubscriber appConfig, HybrisHealthyStore hybrisHealthSource) {
    // Callers that already have all five dependencies can build the presenter here without going
    // through providers.
    return new DebugInformationPresenter(view, interactor, debugDataSource, appConfig, hybrisHealthSource);
  }
}
