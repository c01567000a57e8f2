/*
 * Checks whether adding a requested number of items to My List stays within the configured
 * quantity limit, and reports the new total with the limit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class WishlistCounterUseCase @Inject constructor(
    private val retrieveGuestWishlistConfiguration: ConfigurationDetailsUseCase,
    private val observeMyListItemCounter: MyListItemCountUseCase
) : ParamSingleUseCase<Int, MyListResult> {

    fun observeCounter(requestedCount: Int): Single<MyListResult> {
        // The current item count is read immediately when observeCounter runs, not when the result
        // is subscribed.
        return Single.zip(
            retrieveGuestWishlistConfiguration.execute(),
            Single.just(observeMyListItemCounter.myListItemCount)
        ) { configurationModel: AppConfigurationModel, counter: Int ->
            val withinLimit = requestedCount + counter <= configurationModel.quantityLimit
            // For example, requested 2 with count 8 and limit 10 gives total 10 and withinLimit
            // true; requested 3 gives 11 and false.
            MyListResult(requestedCount + counter, configurationModel.quantityLimit, withinLimit)
        }
    }

    override fun executeWith(param: Int): Single<MyListResult> {
        return observeCounter(param)
    }
}
