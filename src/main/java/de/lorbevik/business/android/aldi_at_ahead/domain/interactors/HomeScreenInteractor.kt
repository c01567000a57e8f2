/*
 * Wraps home-screen use cases for callers. The three fetch methods pass their work, with success
 * and error callbacks, to the runners inherited from AppSettingsInteractor. The two properties and
 * getSelectedLocale instead block the calling thread on their use case and return a plain value.
 * Each blocking member runs its use case again on every read, so nothing is cached here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SpecialBuysUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetAemConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem.GetPageConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.Locale

import javax.inject.Inject

/**
 * The scheduler provider and composite disposable go only to the base class; every other
 * dependency is a use case used by a single member.
 */
class HomeScreenInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposable: io.reactivex.disposables.CompositeDisposable,
  private val getSpecialBuysUseCase: SpecialBuysUseCase,
  private val checkIsAlreadyLoggedUseCase: IsAuthenticatedUseCase,
  private val retrievePageConfigurationUseCase: GetPageConfigurationUseCase,
  private val checkThemeConfigEnabledUseCase: GetAemConfigFlagUseCase,
  private val retrieveCategoryUseCase: GetCategoryUseCase,
  private val retrieveAppConfigurationUseCase: LoadConfigurationUseCase,
  private val retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase
) : AppSettingsInteractor(schedulerProvider, disposable) {

  /**
   * Negates the authentication use case's result, so true means nobody is signed in; the read
   * blocks until that result arrives.
   */
  val isNotLogged: Boolean get() = !checkIsAlreadyLoggedUseCase.execute().blockingGet()

  /**
   * The transformation turns the loaded model into the T that onSuccess receives; here it is the
   * first argument, but in fetchCategory it is the last.
   */
  fun <T> fetchSpecialBuys(
    transformation: Function<SpecialBuysConfigurationModel, T>,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>
  ) = runSingleMapped(getSpecialBuysUseCase, onSuccess, onError, transformation)

  fun <T> fetchCategory(
    retrieveCategoryParameter: CategoryRequest,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    transformation: Function<CategoryModel, T>
  ) = runSingleWithInputMapped(retrieveCategoryUseCase, retrieveCategoryParameter, onSuccess, onError, transformation)

  fun fetchAppConfiguration(
    onSuccess: Consumer<AppConfigurationModel>,
    onError: Consumer<Throwable>
  ) = runSingleWithInput(retrieveAppConfigurationUseCase, "", onSuccess, onError)

  val isThemeConfigEnabled: Boolean get() = checkThemeConfigEnabledUseCase.execute().blockingGet()

  /**
   * Turns the stored language tag into a Locale; an ill-formed tag does not throw, and everything
   * from its first ill-formed subtag onward is ignored.
   */
  fun getSelectedLocale(): Locale = Locale.forLanguageTag(retrieveSelectedLanguageUseCase.execute().blockingGet())
}
