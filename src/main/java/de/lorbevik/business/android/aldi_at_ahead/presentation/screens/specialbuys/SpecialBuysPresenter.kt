/*
 * Loads the special-buys data for SpecialBuysView and handles taps on its sale-date and category
 * tiles. loadSpecialBuys fetches the app configuration, which sets themeEnabled, and also fetches
 * the special buys; the mapped special-buys model is cached in viewModel and pushed to the view
 * together with a loading state. The tile handlers index into that cached model. With theme
 * configuration on, they fetch the category and open either a category screen or a theme-filtered
 * product list; otherwise they open the sale-date listing directly. viewModel is set only after a
 * successful non-null load, so the tile handlers check isInitialized before reading it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeScreenInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.LoadingState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.SpecialBuysConfigurationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.SpecialBuyViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import timber.log.Timber
import java.util.AbstractMap
import java.util.HashSet
import javax.inject.Inject

class SpecialBuysPresenter @Inject constructor(
    view: SpecialBuysView,
    interactor: HomeScreenInteractor,
    private val configViewMapper: SpecialBuyViewMapper,
    private val tracker: OnActionListener,
    private val categoryMapper: CategoryViewMapper
) : BasePresenter<SpecialBuysView, HomeScreenInteractor>(view, interactor) {

    /**
     * Holds the last non-null special-buys result. Click positions index its categories, onSaleNow
     * and comingSoon lists.
     */
    private lateinit var viewModel: SpecialBuysConfigurationViewModel
    /**
     * Starts false and changes only when the app configuration arrives. It becomes the expansion
     * state of fetched categories and is passed to showSpecialBuy.
     */
    private var themeEnabled = false
    private val THEME_PARAM = "theme"
    private val PERSONAL_THEME = "themes"
    private var selectedId: String = ""


    /**
     * Same as refresh, except that the retry is first reported to the tracker.
     */
    fun retry() {
        tracker.onAction()
        withView {
            it.showLoadingState(LoadingState.LOADING)
        }
        loadSpecialBuys()
    }

    fun refresh() {
        withView {
            it.showLoadingState(LoadingState.LOADING)
        }
        loadSpecialBuys()
    }

    private fun loadSpecialBuys() {
        // Read before the requests start, so the view receives the login state from the moment
        // loading began.
        val isNotLoggedUser = interactor.isNotLogged
        // Configuration failures are ignored, which leaves themeEnabled at its previous value. The
        // two requests are issued independently, so themeEnabled may change after the special buys
        // have already been shown.
        interactor.fetchAppConfiguration(::storeConfiguration, {})
        // configViewMapper.map turns the raw result into the view model. The success callback can
        // still receive null, which is handled below.
        interactor.fetchSpecialBuys(configViewMapper::map, { viewModel ->
            if (viewModel != null) {
                this.viewModel = viewModel
                withView {
                    it.showLoadingState(LoadingState.CONTENT)
                    it.showProduct(viewModel, isNotLoggedUser)
                }
            } else {
                // A null result is shown as the empty state rather than as an error.
                withView {
                    it.showLoadingState(LoadingState.EMPTY)
                }
            }
        }, {
            // Failures are logged and then also shown as the empty state.
            Timber.e(it.message)
            withView {
                it.showLoadingState(LoadingState.EMPTY)
            }
        })
    }

    private fun storeConfiguration(t: AppConfigurationModel) {
        themeEnabled = t.isStoreFinderEnabled
    }

    // Query that filters the product list by the given theme
    private fun buildThemeQuery(value: String): Set<MutableMap.MutableEntry<String, String>> {
        // For the value Garden, the result is a one-entry set holding theme=Garden, which
        // showDetails receives as its query.
        val query = HashSet<MutableMap.MutableEntry<String, String>>()
        query.add(AbstractMap.SimpleEntry(THEME_PARAM, value))
        return query
    }

    fun onSpecialBuyClicked(position: Int) {
        // position must be a valid index into categories, and the element must be a
        // SubcategoryViewModel, otherwise the cast throws.
        val item = viewModel.categories[position] as SubcategoryViewModel
        if (item.hasSubcategory) {
            withView {
                // A null name returns from the withView lambda, so nothing is shown in either
                // branch.
                it.showProductDetails(item.id, item.name ?: return@withView, null)
            }
        } else {
            withView {
                // Without subcategories, the product list opens with the catalog id themes,
                // filtered by the item name.
                it.showDetails(
                    PERSONAL_THEME, item.name ?: return@withView, buildThemeQuery(item.name.toString())
                )
            }
        }
    }

    fun onSalesDateSelected(position: Int) {
        // With theme configuration on, the category behind the tapped date is fetched first;
        // otherwise the date listing opens directly.
        when (interactor.isThemeConfigEnabled) {
            true -> {
                withView { it.showLoadingState(LoadingState.LOADING) }
                if (::viewModel.isInitialized) {
                    val specialBuy = viewModel.comingSoon[position] as SpecialBuyDateViewModel
                    // The id of the tapped comingSoon entry becomes the third CategoryRequest
                    // argument.
                    selectedId = specialBuy.id

                    // On success, the view returns to content and the category's isExpanded is
                    // taken from themeEnabled. A non-empty subcategory list then opens the
                    // category screen, while an empty one opens the product list filtered by
                    // theme=category.id. On error, the empty state is shown.
                    interactor.fetchCategory(
                        retrieveCategoryParameter = CategoryRequest(
                            "", "", specialBuy.id
                        ),
                        onSuccess = { category: CategoryViewModel ->
                            withView { it.showLoadingState(LoadingState.CONTENT) }
                            category.isExpanded = themeEnabled
                            when (CollectionUtils.isNotEmpty(category.subcategories)) {
                                true -> {
                                    withView {
                                        it.showProductDetails(
                                            category.id, category.name, category
                                        )
                                    }
                                }

                                else -> {
                                    withView {
                                        it.showDetails(
                                            PERSONAL_THEME, category.name, buildThemeQuery(category.id)
                                        )
                                    }

                                }
                            }
                        },
                        onError = {
                            withView { it.showLoadingState(LoadingState.EMPTY) }
                        },
                        transformation = { domainModel ->
                            categoryMapper.map(domainModel)
                        })
                }
            }

            else -> {
                // The selected locale is passed so the fragment can format the date title.
                withViewIf(::viewModel.isInitialized) {
                    it.showSpecialBuy(
                        viewModel.comingSoon[position] as SpecialBuyDateViewModel,
                        themeEnabled,
                        interactor.getSelectedLocale()
                    )
                }
            }
        }
        // Tracking runs after either branch as soon as the tap is handled, not when the fetch
        // completes, and only once the model has been loaded.
        withViewIf(::viewModel.isInitialized) {
            it.showMessage(
                (viewModel.comingSoon[position] as SpecialBuyDateViewModel).id,
                "special_buy_calendar_tile",
                (viewModel.comingSoon[position] as SpecialBuyDateViewModel).name,
                "product_listing_page"
            )
        }
    }

    /**
     * Same flow as onSalesDateSelected, but positions index onSaleNow instead of comingSoon.
     * SpecialBuysFragment.onSaleDateClicked calls this method.
     */
    fun onCategoryTileClicked(position: Int) {
        when (interactor.isThemeConfigEnabled) {
            true -> {
                withView { it.showLoadingState(LoadingState.LOADING) }
                if (::viewModel.isInitialized) {
                    val specialBuy = viewModel.onSaleNow[position] as SpecialBuyDateViewModel
                    selectedId = specialBuy.id

                    interactor.fetchCategory(
                        retrieveCategoryParameter = CategoryRequest("", "", specialBuy.id),
                        onSuccess = { category: CategoryViewModel ->
                            withView { it.showLoadingState(LoadingState.CONTENT) }
                            category.isExpanded = themeEnabled
                            when (CollectionUtils.isNotEmpty(category.subcategories)) {
                                true -> {
                                    withView {
                                        it.showProductDetails(
                                            category.id, category.name, category
                                        )
                                    }
                                }

                                else -> {
                                    withView {
                                        it.showDetails(
                                            PERSONAL_THEME, category.name, buildThemeQuery(category.id)
                                        )
                                    }

                                }
                            }
                        },
                        onError = {
                            withView { it.showLoadingState(LoadingState.EMPTY) }
                        },
                        transformation = { domainModel ->
                            categoryMapper.map(domainModel)
                        })
                }
            }

            else -> {
                withViewIf(::viewModel.isInitialized) {
                    it.showSpecialBuy(
                        viewModel.onSaleNow[position] as SpecialBuyDateViewModel,
                        themeEnabled,
                        interactor.getSelectedLocale()
                    )
                }
            }
        }
        // Tracks the tapped on-sale-now tile with its id and name, whether or not the category
        // fetch later succeeds.
        withViewIf(::viewModel.isInitialized) {
            it.showMessage(
                (viewModel.onSaleNow[position] as SpecialBuyDateViewModel).id,
                "special_buy_calendar_tile",
                (viewModel.onSaleNow[position] as SpecialBuyDateViewModel).name,
                "product_listing_page"
            )
        }
    }
}
